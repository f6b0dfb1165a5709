/*
 * Engine-side copy of the base severity levels, with ERROR at 1 through TRACE at 5.
 */
package com.torrinix.sdk.core;

/**
 * Log levels of the mobile-auth engine; same names and order as com.torrinix.sdk.base.LogLevel,
 * which ProveAuth maps by name.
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
