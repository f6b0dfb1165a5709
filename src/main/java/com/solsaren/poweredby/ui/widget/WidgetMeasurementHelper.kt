/*
 * Thin helper: widget width in, card grid bounds out.
 */
package com.solsaren.poweredby.ui.widget

import android.content.Context
import com.solsaren.poweredby.ui.offers.ActivationCardView

/**
 * Works out the widget's activation card grid from the widget's width.
 */
internal class WidgetMeasurementHelper(private val context: Context, private val width: Int) {

    fun calculateWidgetViewBounds(): WidgetViewBounds {
        // Columns and spacing come from ActivationCardView for this width and are wrapped
        // unchanged in the card bounds.
        val (maxColumns, columnSpacing) = ActivationCardView.calculateColumnsDefinition(context, width)
        return WidgetViewBounds(WidgetViewBounds.ActivationCardViewBounds(maxColumns, columnSpacing))
    }
}
