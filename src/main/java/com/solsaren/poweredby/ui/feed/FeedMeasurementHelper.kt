/*
 * Measures the feed list once and reports the result through a callback: the list width, the map
 * section size with a marker offset, and the activation card column layout. The work runs from the
 * constructor. It happens at once if the list is already laid out with no layout pending;
 * otherwise it waits for the first layout change. The layout listener removes itself, so the
 * callback fires a single time. Both the map width and the card width are the list width minus the
 * horizontal margin on each side.
 */
package com.solsaren.poweredby.ui.feed

import android.view.View
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.EndLessRecyclerView
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.offers.ActivationCardView
import kotlin.math.min

internal class FeedMeasurementHelper(
    private val endLessRecyclerView: EndLessRecyclerView,
    private val callback: (FeedViewBounds) -> Unit
) {
    /**
     * Read once at construction and subtracted twice, once for each side, in both width
     * calculations.
     */
    private val horizontalMargin = endLessRecyclerView.context.resources.getDimensionPixelSize(
        R.dimen.dosh_feed_horizontal_margin
    )

    init {
        // If we are already laid out then calculate the bounds
        // and use the values, otherwise wait until we are laid out and then do the work
        if (ViewCompat.isLaidOut(endLessRecyclerView) && !endLessRecyclerView.isLayoutRequested) {
            callback(
                FeedViewBounds(
                    endLessRecyclerView.width,
                    calculateMapViewBounds(),
                    calculateActivationCardViewBounds()
                )
            )
        } else {
            endLessRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed before reporting, so later layout passes never
                    // invoke the callback again.
                    v.removeOnLayoutChangeListener(this)
                    callback(
                        FeedViewBounds(
                            v.width,
                            calculateMapViewBounds(),
                            calculateActivationCardViewBounds()
                        )
                    )
                }
            })
        }
    }

    private fun calculateMapViewBounds(): FeedViewBounds.MapViewBounds {
        val height = endLessRecyclerView.context.resources.getDimensionPixelSize(R.dimen.dosh_feed_section_map_height)
        val width = endLessRecyclerView.width - horizontalMargin * 2
        // The offset is 50.getDp() divided by the map's shorter side. For example, if getDp gives
        // 150 and the map is 900 by 300, the offset is 150 / 300 = 0.5.
        val markerYOffset = (50.getDp()) / (min(width, height).toDouble())
        return FeedViewBounds.MapViewBounds(width, height, markerYOffset)
    }

    private fun calculateActivationCardViewBounds(): FeedViewBounds.ActivationCardViewBounds {
        val totalWidth = endLessRecyclerView.width - horizontalMargin * 2
        // The returned pair goes into the card bounds unchanged, first value then second.
        val activationCardViewColumnsPair = ActivationCardView.calculateColumnsDefinition(endLessRecyclerView.context, totalWidth)
        return FeedViewBounds.ActivationCardViewBounds(activationCardViewColumnsPair.first, activationCardViewColumnsPair.second)
    }
}
