/*
 * Static engine logging setup: one global level and one writer shared by every Logger, whose
 * messages all pass through write() here.
 */
package com.torrinix.sdk.core;

import android.util.Log;

import com.torrinix.sdk.base.ConsoleLogWriter;

/**
 * Level and writer of the mobile-auth engine's loggers; ProveAuth.setLogLevel/setLogWriter set
 * them together with the base ones.
 */
public final class LoggerFactory {
    // by default the engine writes to the system log as the base loggers do
    private static final LogWriter DEFAULT_LOG_WRITER = new LogWriter() {
        // One console writer serves both default write methods.
        private final ConsoleLogWriter console = new ConsoleLogWriter();

        @Override
        public void write(LogLevel level, String message) {
            // Converts by name, so each engine level needs a base level of the same name, or
            // valueOf throws IllegalArgumentException.
            console.write(com.torrinix.sdk.base.LogLevel.valueOf(level.name()), message);
        }

        @Override
        public void write(LogLevel level, String message, Throwable throwable) {
            console.write(com.torrinix.sdk.base.LogLevel.valueOf(level.name()), message, throwable);
        }
    };

    private static LogLevel globalLevel = LogLevel.INFO;
    private static LogWriter globalWriter = DEFAULT_LOG_WRITER;

    public static void setLogLevel(LogLevel level) {
        globalLevel = level;
    }

    public static void setLogWriter(LogWriter logWriter) {
        // Null restores the default writer rather than turning logging off.
        globalWriter = (logWriter == null) ? DEFAULT_LOG_WRITER : logWriter;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    static void write(LogLevel level, String message) {
        // Larger values are more verbose. With the default INFO (3), DEBUG (4) and TRACE (5) are
        // dropped, while WARN (2) passes.
        if (level.value > globalLevel.value) {
            return;
        }
        // A writer that throws is reported to the system log, and the exception never reaches the
        // code that logged.
        try {
            globalWriter.write(level, message);
        } catch (Exception e) {
            Log.e(ConsoleLogWriter.TAG, "log writer error!", e);
        }
    }

    /**
     * Private constructor, since only static members are used.
     */
    private LoggerFactory() { }
}
