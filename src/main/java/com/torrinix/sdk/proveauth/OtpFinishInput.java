package com.torrinix.sdk.proveauth;

/**
 * Result of OtpFinishStep.
 */
public class OtpFinishInput {
}
