/*
 * Shared timing constants written as a number times 1000, for example 120 * 1000 = 120000;
 * AUTHENTICATION_TIMEOUT is zero.
 */
package com.torrinix.sdk.mobileauth.internal;

public class AuthInternals {

  public static final int KEEP_NETWORK_ACTIVE_TIME = 120 * 1000;
  public static final int AUTHENTICATION_TIMEOUT = 0;
  public static final int NETWORK_TIMEOUT = 10 * 1000;
  public static final int CONNECTION_TIMEOUT_ATT = 3 * 1000;
  public static final int CONNECTION_TIMEOUT = 10 * 1000;

  private AuthInternals() {
  }
}
