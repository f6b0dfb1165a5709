/*
 * Builds unsigned tokens from claim JSON and checks that AuthTokenHandler validates the claims in
 * a fixed order, reporting only the first one missing. Once every claim is present, it reads the
 * challenge.
 */
package com.torrinix.sdk.proveauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class AuthTokenHandlerTest {

    /** An unsigned token with the given claims (single quotes stand for double quotes). */
    public static String token(String claims) {
        // URL-safe Base64 without padding, the encoding used for JWT segments.
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // The header, the claims and a fixed third segment, joined by dots, give the three-part
        // JWT shape.
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.replace('\'', '"').getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    @Test
    public void claimsAreCheckedInOrderAndTheFirstMissingOneIsReported() throws Exception {
        // each row adds the claim whose absence the row before reported
        String[][] rows = {
                {"{}", "rid"},
                {"{'rid':'r'}", "auth claim"},
                {"{'rid':'r','auth':{}}", "auth claim ID"},
                {"{'rid':'r','auth':{'id':'a'}}", "application namespace"},
                {"{'rid':'r','auth':{'id':'a','ans':'ns'}}", "server endpoint"},
                {"{'rid':'r','auth':{'id':'a','ans':'ns','endp':'http://e'}}", "challenge"},
                {"{'rid':'r','auth':{'id':'a','ans':'ns','endp':'http://e','chlg':'c'}}", "claim for auth subjects"},
        };
        // Each row must be rejected with the message naming its claim. Each row already holds
        // every claim checked before, so the messages prove the checking order.
        for (String[] row : rows) {
            try {
                new AuthTokenHandler(token(row[0])).getAuthTokenClaims();
                fail("accepted " + row[0]);
            } catch (AuthTokenException e) {
                assertEquals("AuthToken claim doesn't have " + row[1], e.getMessage());
            }
        }
        // Adding subs, even as an empty object, completes the set, and the chlg value "c" comes
        // back as the challenge.
        AuthTokenClaims claims = new AuthTokenHandler(
                token("{'rid':'r','auth':{'id':'a','ans':'ns','endp':'http://e','chlg':'c','subs':{}}}"))
                .getAuthTokenClaims();
        assertEquals("c", claims.getAuthClaim().getChallenge());
    }
}
