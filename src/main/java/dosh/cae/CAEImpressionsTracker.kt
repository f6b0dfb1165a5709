/*
 * Sends each distinct impression to CAEProvider once per user session. trackImpressionEvent is
 * synchronized and keeps a set of ImpressionMetadata, compared by equals, to drop repeats;
 * onUserSessionChanged empties the set so impressions are sent again.
 */
package dosh.cae

import dosh.cae.event.ImpressionMetadata
import dosh.cae.model.CAEEventData
import dosh.cae.model.CAEEventType
import javax.inject.Inject

open class CAEImpressionsTracker @Inject constructor(
        private val caeProvider: CAEProvider
) {
    private var sessionEvents = mutableSetOf<ImpressionMetadata>()

    @Synchronized
    open fun trackImpressionEvent(impressionMetadata: ImpressionMetadata) {
        if (!sessionEvents.contains(impressionMetadata)) {
            sessionEvents += impressionMetadata
            addEvent(impressionMetadata)
        }
    }

    open fun onUserSessionChanged() {
        sessionEvents.clear()
    }

    private fun addEvent(impressionMetadata: ImpressionMetadata) {
        val analyticsData = mutableMapOf<String, Any>()

        impressionMetadata.analytics?.forEach { analyticsData[it.key] = it.value as Any }
        // Attributes are copied after analytics, so a shared key takes the attribute's value; null
        // attribute values are skipped and leave any analytics value in place.
        impressionMetadata.eventAttributes?.forEach { (key, value) -> value?.let { analyticsData[key] = it } }

        val caeEventData = CAEEventData(
                type = CAEEventType.EVENT.name,
                properties = analyticsData,
                name = impressionMetadata.eventName,
                userId = impressionMetadata.userId
        )

        caeProvider.trackEvent(caeEventData)
    }
}
