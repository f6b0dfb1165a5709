/*
 * Checked exception carrying an ErrorCode, whose message is the code's enum name, e.g.
 * CELLULAR_NETWORK_UNAVAILABLE.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.mobileauth.ErrorCode;

/**
 * A failure detected on the device, identified by its ErrorCode.
 */
public class AuthLocalException extends Exception {
  private final ErrorCode errorCode;

  public AuthLocalException(final ErrorCode errorCode) {
    // A null errorCode throws NullPointerException here, before the field is set.
    super(errorCode.name());
    this.errorCode = errorCode;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }
}
