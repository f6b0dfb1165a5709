/*
 * Output sink with two writes: a plain message, or a message with a throwable.
 */
package com.torrinix.sdk.base;

/**
 * Destination of the SDK's log messages; set with ProveAuth.setLogWriter.
 */
public interface LogWriter {
    void write(LogLevel level, String message);

    void write(LogLevel level, String message, Throwable throwable);
}
