/*
 * Failure during device verification: a ProveAuthException carrying a message and, optionally, the
 * underlying cause.
 */
package com.torrinix.sdk.proveauth;

public class DeviceVerificationException extends ProveAuthException {

  public DeviceVerificationException(String message) {
    super(message);
  }

  public DeviceVerificationException(String message, Throwable throwable) {
    super(message, throwable);
  }
}
