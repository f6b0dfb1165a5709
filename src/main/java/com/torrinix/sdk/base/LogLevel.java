/*
 * Severity enum with one number per level, from ERROR at 1 to TRACE at 5; a larger number means
 * more verbose.
 */
package com.torrinix.sdk.base;

/**
 * A message passes when its level's value is at most the global level's value, so ERROR passes
 * under every level and TRACE only under TRACE.
 */
public enum LogLevel {
    TRACE(5),
    DEBUG(4),
    INFO(3),
    WARN(2),
    ERROR(1);

    public final int value;

    LogLevel(int value) {
        this.value = value;
    }
}
