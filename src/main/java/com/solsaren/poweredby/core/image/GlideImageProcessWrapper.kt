/*
 * Shows a logo with Glide: loads the image URL, applies its scaling mode via setScaleMode, and
 * draws into the same view.
 */
package com.solsaren.poweredby.core.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.solsaren.poweredby.core.extensions.setScaleMode
import dosh.core.model.Image

class GlideImageProcessWrapper : DoshImageProcessorWrapper {

    override fun showLogo(view: ImageView, logo: Image) {
        Glide.with(view)
            .load(logo.url)
            .setScaleMode(logo.scalingMode)
            .into(view)
    }

}
