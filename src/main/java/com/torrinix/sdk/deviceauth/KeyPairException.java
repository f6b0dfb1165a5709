/*
 * DeviceAuthException subtype for key pair errors, built from a message and optionally the
 * underlying cause.
 */
package com.torrinix.sdk.deviceauth;

public class KeyPairException extends DeviceAuthException {

    public KeyPairException(String message) {
        super(message);
    }

    public KeyPairException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
