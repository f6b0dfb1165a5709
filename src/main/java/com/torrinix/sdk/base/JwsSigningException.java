/*
 * Checked error raised when a JWT cannot be signed, optionally wrapping the cause.
 */
package com.torrinix.sdk.base;

public class JwsSigningException extends Exception {

    public JwsSigningException(String message) {
        super(message);
    }

    public JwsSigningException(String message, Throwable cause) {
        super(message, cause);
    }
}
