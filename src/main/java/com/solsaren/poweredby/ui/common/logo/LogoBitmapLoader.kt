/*
 * Loads remote logo images with Glide and shapes them to the current logo container style.
 * loadLogoBitmap sets the result on a caller's view, with a mask background behind it.
 * loadMapLogoBitmap instead draws into an offscreen 26dp view, converts that view to a bitmap and
 * hands the rounded result to a callback. Both paths share one LogoBitmapChecker between the
 * padding check and LogoBackgroundFactory, and both apply the corner shape through
 * buildBitmapDrawable.
 */
package com.solsaren.poweredby.ui.common.logo

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.toBitmap
import kotlin.math.absoluteValue

internal class LogoBitmapLoader {
    private val bitmapChecker by lazy { LogoBitmapChecker() }
    private val backgroundFactory by lazy { LogoBackgroundFactory(bitmapChecker) }
    /**
     * Copies the style once at construction, so a later LogoImageLoader.setLogoContainerStyle call
     * does not change an existing loader.
     */
    private val currentLogoStyle = LogoImageLoader.currentLogoStyle

    internal fun loadMapLogoBitmap(
        context: Context,
        url: String,
        onSuccess: (Drawable) -> Unit = {},
        onError: (Exception?) -> Unit = {},
    ) {
        // The offscreen view is also Glide's target, but both listener methods return true, so
        // Glide never sets the bitmap on it itself.
        val imageView = buildImageViewWith(context)
        Glide.with(context).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean,
            ): Boolean {
                onError(e)
                // Returning true marks the failure as handled, so Glide sets no error drawable and
                // only the callback reports it.
                return true
            }

            override fun onResourceReady(
                resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean,
            ): Boolean {
                resource?.let { bitmap ->
                    adjustImageViewForBitmap(bitmap, imageView)
                    imageView.setImageBitmap(bitmap)
                    imageView.background = backgroundFactory.buildBackgroundFrom(context, bitmap, isLogo = false, isMapLogo = true)
                    val viewBitmap = imageView.toBitmap()
                    // Rounding is applied to the converted view bitmap rather than to the
                    // downloaded one.
                    val bitmapDrawable = buildBitmapDrawable(imageView.resources, viewBitmap)
                    onSuccess(bitmapDrawable)
                }
                return true
            }
        }).into(imageView)
    }

    /**
     * Shows the image in the caller's view with a mask background; a failed load leaves the view
     * as it was, since that listener does nothing and returns true.
     */
    internal fun loadLogoBitmap(imageView: ImageView, url: String) {
        Glide.with(imageView).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Bitmap?>?,
                isFirstResource: Boolean,
            ): Boolean {
                return true
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Bitmap?>?,
                dataSource: com.bumptech.glide.load.DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                resource?.let { bitmap ->
                    imageView.background = backgroundFactory.buildBackgroundFrom(imageView.context, bitmap, isLogo = true)
                    val bitmapDrawable = buildBitmapDrawable(imageView.resources, bitmap)
                    imageView.setImageDrawable(bitmapDrawable)
                }
                return true
            }
        }).into(imageView)
    }

    /**
     * Measuring with EXACTLY specs and laying out at the origin gives the detached view a fixed
     * 26dp square size without a parent.
     */
    private fun buildImageViewWith(context: Context) =
        AppCompatImageView(context).apply {
            measure(View.MeasureSpec.makeMeasureSpec(26.dp, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(26.dp, View.MeasureSpec.EXACTLY))
            layout(0, 0, measuredWidth, measuredHeight)
        }

    /**
     * Applies only to the RECTANGLE style with a uniform bitmap: the shorter sides get padding
     * equal to the size difference, so a 120x80 bitmap gets 40 px top and bottom. A square bitmap
     * gets no padding but still switches to CENTER_CROP.
     */
    private fun adjustImageViewForBitmap(resource: Bitmap, imageView: ImageView) {
        if (currentLogoStyle == LogoImageLoader.LogoContainerStyle.RECTANGLE && bitmapChecker.isUniform(resource)) {
            if (resource.width > resource.height) {
                val offset = (resource.width - resource.height).absoluteValue
                imageView.setPaddingRelative(imageView.paddingStart, offset, imageView.paddingEnd, offset)
            } else if (resource.height > resource.width) {
                val offset = (resource.width - resource.height).absoluteValue
                imageView.setPaddingRelative(offset, imageView.paddingTop, offset, imageView.paddingBottom)
            }
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private fun buildBitmapDrawable(resources: Resources, resource: Bitmap): RoundedBitmapDrawable {
        val bitmapDrawable = RoundedBitmapDrawableFactory.create(resources, resource)
        val rectangleCornerRadius = resources.getDimension(R.dimen.dosh_logo_rectangle_corner_radius)
        when (currentLogoStyle) {
            LogoImageLoader.LogoContainerStyle.RECTANGLE -> bitmapDrawable.cornerRadius = rectangleCornerRadius
            LogoImageLoader.LogoContainerStyle.CIRCLE -> bitmapDrawable.isCircular = true
        }
        return bitmapDrawable
    }
}
