/*
 * Exception raised when keystore-backed encryption, decryption or key handling fails, with an
 * optional underlying cause.
 */
package com.torrinix.sdk.deviceauth;

public class EncryptDecryptException extends DeviceAuthException {

    public EncryptDecryptException(String message) {
        super(message);
    }

    public EncryptDecryptException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
