/*
 * Clips a Google Maps view, map content included, to rounded corners from construction on, using
 * the same radius resource as the container layouts.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.gms.maps.MapView
import com.solsaren.poweredby.R

/**
 * Map view clipped to a rounded rectangle.
 */
class RoundedCornersMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MapView(context, attrs) {

    init {
        val radius = context.resources.getDimension(R.dimen.dosh_main_box_container_radius)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline covers the full width and height, so all four corners round here,
                // not just the top two.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
