/*
 * One callback that receives the list of impressions visible at that moment.
 */
package com.solsaren.poweredby.ui.tracking

import dosh.cae.event.ImpressionMetadata

/**
 * Told which impressions are on screen each time the tracked view's visible content may have
 * changed.
 */
interface ImpressionTrackerListener {
    fun onVisibleContentChanged(impressions: List<ImpressionMetadata>)
}
