/*
 * Sends log lines to the Android system log under one tag, translating each LogLevel into a
 * platform priority. The throwable variant folds the stack trace into the same message and reuses
 * the plain write.
 */
package com.torrinix.sdk.base;

import android.util.Log;

public class ConsoleLogWriter implements LogWriter {

    public static final String TAG = "ConsoleLogWriter";
    private final String logTag;

    public ConsoleLogWriter() {
        this(TAG);
    }

    public ConsoleLogWriter(String logTag) {
        this.logTag = logTag;
    }

    /**
     * TRACE has no platform equivalent and maps to VERBOSE; the INFO return below covers any level
     * the switch does not list.
     */
    private static int getPlatformLogLevel(LogLevel level) {
        switch (level) {
            case TRACE:
                return Log.VERBOSE;
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            case WARN:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
        }
        return Log.INFO;
    }

    @Override
    public void write(LogLevel level, String message) {
        Log.println(getPlatformLogLevel(level), this.logTag, message);
    }

    @Override
    public void write(LogLevel level, String message, Throwable throwable) {
        write(level, message + "\n" + Log.getStackTraceString(throwable));
    }
}
