/*
 * Declares a callback returning a future finish input, given an error and cancel hook.
 */
package com.torrinix.sdk.proveauth;

import java.util.concurrent.Future;

public interface OtpFinishStep {
    Future<OtpFinishInput> execute(ProveAuthException err, Runnable onUserCancelled);
}
