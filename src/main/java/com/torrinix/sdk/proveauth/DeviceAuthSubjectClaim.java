package com.torrinix.sdk.proveauth;

/**
 * Contains the data which is supplied in the device auth subject claim of the auth subjects claim.
 */
public class DeviceAuthSubjectClaim {
}
