/*
 * Checks that Token classifies a raw JWT string by its payload and expiry, using encoded tokens
 * built by jwt.
 */
package com.solsaren.network

import android.util.Base64
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenTest {

    @Test
    fun statesFollowThePayloadAndItsExpiry() {
        val now = System.currentTimeMillis() / 1000
        val valid = jwt(now + 3600)
        assertEquals(Token.TokenState.ValidToken, Token(Gson(), valid).tokenState)
        // stringToken returns the raw input unchanged.
        assertEquals(valid, Token(Gson(), valid).stringToken)
        // Within the five-minute margin a token already counts as expired.
        assertEquals(Token.TokenState.ExpiredToken, Token(Gson(), jwt(now + 120)).tokenState)
        assertEquals(Token.TokenState.MalformedToken, Token(Gson(), "not-a-jwt").tokenState)
        assertEquals(Token.TokenState.NullOrEmptyToken, Token(Gson(), "").tokenState)
    }

    companion object {
        fun jwt(exp: Long): String {
            // exp is in epoch seconds, the same unit as now in the test.
            val payload = """{"iss":"stub","sub":"u1","exp":$exp,"jti":"1","iat":"0"}"""
            // Uses URL-safe, unwrapped, unpadded Base64, the alphabet that JWT segments use.
            val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            // Only the middle payload segment is built here; the header and signature are fixed
            // text.
            return "e30." + Base64.encodeToString(payload.toByteArray(), flags) + ".sig"
        }
    }
}
