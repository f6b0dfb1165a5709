/*
 * Holds compile-time constant header values; the nested XClientCapabilities object groups
 * capability names, each constant equal to its own name.
 */
package com.solsaren.network

object HeaderValues {
    const val X_CLIENT_APP = "Android"

    const val DOSH_APPLICATION_ID = "dosh:YOUR_APPLICATION_ID"

    object XClientCapabilities {
        const val ACTIVATE_V1 = "ACTIVATE_V1"
        const val SPOTLIGHT_CARDS = "SPOTLIGHT_CARDS"
        const val CARD_VAULTING = "CARD_VAULTING"
        const val BUTTON_SDK = "BUTTON_SDK"
    }
}
