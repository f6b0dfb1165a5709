/*
 * Declares a callback returning a future start input, given previous-attempt validity.
 */
package com.torrinix.sdk.proveauth;

import java.util.concurrent.Future;

public interface OtpStartStep {
    Future<OtpStartInput> execute(boolean wasPreviousAttemptValid);
}
