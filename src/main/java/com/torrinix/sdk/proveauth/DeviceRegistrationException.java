/*
 * Failure during device registration: a ProveAuthException carrying a message and, optionally, the
 * underlying cause.
 */
package com.torrinix.sdk.proveauth;

public class DeviceRegistrationException extends ProveAuthException {

  public DeviceRegistrationException(String message) {
    super(message);
  }

  public DeviceRegistrationException(String message, Throwable throwable) {
    super(message, throwable);
  }
}
