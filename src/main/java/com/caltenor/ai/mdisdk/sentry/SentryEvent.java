/*
 * Carries one error report: a random UUID event id, the creation time in seconds, fixed platform
 * and release values, the environment's enum name, device contexts, exceptions and tags. It has no
 * accessors and is only turned into JSON by SentryReporter.
 */
package com.caltenor.ai.mdisdk.sentry;

import com.caltenor.ai.mdisdk.SardineEnvironment;
import com.caltenor.ai.mdisdk.sentry.core.protocol.Contexts;
import com.caltenor.ai.mdisdk.sentry.core.protocol.SentryException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SentryEvent {

    public SentryEvent(final Contexts contexts, final SardineEnvironment environment, final List<SentryException> exception, HashMap<String, String> tags) {
        this.contexts = contexts;
        this.eventId = UUID.randomUUID().toString();
        // Seconds with a millisecond fraction: 12,345 ms gives 12.345. environment must be
        // non-null, since name() is called on it below.
        this.timestamp = System.currentTimeMillis()/1000.0;
        this.platform = "java";
        this.release = 62L;
        this.environment = environment.name();
        this.exception = exception;
        this.tags = tags;
    }

    private final String eventId;

    private final double timestamp;
    private final String platform;
    private final long release;
    private final String environment;
    private final Contexts contexts;

    private Map<String, String> tags;

    private final List<SentryException> exception;
}
