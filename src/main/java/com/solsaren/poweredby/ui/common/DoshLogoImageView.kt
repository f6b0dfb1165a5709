/*
 * Wraps an image view in a frame whose background comes from the logo loader, with optional
 * padding that insets the logo to leave a visible border. loadLogo passes the inner view, the URL
 * and the scaling mode to the loader, after first restoring the scale type captured at
 * construction.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import dosh.core.model.Image

internal class DoshLogoImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val loader: LogoImageLoader = LogoImageLoader
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Built with the same attribute set and style as the frame, so XML attributes on this view
     * apply to the image as well.
     */
    val logo: AppCompatImageView = AppCompatImageView(context, attributeSet, defStyleAttr)
    private val originalScaleType: ImageView.ScaleType

    init {
        logo.apply {
            clipToOutline = true
            elevation = 0f
        }
        initialize(context, attributeSet)
        setBackgroundResource(loader.logoBackground.first)
        addView(logo)
        // Captured once at construction so that loadLogo can restore it, whatever scale type an
        // earlier load left in place.
        originalScaleType = logo.scaleType
    }

    fun loadLogo(url: String, scaleMode: Image.ScalingMode = Image.ScalingMode.UNKNOWN) {
        logo.scaleType = originalScaleType
        loader.loadLogo(logo, url, scaleMode)
    }

    private fun initialize(context: Context, attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val array =
                context.obtainStyledAttributes(attributeSet, R.styleable.DoshLogoImageView)
            val showBorder =
                array.getBoolean(R.styleable.DoshLogoImageView_dosh_showBorder, false)
            // Defaults to 4.dp when the attribute is missing, and is used only when showBorder is
            // true.
            val borderWidth = array.getDimensionPixelSize(
                R.styleable.DoshLogoImageView_dosh_borderWidth,
                4.dp
            )
            if (showBorder) {
                // The padding insets the logo so that the frame's background shows around it as
                // the border.
                clipToOutline = true
                setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            }
            array.recycle()
        }
    }
}
