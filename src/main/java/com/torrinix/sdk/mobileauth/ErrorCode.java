/*
 * Enum of local failure kinds, each with a fixed integer: timeout is 1 and no cellular network is
 * 2.
 */
package com.torrinix.sdk.mobileauth;

/**
 * Local failures of the mobile authentication; the code is sent as "er" in client-error reports.
 */
public enum ErrorCode {
  GENERIC_TIMEOUT(0x01),
  CELLULAR_NETWORK_UNAVAILABLE(0x02);

  private final int code;

  ErrorCode(final int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
