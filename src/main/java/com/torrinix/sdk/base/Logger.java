/*
 * Logging interface with five single-letter methods, each in a varargs form and a Throwable form,
 * plus a nested check for whether a level is written.
 */
package com.torrinix.sdk.base;

/**
 * Logger handed out by LoggerFactory. The Object... forms treat the message as a format pattern
 * when arguments are given.
 */
public interface Logger {
    /**
     * Tells whether a message of the given level is written.
     */
    interface LevelCheck {
        boolean isEnabled(LogLevel level);
    }

    void t(String message, Object... args);

    /**
     * When one Throwable is the only extra argument, Java picks this overload over the varargs
     * one, because fixed-arity methods are matched first. The same holds for every level.
     */
    void t(String message, Throwable throwable);

    void d(String message, Object... args);

    void d(String message, Throwable throwable);

    void i(String message, Object... args);

    void i(String message, Throwable throwable);

    void w(String message, Object... args);

    void w(String message, Throwable throwable);

    void e(String message, Object... args);

    void e(String message, Throwable throwable);
}
