/*
 * Holds process-wide logging settings and hands out loggers that all share one level check and one
 * writer delegate. Both read the static globalLevel and globalWriter on every call, so setLogLevel
 * and setLogWriter also change loggers created earlier.
 */
package com.torrinix.sdk.base;

import android.util.Log;

public final class LoggerFactory {
    private static final LogWriter DEFAULT_LOG_WRITER = new ConsoleLogWriter();

    private static LogLevel globalLevel = LogLevel.INFO;
    private static LogWriter globalWriter = DEFAULT_LOG_WRITER;

    // default writer has delegate to handle with changing globalWriter
    private static final LogWriter WRITER_DELEGATE = new LogWriter() {
        @Override
        public void write(LogLevel level, String message) {
            // A failing custom writer is reported straight to the system log, so a logging call
            // never throws into its caller.
            try {
                globalWriter.write(level, message);
            } catch (Exception e) {
                Log.e(ConsoleLogWriter.TAG, "log writer error!", e);
            }
        }

        @Override
        public void write(LogLevel level, String message, Throwable throwable) {
            try {
                globalWriter.write(level, message, throwable);
            } catch (Exception e) {
                Log.e(ConsoleLogWriter.TAG, "log writer error!", e);
            }
        }
    };

    // default level checker has delegate to handle with changing globalLevel
    private static final Logger.LevelCheck globalLevelCheck = (level) -> level.value <= globalLevel.value;

    public static void setLogLevel(LogLevel level) {
        globalLevel = level;
    }

    public static void setLogWriter(LogWriter logWriter) {
        // Passing null restores the console writer rather than leaving loggers without one.
        globalWriter = (logWriter == null) ? DEFAULT_LOG_WRITER : logWriter;
    }

    public static Logger getLogger(String tag) {
        return new DefaultLogger(tag, globalLevelCheck, WRITER_DELEGATE);
    }

    private LoggerFactory() { }
}
