/*
 * Toggles outline clipping at runtime: true installs a custom outline provider and clips children
 * to it, false stops clipping and falls back to the background's outline.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.solsaren.poweredby.R

/**
 * A ConstraintLayout that can clip its top corners to the SDK's container radius.
 */
class RoundCornerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction, in pixels.
     */
    private val radius = resources.getDimension(R.dimen.dosh_main_box_container_radius)

    fun setShowRoundCorners(show: Boolean) {
        clipToOutline = show
        outlineProvider = if (show) {
            object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The outline reaches one radius below the view, so only the top corners round.
                    outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
                }
            }
        } else {
            // The platform default, which takes the outline from the background drawable.
            ViewOutlineProvider.BACKGROUND
        }
    }
}
