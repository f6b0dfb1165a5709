/*
 * Wraps a caller's callback so that a pending options update is applied only after an earlier
 * request finishes, whether it succeeded or failed. callUpdateMethod merges the non-null fields of
 * UpdateOptions into the shared MobileIntelligence.options. It then starts a config fetch on a new
 * single-thread executor and hands that FutureTask to applyOptions. The wrapped callback is
 * invoked only after the update.
 */
package com.caltenor.ai.mdisdk;

import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import mdi.sdk.ConfigFetcher;
import mdi.sdk.ConfigTask;

public final class SessionCallback implements MobileIntelligence.Callback {

    public final MobileIntelligence.Callback callback;

    public final UpdateOptions updateOptions;

    public SessionCallback(UpdateOptions updateOptions, MobileIntelligence.Callback callback) {
        this.callback = callback;
        this.updateOptions = updateOptions;
    }

    public void callUpdateMethod() {
        Options options = MobileIntelligence.options;

        if (updateOptions.flow != null) {
            options.flow = updateOptions.flow;
        }
        // if a session key is passed and not the same one as the current one then need to reset  device info and update parent session key
        if (updateOptions.sessionKey != null) {
            // parentSessionKey must take the old key before sessionKey is overwritten below.
            // Example: current key "A", update "B" resets device info and ends with parent "A" and
            // session "B". Updating to "A" while "A" is current skips the reset and leaves the
            // parent unchanged.
            if (!(updateOptions.sessionKey.equals(options.sessionKey))) {
                DeviceInfoCollector collector;
                synchronized (DeviceInfoCollector.class) {
                    collector = DeviceInfoCollector.instance;
                }
                collector.reset();
                options.parentSessionKey = options.sessionKey;
            }
            options.sessionKey = updateOptions.sessionKey;
        }
        if (updateOptions.userId != null) {
            options.userId = updateOptions.userId;
        }
        // This runs last, so an explicit parentSessionKey in the update overrides the one derived
        // from a session-key change above.
        if (updateOptions.parentSessionKey != null) {
            options.parentSessionKey = updateOptions.parentSessionKey;
        }

        // The task is started before applyOptions, so the fetch runs concurrently and applyOptions
        // receives the future rather than a result.
        FutureTask config = new FutureTask<>(new ConfigTask(new ConfigFetcher(), MobileIntelligence.context, options));
        Executors.newSingleThreadExecutor().execute(config);
        MobileIntelligence.applyOptions(MobileIntelligence.context, options, config);
    }

    @Override
    public void onSuccess(Object response) {
        // The cast throws ClassCastException for any other response type, before the update runs.
        MobileIntelligence.SubmitResponse submitResponse = (MobileIntelligence.SubmitResponse) response;
        callUpdateMethod();
        // Call original callback for update's response
        if (callback != null) {
            callback.onSuccess(submitResponse);
        }
    }

    @Override
    public void onError(Exception exception) {
        // The update is applied on error as well, so options change whatever the earlier request's
        // outcome was.
        callUpdateMethod();
        MobileIntelligence.reportError(exception);
        // Call original callback
        if (callback != null) {
            callback.onError(exception);
        }
    }
}
