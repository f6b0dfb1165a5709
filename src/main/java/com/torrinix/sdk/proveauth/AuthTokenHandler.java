/*
 * Decodes a JWT string once in the constructor and extracts typed claims from it.
 * getAuthTokenClaims reads "rid" and "auth" into an AuthTokenClaims and validates them, while
 * getCollectorClaims maps "dcr" with no checks.
 */
package com.torrinix.sdk.proveauth;

import com.auth0.android.jwt.JWT;

import java.util.Objects;

public class AuthTokenHandler {

  private static final String RID_CLAIM_KEY = "rid";
  private static final String AUTH_CLAIM_KEY = "auth";
  private static final String COLLECTOR_CLAIM_KEY = "dcr";

  private final JWT jwt;

  public AuthTokenHandler(String authToken) {
    // A null token fails immediately with a NullPointerException carrying this message, before any
    // decoding.
    Objects.requireNonNull(authToken, "authToken cannot be null");
    this.jwt = new JWT(authToken);
  }

  /**
   * Checks run in a fixed order and stop at the first failure, so the message names only the first
   * missing or empty field; the subjects claim is only checked for null.
   */
  private void validateAuthTokenClaims(AuthTokenClaims authTokenClaims) throws AuthTokenException {
    if (Utils.isNullOrEmpty(authTokenClaims.getRid())) {
      throw new AuthTokenException("AuthToken claim doesn't have rid");
    }
    if (authTokenClaims.getAuthClaim() == null) {
      throw new AuthTokenException("AuthToken claim doesn't have auth claim");
    }
    if (Utils.isNullOrEmpty(authTokenClaims.getAuthClaim().getId())) {
      throw new AuthTokenException("AuthToken claim doesn't have auth claim ID");
    }
    if (Utils.isNullOrEmpty(authTokenClaims.getAuthClaim().getApplicationNamespace())) {
      throw new AuthTokenException("AuthToken claim doesn't have application namespace");
    }
    if (Utils.isNullOrEmpty(authTokenClaims.getAuthClaim().getEndpoint())) {
      throw new AuthTokenException("AuthToken claim doesn't have server endpoint");
    }
    if (Utils.isNullOrEmpty(authTokenClaims.getAuthClaim().getChallenge())) {
      throw new AuthTokenException("AuthToken claim doesn't have challenge");
    }
    if (authTokenClaims.getAuthClaim().getAuthSubjectsClaim() == null) {
      throw new AuthTokenException("AuthToken claim doesn't have claim for auth subjects");
    }
  }

  public AuthTokenClaims getAuthTokenClaims() throws AuthTokenException {
    AuthTokenClaims authTokenClaims = new AuthTokenClaims();

    // The claims are read again on every call, so each call returns a new AuthTokenClaims object.
    authTokenClaims.setRid(jwt.getClaim(RID_CLAIM_KEY).asString());
    authTokenClaims.setAuthClaim(jwt.getClaim(AUTH_CLAIM_KEY).asObject(AuthClaim.class));

    // validate AuthTokenClaims object
    validateAuthTokenClaims(authTokenClaims);

    return authTokenClaims;
  }

  public CollectorClaims getCollectorClaims() {
    // Unlike getAuthTokenClaims, nothing is validated here, so callers must handle missing fields
    // themselves.
    return jwt.getClaim(COLLECTOR_CLAIM_KEY).asObject(CollectorClaims.class);
  }
}
