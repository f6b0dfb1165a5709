package com.torrinix.sdk.proveauth;

/**
 * Contains the data which is supplied in the mobile auth subject claim of the auth subjects claim.
 */
public class MobileAuthSubjectClaim {
}
