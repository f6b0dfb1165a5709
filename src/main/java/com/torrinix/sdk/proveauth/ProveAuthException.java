/*
 * Checked base exception for the SDK, carrying a message and optional cause.
 */
package com.torrinix.sdk.proveauth;

public class ProveAuthException extends Exception {

    public ProveAuthException(String errorMessage) {
        super(errorMessage);
    }

    public ProveAuthException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }

}
