/*
 * Device-auth error raised when signing a challenge or nonce with the stored private key fails.
 */
package com.torrinix.sdk.deviceauth;

public class ChallengeSigningException extends DeviceAuthException {
    public ChallengeSigningException(String message) {
        super(message);
    }

    public ChallengeSigningException(String message, Throwable cause) {
        super(message, cause);
    }
}
