package com.solsaren.poweredby.ui.tracking

import dosh.cae.event.ImpressionMetadata
import org.joda.time.DateTime

/**
 * Tracks the visibility state of a single impression.
 */
data class ImpressionTrackingEntry(
    private val id: String,
    var impressionMetadata: ImpressionMetadata,
    private val visibilityMinTimeWindow: Long,
    private val currentTimeProvider: () -> DateTime = { DateTime.now() }
) {

    // Set at construction and reset on every NOT_VISIBLE to VISIBLE step.
    private var lastTrackedTime = currentTimeProvider.invoke()

    // Example: visible from 1000 ms and checked at 2200 ms gives 1200, which is at least the 1000
    // ms default, so the entry becomes TRACKED.
    private val deltaTimeInMs: Long
        get() = currentTimeProvider.invoke().millis - lastTrackedTime.millis

    var state = ImpressionTrackingState.NOT_VISIBLE
        private set


    fun visibilityHit(newImpressionMetadata: ImpressionMetadata) {

        // Metadata is replaced on every hit, so the event carries the latest values.
        this.impressionMetadata = newImpressionMetadata

        state = when (state) {
            ImpressionTrackingState.NOT_VISIBLE -> {
                lastTrackedTime = currentTimeProvider.invoke()
                ImpressionTrackingState.VISIBLE
            }
            ImpressionTrackingState.VISIBLE -> {
                if (deltaTimeInMs >= visibilityMinTimeWindow) {
                    ImpressionTrackingState.TRACKED
                } else {
                    ImpressionTrackingState.VISIBLE
                }

            }
            // TRACKED is terminal. The entry leaves only when the manager removes it or clears the
            // map.
            ImpressionTrackingState.TRACKED -> ImpressionTrackingState.TRACKED
        }
    }


    fun visibilityMissed() {
        state = when (state) {
            // when the view was not visible
            ImpressionTrackingState.NOT_VISIBLE -> ImpressionTrackingState.NOT_VISIBLE
            // if it was visible for at least the minimum time window before we missed it in this check,
            // it should be reported.
            ImpressionTrackingState.VISIBLE -> {
                if (deltaTimeInMs >= visibilityMinTimeWindow) {
                    ImpressionTrackingState.TRACKED
                } else {
                    // Time gathered so far is dropped, and the next hit restarts the timer.
                    ImpressionTrackingState.NOT_VISIBLE
                }
            }
            // do nothing, it was already visible for at least the minimum time window.
            ImpressionTrackingState.TRACKED -> ImpressionTrackingState.TRACKED
        }
    }

    fun beforeFlushing() {
        // before to clean up tracking entries, check if any was visible more than required time window which
        // implicitly means it should be tracked.
        if (state == ImpressionTrackingState.VISIBLE && deltaTimeInMs >= visibilityMinTimeWindow) {
            state = ImpressionTrackingState.TRACKED
        }
    }
}
