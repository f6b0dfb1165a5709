/*
 * Mutable holder for the rid and auth claims of the client auth token. Both stay null until their
 * setters are called.
 */
package com.torrinix.sdk.proveauth;

/**
 * The claims of the client auth token that the flow reads: "rid" and "auth".
 */
public class AuthTokenClaims {
  private String rid;
  private AuthClaim authClaim;

  public String getRid() {
    return rid;
  }

  public void setRid(String rid) {
    this.rid = rid;
  }

  public AuthClaim getAuthClaim() {
    return authClaim;
  }

  public void setAuthClaim(AuthClaim authClaim) {
    this.authClaim = authClaim;
  }
}
