/*
 * A logo comes from a model Image, which may be null, or from a drawable resource id.
 */
package com.solsaren.poweredby.ui.brand.interstitials

import androidx.annotation.DrawableRes

import dosh.core.model.Image

sealed class LogoSource {
    data class FromImage(val image: Image?) : LogoSource()
    data class FromResource(@DrawableRes val drawableResId : Int) : LogoSource()
}
