package com.torrinix.sdk.deviceauth;

/**
 * Base checked exception of the device-auth package; ChallengeSigningException extends it.
 */
public class DeviceAuthException extends Exception {

    public DeviceAuthException(String message) {
        super(message);
    }

    public DeviceAuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
