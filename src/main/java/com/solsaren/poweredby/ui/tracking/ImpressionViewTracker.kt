package com.solsaren.poweredby.ui.tracking

import android.graphics.Rect
import android.view.View
import dosh.cae.event.ImpressionMetadata
import dosh.core.Constants

abstract class ImpressionViewTracker {

    /**
     * Set by ImpressionTrackerManager's init. trackContentChanges does nothing while this is null.
     */
    var impressionTrackerListener: ImpressionTrackerListener? = null

    fun trackContentChanges() {
        impressionTrackerListener?.onVisibleContentChanged(getVisibleImpressions())
    }

    /**
     * Returns a list with the extracted id and value of each visible item of the View
     */
    abstract fun getVisibleImpressions(): List<ImpressionMetadata>

    abstract fun startTracking()

    abstract fun stopTracking()

    companion object {

        /**
         * Used internally to not need to create a new [Rect] on every visibility check.
         */
        private val clipRect = Rect()

        /**
         * We consider a view visible if it is at least [minPercentageVisible] visible.
         *
         * Gets the visible point on the global coordinate system of the given [view]'s parents.
         * To determine if the view is actually visible
         * We get the global rect. This method will return false either if no part of the view falls within the coordinates of  the global screen, or
         * if the length of the view rectangle is 0 or less. This means that the view was visible at some point during its existence despite having
         * been added, and whose size has become 0.
         *
         * Then compare the ratio between the visible size and the total size.
         */
        fun isViewVisibleForTracking(view: View, minPercentageVisible: Float = Constants.Tracking.VISIBILITY_PERCENTAGE): Boolean {
            // Fills clipRect with the on-screen part of the view in global coordinates.
            val globalVisibleRect = view.getGlobalVisibleRect(clipRect)

            if (!globalVisibleRect) return false

            val viewArea = view.width * view.height
            val interArea = clipRect.width() * clipRect.height()
            return interArea.toDouble() / viewArea >= minPercentageVisible
        }
    }
}
