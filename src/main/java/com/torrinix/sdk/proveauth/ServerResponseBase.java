/*
 * Base of the server responses, read by Gson. error and authentication are null when absent, and
 * Authentication.mobile nests the mobile state.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/**
 * Fields every response of the server carries: an error (null on success) and the state of the
 * authentication, which tells whether mobile authentication is still needed.
 */
public class ServerResponseBase {

  @Expose
  private Error error;

  @Expose
  private Authentication authentication;

  public Error getError() {
    return error;
  }

  public Authentication getAuthentication() {
    return authentication;
  }

  public static class Authentication {
    @Expose
    private Mobile mobile;

    public Mobile getMobile() {
      return mobile;
    }
  }

  public static class Mobile {
    /**
     * A missing field leaves completed at false, the Java default.
     */
    @Expose
    private boolean completed;

    public boolean isCompleted() {
      return completed;
    }
  }
}
