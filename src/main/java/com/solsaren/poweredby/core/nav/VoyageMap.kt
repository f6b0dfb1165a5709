package com.solsaren.poweredby.core.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import dosh.core.DoshAnimation
import dosh.core.model.UrlAction

/**
 * VoyageMap is a mapping of source destinations vs. the intent of what to do
 * when navigating.
 * For example, a successful DirectionsFound will allow you to finally launch
 * the next screen to navigate to. A DirectionsNotFound is a mapping perhaps
 * undiscovered in VoyageMapper. A DeepLinkHandled mapping carries the UrlAction
 * of a deeplink that goes through the deeplink flow to navigate.
 */
sealed class VoyageMap {
    data class DirectionsFound(val directions: NavDirections) : VoyageMap()
    /**
     * Empty by default; findMapFor fills it with the origin label and destination when neither
     * lookup resolves.
     */
    data class DirectionsNotFound(val message: String = "") : VoyageMap()
    data class DeepLinkHandled(val action: UrlAction?) : VoyageMap()
    /**
     * The defaults mean no arguments, no back-stack pop and no animation unless a mapping asks for
     * them. A launch destination takes the place of the screen the SDK opened on.
     */
    data class DestinationIdFound(
        val id: Int,
        val bundle: Bundle? = null,
        val popBackStack: Boolean = false,
        val transitionAnimation: DoshAnimation = DoshAnimation.NO_ANIMATION,
        val isLaunchDestination: Boolean = false
    ) : VoyageMap()
    data class ClearUpTo(
        val destinationId: Int,
        val inclusive: Boolean = true,
        val nextDestination: Destination? = null
    ) : VoyageMap()
}
