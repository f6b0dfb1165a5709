/*
 * Decides when on-screen items count as impressions, and reports them. On each pass the view
 * tracker sends the items that are visible now. Each id gets an ImpressionTrackingEntry in
 * trackingMap, which is marked as hit when the item is present and as missed when it is absent.
 * Entries that are TRACKED and visible are sent to the CAE impressions tracker and to
 * onImpressionTracked, then removed. onResume starts tracking and takes an immediate snapshot.
 * onPause stops tracking and flushes every remaining entry.
 */
package com.solsaren.poweredby.ui.tracking

import dosh.cae.CAEImpressionsTracker
import dosh.cae.event.ImpressionMetadata
import dosh.core.Constants
import org.joda.time.DateTime

class ImpressionTrackerManager(
    private val impressionViewTracker: ImpressionViewTracker,
    private val caeImpressionsTracker: CAEImpressionsTracker,
    private val userIdProvider: () -> String?,
    private val visibilityMinTimeWindow: Long = Constants.Tracking.MIN_TIME_WINDOW_MS,
    private val currentTimeProvider: () -> DateTime = { DateTime.now() }
) : ImpressionTrackerListener {

    var onImpressionTracked: ((String) -> Unit)? = null
    private val trackingMap: MutableMap<String, ImpressionTrackingEntry> = mutableMapOf()

    init {
        impressionViewTracker.impressionTrackerListener = this
    }

    override fun onVisibleContentChanged(impressions: List<ImpressionMetadata>) {
        val newVisibleImpressions = mutableMapOf<String, Boolean>()
        impressions.forEach { newImpression ->
            newVisibleImpressions[newImpression.id] = true
            val impressionTrackingEntryFound = trackingMap[newImpression.id]
            // The user id is read again from the provider on every pass and may be null.
            newImpression.userId = userIdProvider.invoke()
            val impressionTrackingEntry = impressionTrackingEntryFound ?: ImpressionTrackingEntry(
                newImpression.id,
                newImpression,
                visibilityMinTimeWindow,
                currentTimeProvider
            ).also {
                trackingMap[newImpression.id] = it
            }
            impressionTrackingEntry.visibilityHit(newImpression)
        }

        val impressionIterator = trackingMap.entries.iterator()
        while (impressionIterator.hasNext()) {
            val trackingEntry = impressionIterator.next()
            val impressionId = trackingEntry.key
            val impressionTrackingEntry = trackingEntry.value
            val isVisible = newVisibleImpressions[impressionId] == true
            // An entry missed in this pass is not reported here, even if it has just become
            // TRACKED. It is reported on a later pass where it is visible, or when entries are
            // flushed.
            if (!isVisible) {
                impressionTrackingEntry.visibilityMissed()
            } else {
                if (impressionTrackingEntry.state == ImpressionTrackingState.TRACKED) {
                    trackImpressionEvent(impressionTrackingEntry)
                    impressionIterator.remove()
                }
            }
        }
    }

    fun onResume() {
        impressionViewTracker.startTracking()
        impressionViewTracker.trackContentChanges()
    }

    fun onPause() {
        impressionViewTracker.stopTracking()
        flushAndDispatch()
    }

    private fun flushAndDispatch() {
        trackingMap.entries.forEach {
            it.value.beforeFlushing()
            if (it.value.state == ImpressionTrackingState.TRACKED) {
                trackImpressionEvent(it.value)
            }
        }
        // Entries still under the time window are dropped here, so a visibility cut short by a
        // pause is not counted.
        trackingMap.clear()
    }

    private fun trackImpressionEvent(trackingEntry: ImpressionTrackingEntry) {
        val currentTrackingEntry = trackingEntry.impressionMetadata
        caeImpressionsTracker.trackImpressionEvent(currentTrackingEntry)
        onImpressionTracked?.invoke(currentTrackingEntry.id)
    }
}
