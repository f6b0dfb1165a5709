package com.torrinix.sdk.proveauth;

/**
 * Result of OtpStartStep.
 */
public class OtpStartInput {
}
