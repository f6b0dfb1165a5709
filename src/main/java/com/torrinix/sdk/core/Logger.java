/*
 * Logger that writes only at INFO and puts its tag in front of each message; LoggerFactory decides
 * whether the message passes.
 */
package com.torrinix.sdk.core;

/**
 * Logger of the mobile-auth engine: "tag: message" through LoggerFactory's level and writer.
 */
public final class Logger {
    private final String prefix;

    Logger(String tag) {
        // Built once: tag "Auth" and message "ready" give "Auth: ready".
        this.prefix = tag + ": ";
    }

    public void i(String message) {
        LoggerFactory.write(LogLevel.INFO, prefix + message);
    }
}
