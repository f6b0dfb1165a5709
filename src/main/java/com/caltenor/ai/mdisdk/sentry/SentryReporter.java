/*
 * Reports a Throwable to two endpoints. reportError first builds an event from fresh device
 * contexts and the converted exception, and posts it to the URL that the NetworkStatus future
 * supplies. If that fails with anything other than an IOException, it posts a reduced event
 * describing the failure instead. It then always builds a second event and posts it to a fixed
 * events path on the SDK's API. Failures while building or posting are logged, and reportAsync
 * runs the whole sequence on a new thread.
 */
package com.caltenor.ai.mdisdk.sentry;

import android.content.Context;

import com.caltenor.ai.mdisdk.Options;
import com.caltenor.ai.mdisdk.SardineEnvironment;
import com.caltenor.ai.mdisdk.SardineUrls;
import com.caltenor.ai.mdisdk.sentry.core.SentryExceptionFactory;
import com.caltenor.ai.mdisdk.sentry.core.SentryStackTraceFactory;
import com.caltenor.ai.mdisdk.sentry.core.protocol.Contexts;
import com.caltenor.ai.mdisdk.sentry.core.protocol.SentryException;
import com.caltenor.mdiJson.Gson;
import com.caltenor.mdiJson.internal.Excluder;
import com.caltenor.mdiJson.internal.sql.SqlTypesSupport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import mdi.sdk.FieldNamingPolicy;
import mdi.sdk.FieldNamingStrategy;
import mdi.sdk.HttpPoster;
import mdi.sdk.IoExceptionWrapper;
import mdi.sdk.NetworkStatus;
import mdi.sdk.SdkLogger;
import mdi.sdk.VersionPolicies;
import mdi.sdk.VersionPolicy;

public class SentryReporter {

    private final Options sdkOptions;
    private final SentryExceptionFactory sentryExceptionFactory;

    private final SentryContextBuilder contextBuilder;

    private final String appName;

    /**
     * Each report calls get(), which blocks until the task completes; its url is the target of the
     * first post.
     */
    private final Future<NetworkStatus> configs;

    public SentryReporter(final Context context, Options sdkOptions, FutureTask <NetworkStatus> configs) {
        this.sdkOptions = sdkOptions;
        this.configs = configs;
        final SentryStackTraceFactory sentryStackTraceFactory = new SentryStackTraceFactory();
        sentryExceptionFactory = new SentryExceptionFactory(sentryStackTraceFactory);
        contextBuilder = new SentryContextBuilder(context);
        // ApplicationInfo.name is the manifest's Application class name and may be null; it is
        // used as the appName tag as is.
        appName = context.getApplicationInfo().name;
    }

    public final void reportAsync (Throwable throwable) {
        // Starts one new thread per call, so the caller never waits on the network or on the
        // configs future.
        new Thread(() -> SentryReporter.reportError(SentryReporter.this, throwable)).start();
    }

    public static void reportError(SentryReporter reporter, Throwable throwable) {
        // JSON serializer with lower_case_with_underscores field names
        Excluder excluder = Excluder.DEFAULT;
        VersionPolicy versionPolicy = VersionPolicies.DEFAULT;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        // Field names such as eventId are written lowercase with underscores (event_id) in the
        // first payload.
        FieldNamingStrategy namingStrategy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        ArrayList allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // initializes SqlTypesSupport; the value itself is not used
        boolean supportsSqlTypes = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        Gson gson = new Gson(excluder, namingStrategy, instanceCreators, true, versionPolicy, allFactories);

        final HashMap<String, String> tags = new HashMap<>();
        tags.put("appName", reporter.appName);
        tags.put("clientID", reporter.sdkOptions.clientID);

        try {
            Contexts contexts = reporter.contextBuilder.buildContexts();
            SardineEnvironment environment = reporter.sdkOptions.environment;
            List<SentryException> exceptions = reporter.sentryExceptionFactory.getSentryExceptions(throwable);
            SentryEvent event = new SentryEvent(contexts, environment, exceptions, tags);

            // An interrupted wait or a failed configs task lands in the Throwable branch below, as
            // does any post failure that is not an IoExceptionWrapper.
            String url = reporter.configs.get().url;
            // An empty URL skips the post, but the original throwable is still logged below.
            if (!url.isEmpty()) {
                String json = gson.toJson(event);
                try {
                    HttpPoster.post(url, json, reporter.sdkOptions.clientID, false);
                } catch (Exception postError) {
                    // the poster's own failure type is reported as an IOException
                    if (postError instanceof IoExceptionWrapper) {
                        throw new IOException(postError);
                    }
                    // Other exceptions pass on unchanged and trigger the fallback report.
                    throw postError;
                }
            }
            // Reached only after a successful or skipped post; a post failure jumps to one of the
            // catches and skips this log.
            SdkLogger.logError("reporting error", throwable);
        } catch (IOException e) {
            // posting failed: only log it
            SdkLogger.logError("post json error", e);
        } catch (Throwable t) {

            // The fallback event has no contexts and one exception built from the failure's simple
            // class name and message, so it can still be sent when building contexts or converting
            // the exception is what failed. A failure here is only logged.
            try {
                // Any other failure: report that failure itself, without device contexts
                SentryException exception = new SentryException();
                exception.setType(t.getClass().getSimpleName());
                exception.setValue(t.getMessage());

                SardineEnvironment environment = reporter.sdkOptions.environment;
                List<SentryException> exceptions = Arrays.asList(exception);
                SentryEvent event = new SentryEvent(null, environment, exceptions, tags);

                String url = reporter.configs.get().url;
                if (!url.isEmpty()) {
                    String json = gson.toJson(event);
                    try {
                        HttpPoster.post(url, json, reporter.sdkOptions.clientID, false);
                    } catch (Exception postError) {
                        if (postError instanceof IoExceptionWrapper) {
                            throw new IOException(postError);
                        }
                        throw postError;
                    }
                }
            } catch (Throwable notReallyNeeded) {
                SdkLogger.logError("error while reporting error reporting issue, nothing we can do", notReallyNeeded);
            }
        }

        // Runs after the first report whatever its outcome, and rebuilds contexts and exceptions,
        // so this payload does not depend on the first attempt.
        try {
            // also report to the Sardine backend
            Contexts contexts = reporter.contextBuilder.buildContexts();
            SardineEnvironment environment = reporter.sdkOptions.environment;
            List<SentryException> exceptions = reporter.sentryExceptionFactory.getSentryExceptions(throwable);
            SentryEvent event = new SentryEvent(contexts, environment, exceptions, tags);

            // The URL is the SDK's API base plus a fixed path and does not come from the configs
            // future, so this post also runs when that URL is empty.
            String url = SardineUrls.buildApiUrl(reporter.sdkOptions) + "/v1/events/android-error";
            // Serialized with a default-constructed Gson instead of the underscore-naming instance
            // above.
            String json = new Gson().toJson(event);
            try {
                HttpPoster.post(url, json, reporter.sdkOptions.clientID, false);
            } catch (Exception postError) {
                if (postError instanceof IoExceptionWrapper) {
                    throw new IOException(postError);
                }
                throw postError;
            }


        } catch (Exception e) {
            // Any Exception here, including wrapped post failures, is only logged, and reportError
            // then returns normally.
            SdkLogger.logError("error while reporting to our backend", e);
        }

    }
}
