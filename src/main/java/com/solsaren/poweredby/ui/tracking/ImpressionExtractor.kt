/*
 * Generic key-to-impressions lookup; an item may give several impressions or an empty list.
 */
package com.solsaren.poweredby.ui.tracking

import dosh.cae.event.ImpressionMetadata

/**
 * Gives the impressions of the item found under [K] (e.g. an adapter position).
 */
interface ImpressionExtractor<K> {
    fun getTrackingInfo(key: K): List<ImpressionMetadata>
}
