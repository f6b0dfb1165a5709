/*
 * Everything the interstitial screen renders; a null right logo, suffix or buttonText means that
 * part has no value.
 */
package com.solsaren.poweredby.ui.brand.interstitials

data class OfferInterstitialUIModel(
        val displayBackArrow : Boolean,
        val title: String,
        val leftLogo : LogoSource,
        val rightLogo : LogoSource?,
        val prefix: String,
        val content: Content,
        val suffix : String?,
        val buttonText: String?
)
