/*
 * Output sink for the engine's log messages, with or without a throwable.
 */
package com.torrinix.sdk.core;

public interface LogWriter {
    void write(LogLevel level, String message);

    void write(LogLevel level, String message, Throwable throwable);
}
