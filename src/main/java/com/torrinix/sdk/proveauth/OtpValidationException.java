/*
 * A ProveAuthException subtype whose package-private constructors limit creation to this package.
 */
package com.torrinix.sdk.proveauth;

public class OtpValidationException extends ProveAuthException {
    OtpValidationException(String errorMessage) {
        super(errorMessage);
    }

    OtpValidationException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }
}
