/*
 * Sends collected SDK data to the events endpoint and handles the aftermath. submit wraps a
 * key/value payload map, together with client metadata and the stored device token, into JSON and
 * posts it. On success with a callback, it saves any device token from the response, clears the
 * tracker caches and notifies the callback. Most failures go to scheduleRetry, which resubmits the
 * same payload on a new thread after a growing delay. After five retries it passes the payload to
 * the undelivered handler and still reports success to the callback. Retry state lives in static
 * fields shared by all calls.
 */
package com.caltenor.ai.mdisdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import mdi.sdk.CallbackException;
import mdi.sdk.HttpPoster;
import mdi.sdk.InputTracker;
import mdi.sdk.IoExceptionWrapper;
import mdi.sdk.ScreenshotScanner;
import mdi.sdk.SdkException;
import mdi.sdk.SdkLogger;
import mdi.sdk.TouchTracker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Submitter {

    public static final Submitter INSTANCE = new Submitter();

    /**
     * getContext returns this field, and every preferences, package-name and broadcast call in
     * this class goes through it.
     */
    public Context context;

    public static synchronized void ensureInitialized() {
    }

    public static synchronized Context getContext() {
        ensureInitialized();
        return INSTANCE.context;
    }

    /**
     * Empties the InputTracker event, change and tracked-view collections, the TouchTracker buffer
     * and the screenshot scanner records. submit calls it after a successful post, so the next
     * payload starts from empty buffers.
     */
    public static void clearCaches() {
        InputTracker inputTracker = InputTracker.getInstance();
        inputTracker.events.clear();
        inputTracker.changes.clear();
        inputTracker.trackedViews.clear();
        TouchTracker touchTracker;
        synchronized (TouchTracker.class) {
            touchTracker = TouchTracker.instance;
        }
        touchTracker.buffer.setLength(0);
        ScreenshotScanner.timestamps.clear();
        ScreenshotScanner.seenNames.clear();
    }

    /**
     * Each entry is a two-element [name, value] array rather than an object field. With no
     * options, every identity field is sent as an empty string. The revision and the current epoch
     * milliseconds, as a string, are always appended, e.g. ["time","1234"].
     */
    public static JSONArray buildClientInfo() {
        JSONArray client = new JSONArray();
        if (MobileIntelligence.getOptions() == null) {
            client.put(new JSONArray(Arrays.asList("sessionKey", "")));
            client.put(new JSONArray(Arrays.asList("clientId", "")));
            client.put(new JSONArray(Arrays.asList("flow", "")));
            client.put(new JSONArray(Arrays.asList("partnerId", "")));
            client.put(new JSONArray(Arrays.asList("parentSessionKey", "")));
        } else {
            client.put(new JSONArray(Arrays.asList("sessionKey", MobileIntelligence.options.sessionKey)));
            client.put(new JSONArray(Arrays.asList("clientId", MobileIntelligence.options.clientID)));
            client.put(new JSONArray(Arrays.asList("flow", MobileIntelligence.options.flow)));
            client.put(new JSONArray(Arrays.asList("partnerId", MobileIntelligence.options.partnerId)));
            client.put(new JSONArray(Arrays.asList("parentSessionKey", MobileIntelligence.options.parentSessionKey)));
        }
        client.put(new JSONArray(Arrays.asList("revision", "2020-07-07.0.1.2.40")));
        client.put(new JSONArray(Arrays.asList("time", Calendar.getInstance().getTime().getTime() + "")));
        return client;
    }

    /**
     * retryCount counts consecutive failed submits. A successful submit with a callback resets it,
     * and so does running out of retries.
     */
    public static Thread retryThread = new Thread();
    public static int retryCount = 0;

    public static void scheduleRetry(final Map payload, final MobileIntelligence.Callback callback, Throwable throwable) {
        // The delay is 1000 * 2^retryCount ms, read when the thread runs. Example: the first
        // failure sets the count to 1 and waits 2 s, then 4, 8, 16 and 32 s; the sixth failure
        // takes the else branch.
        if (retryCount < 5) {
            ++retryCount;
            retryThread = new Thread(() -> {
                synchronized (retryThread) {
                    try {
                        Thread.sleep((long) (1000 * Math.pow(2, retryCount)));
                    } catch (InterruptedException e) {
                        // do nothing, ignore
                    } finally {
                        // The resubmit sits in finally, so an interrupted sleep still resubmits. A
                        // CallbackException is dropped here because this thread has no caller to
                        // rethrow to.
                        try {
                            Submitter.submit(payload, callback);
                        } catch (CallbackException e) {
                            // ignored in the retry thread
                        }
                    }
                }
            });
            retryThread.start();
        } else {
            // The reset lets a later, unrelated failure start a fresh cycle of five retries.
            retryCount = 0;
            BaseBroadcastReceiver.handleUndelivered(INSTANCE.context, payload);
            MobileIntelligence.reportError(throwable);
            if (callback != null) {
                try {
                    // Once retries are used up, the callback still gets a SubmitResponse after the
                    // payload has gone to handleUndelivered. An Error thrown by the callback is
                    // caught and not rethrown.
                    callback.onSuccess(new MobileIntelligence.SubmitResponse());
                } catch (Error e) {
                    MobileIntelligence.reportError(throwable);
                }
            }
        }
    }

    public static void storeDeviceToken(String str) {
        try {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("mdisdk", 0);
            String old = sharedPreferences.getString("deviceToken", "");
            // A token is stored only when none is stored yet and the response JSON has a non-empty
            // deviceToken, so an existing token is never replaced. Example: with nothing stored,
            // {"deviceToken":"T1"} saves T1, and a later "T2" is ignored. Unparseable JSON is
            // reported, not thrown.
            if (str != null && str.length() > 0 && (old == null || old.length() == 0)) {
                JSONObject resp = new JSONObject(str);
                if (resp.has("deviceToken")) {
                    String deviceToken = resp.getString("deviceToken");
                    if (deviceToken.length() > 0) {
                        SharedPreferences.Editor editor = getContext().getSharedPreferences("mdisdk", 0).edit();
                        editor.putString("deviceToken", deviceToken);
                        editor.commit();
                    }
                }
            }
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
    }

    public static void submit(final Map payload, final MobileIntelligence.Callback callback) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("client", buildClientInfo());
            SharedPreferences deviceTokenPrefs = getContext().getSharedPreferences("mdisdk", 0);
            // With no stored token, an empty string is sent.
            jSONObject.put("deviceToken", deviceTokenPrefs.getString("deviceToken", ""));
            JSONArray jsonPayload = new JSONArray();
            // Each map entry becomes a [key, value] pair, in the map's iteration order.
            for (Map.Entry entry : (Set<Map.Entry>) payload.entrySet()) {
                JSONArray kv = new JSONArray();
                kv.put(entry.getKey());
                kv.put(entry.getValue());
                jsonPayload.put(kv);
            }
            jSONObject.put("payload", jsonPayload);

            String jsonPayloadString = jSONObject.toString();

            boolean isSampleApp = getContext().getPackageName().equals("com.caltenor.ai.mdisample");
            // Debug path: when InputTracker debugging is on and the host package equals one fixed
            // package name, the raw JSON is broadcast to that package only and logged
            // pretty-printed.
            if (InputTracker.getInstance().debugEnabled && isSampleApp) {
                // Broadcast the raw payload within the sample app
                Intent payloadEvent = new Intent("debug_payload");
                payloadEvent.putExtra("payload", jsonPayloadString);
                payloadEvent.setPackage(getContext().getPackageName());
                getContext().sendBroadcast(payloadEvent);

                String s;
                try {
                    try {
                        // The JSON is pretty-printed with a 4-space indent. Any failure falls back
                        // to the raw string, so logging never stops the submit.
                        s = new JSONObject(jsonPayloadString).toString(4);
                    } catch (Exception e) {
                        MobileIntelligence.reportError(e);
                        s = jsonPayloadString;
                    }
                } catch (Throwable e) {
                    s = jsonPayloadString;
                }
                SdkLogger.log(s);
            }
            String responsePayload = HttpPoster.post(ApiUrls.buildEventsUrl(MobileIntelligence.getOptions()), jsonPayloadString, MobileIntelligence.getOptions().clientID, true).body;
            // With a null callback the response is ignored: no device token is stored, caches are
            // not cleared and retryCount is not reset.
            if (callback != null) {
                String s;
                storeDeviceToken(responsePayload);
                try {
                    // Caches are cleared before the callback runs. retryCount is reset and
                    // onSubmitted is called only if the callback returns normally, and an Error
                    // from the callback becomes a CallbackException.
                    clearCaches();
                    callback.onSuccess(new MobileIntelligence.SubmitResponse());
                    retryCount = 0;
                    SubmitSuccessHandler.onSubmitted(INSTANCE.context);

                } catch (Error e) {
                    throw new CallbackException(e);
                }
                try {
                    try {
                        s = new JSONObject(responsePayload).toString(4);
                    } catch (Exception e) {
                        MobileIntelligence.reportError(e);
                        s = responsePayload;
                    }
                } catch (Throwable e) {
                    s = responsePayload;
                }
                SdkLogger.log(s);
            }
        } catch (CallbackException e) {
            // This is rethrown so that callback failures reach the caller instead of triggering a
            // retry.
            throw e;

        } catch (SdkException e2) {
            scheduleRetry(payload, callback, e2);

        } catch (IoExceptionWrapper e4) {
            // An IoExceptionWrapper is only reported: there is no retry and no callback.
            MobileIntelligence.reportError(e4);

        } catch (IOException e5) {
            scheduleRetry(payload, callback, e5);

        } catch (Exception e) {
            // Every other exception, and below it every Throwable including Errors, triggers a
            // retry with the same payload.
            scheduleRetry(payload, callback, e);

        } catch (Throwable e) {
            scheduleRetry(payload, callback, e);

        }
    }
}
