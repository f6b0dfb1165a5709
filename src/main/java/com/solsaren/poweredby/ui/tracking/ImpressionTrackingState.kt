/*
 * Three states, in order, of one impression on its way to being counted.
 */
package com.solsaren.poweredby.ui.tracking

/**
 * NOT_VISIBLE → VISIBLE when an impression is first seen; VISIBLE → TRACKED once it stayed visible
 * for the minimum time window.
 */
enum class ImpressionTrackingState {
    NOT_VISIBLE,
    VISIBLE,
    TRACKED
}
