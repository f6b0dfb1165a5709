package com.torrinix.sdk.proveauth;

/**
 * Contains the data which is supplied in the successful response from Prove server for mobile
 * finish.
 */
public class MobileFinishResponse extends ServerResponseBase {
}
