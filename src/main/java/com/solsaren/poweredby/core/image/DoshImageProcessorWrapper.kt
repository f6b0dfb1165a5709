/*
 * Abstraction for putting an Image's logo into an ImageView.
 */
package com.solsaren.poweredby.core.image

import android.widget.ImageView
import dosh.core.model.Image

interface DoshImageProcessorWrapper {

    fun showLogo(view: ImageView, logo: Image)

}
