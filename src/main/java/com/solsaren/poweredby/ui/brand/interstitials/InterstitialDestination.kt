/*
 * The places the interstitial can send the user, at present only a deep link.
 */
package com.solsaren.poweredby.ui.brand.interstitials

import dosh.core.deeplink.DeepLinkAction

sealed class InterstitialDestination {
    data class DeepLink(val deepLinkAction : DeepLinkAction) : InterstitialDestination()
}
