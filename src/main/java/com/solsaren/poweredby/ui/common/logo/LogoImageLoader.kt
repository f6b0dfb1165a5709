/*
 * Holds global logo and avatar container styles and loads logo and avatar images into caller views
 * with Glide. Each style maps to a mask and an error background, and the setters swap the active
 * pair, which LogoBackgroundFactory and the failure path read at load time. On success the view
 * gets a mask background and, for uniform bitmaps, proportional padding, while Glide still sets
 * the bitmap itself. On failure the view shows the active style's error background.
 */
package com.solsaren.poweredby.ui.common.logo

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import dosh.core.model.Image.ScalingMode

object LogoImageLoader {
    /**
     * Each pair holds the mask drawable first and the error background second.
     */
    private val backgrounds = mapOf(
        LogoContainerStyle.RECTANGLE to Pair(R.drawable.dosh_brand_logo_mask_rect, R.drawable.dosh_logo_error_background_rect),
        LogoContainerStyle.CIRCLE to Pair(R.drawable.dosh_brand_logo_mask_circle, R.drawable.dosh_logo_error_background_circle)
    )
    /**
     * Both styles are keys in backgrounds, so these lookups return non-null pairs.
     */
    internal var logoBackground = backgrounds[LogoContainerStyle.RECTANGLE]!!
    internal var avatarBackground = backgrounds[LogoContainerStyle.CIRCLE]!!
    /**
     * Also read by mapLogoBackground and copied by each new LogoBitmapLoader.
     */
    internal var currentLogoStyle = LogoContainerStyle.RECTANGLE
    private var currentAvatarStyle = LogoContainerStyle.CIRCLE
    private val bitmapChecker by lazy { LogoBitmapChecker() }
    private val backgroundFactory by lazy { LogoBackgroundFactory(bitmapChecker) }

    fun setLogoContainerStyle(style: LogoContainerStyle) {
        currentLogoStyle = style
        backgrounds[style]?.let { logoBackground = it }
    }

    fun setAvatarContainerStyle(style: LogoContainerStyle) {
        currentAvatarStyle = style
        backgrounds[style]?.let { avatarBackground = it }
    }

    internal fun loadLogo(imageView: ImageView, url: String, scaleMode: ScalingMode = ScalingMode.UNKNOWN) {
        loadImage(imageView, url, scaleMode, isLogo = true)
    }

    internal fun loadAvatar(imageView: ImageView, url: String, scaleMode: ScalingMode = ScalingMode.UNKNOWN, onFailedImage: Int? = null) {
        loadImage(imageView, url, scaleMode, onFailedImage, isLogo = false)
    }

    /**
     * Plain Glide load with no mask, padding, request options or failure handling.
     */
    internal fun loadLogoBanner(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    internal fun mapLogoBackground() =
        if (currentLogoStyle == LogoContainerStyle.CIRCLE) R.drawable.dosh_brand_logo_mask_circle else R.drawable.dosh_brand_map_logo_mask_rect

    private fun loadImage(
        imageView: ImageView,
        url: String,
        scaleMode: ScalingMode,
        onFailedImage: Int? = null,
        isLogo: Boolean,
    ) {
        Glide.with(imageView.context).asBitmap().load(url)
            .apply(buildRequestOptions(scaleMode))
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap?>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Picks the error background of whichever style is active when the load fails,
                    // not when it started.
                    imageView.setBackgroundResource((if (isLogo) logoBackground else avatarBackground).second)
                    if (onFailedImage != null) {
                        imageView.setImageResource(onFailedImage)
                        // Clipping to the outline taken from the background keeps the fallback
                        // image inside the error shape.
                        imageView.clipToOutline = true
                    }
                    // Returning true stops Glide from applying its own error drawable.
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
                        imageView.background = backgroundFactory.buildBackgroundFrom(imageView.context, bitmap, isLogo)
                        val imageViewPadder = LogoPaddingAdjuster(imageView)
                        // Non-uniform bitmaps get zero padding and CENTER_CROP; uniform ones keep
                        // the scale type and get 10% padding on each side.
                        if (bitmapChecker.isUniform(bitmap)) {
                            imageViewPadder.adjustPaddingFor(bitmap)
                        } else {
                            imageViewPadder.resetPadding()
                        }
                    }
                    // Returning false lets Glide go on to set the bitmap into the view after the
                    // background is set.
                    return false
                }
            }).into(imageView)
    }

    private fun buildRequestOptions(scaleMode: ScalingMode): RequestOptions =
        RequestOptions()
            .dontAnimate()
            .setScaleMode(scaleMode)

    enum class LogoContainerStyle {
        CIRCLE, RECTANGLE
    }
}
