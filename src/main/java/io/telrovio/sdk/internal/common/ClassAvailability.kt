/*
 * Class.forName also initializes the class; only ClassNotFoundException yields false, and any
 * other error propagates.
 */
package io.telrovio.sdk.internal.common

/**
 * Tells whether an optional library class is on the class path.
 */
internal object ClassAvailability {
    fun isAvailable(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
