/*
 * Routes navigation requests through a NavController. Each Destination is paired with the current
 * NavDestination and resolved by the mapper into a VoyageMap. Each VoyageMap case then becomes a
 * navigate call, a back-stack pop, a log entry or nothing. Destination changes reported by the
 * controller are passed to every registered listener along with nextDestination, which is non-null
 * only while a ClearUpTo pop is running. The companion holds a shared instance that stays null
 * until initialize is called.
 */
package com.solsaren.poweredby.core.nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import dosh.core.DoshAnimation
import dosh.core.deeplink.DeepLinkAction
import dosh.core.log.DoshLogger
import dosh.core.model.UrlAction
import dosh.core.utils.noOp

/**
 * Singleton that handles navigation. Wraps the AndroidX Navigation Controller, providing a
 * listener mechanism that notifies registered listeners when the destination in the [NavController] changes.
 *
 * @param controller AndroidX NavController
 */
class Voyage(
    private val controller: NavController,
    private val mapper: VoyageMapper,
    private val logger: VoyageAnalyticsLogger
) {

    /**
     * Registered in init, so the controller forwards each destination change here. It reads
     * listeners, which is declared below, but only when a callback runs, after construction has
     * finished.
     */
    internal val internalListener = object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            navController: NavController,
            destination: NavDestination,
            bundle: Bundle?
        ) {
            // Iterating a copy lets a listener add or remove listeners inside its own callback
            // without a ConcurrentModificationException.
            listeners.toSet().forEach {
                it.onDestinationChanged(
                    destinationId = destination.id,
                    destinationLabel = destination.label?.toString(),
                    nextDestination = nextDestination
                )
            }
        }
    }

    private val listeners = mutableSetOf<DestinationChangedListener>()

    /**
     * Mapped destination that is passed by the [NavController.OnDestinationChangedListener] as nextDestination in the call.
     */
    private var nextDestination: Destination? = null

    /**
     * Opens the web link [webLink] as a deep link destination.
     */
    fun openWebLink(webLink: String) {
        // Wraps the raw link as a DeepLink destination, with a null second UrlAction argument, so
        // it goes through the same mapper lookup as any other destination.
        val deepLinkAction = DeepLinkAction.WebLink(webLink)
        val urlAction = UrlAction(deepLinkAction, null)
        val destination = Destination.DeepLink(urlAction)
        setSailTo(destination)
    }

    init {
        controller.addOnDestinationChangedListener(internalListener)
    }

    fun setSailTo(destination: Destination) {
        handle(destination = destination)
    }

    /**
     * With sendCurrentDestination true, the new listener is called at once with the current
     * destination, if there is one. Otherwise it hears only later changes.
     */
    fun addDestinationListener(listener: DestinationChangedListener, sendCurrentDestination: Boolean = false) {
        listeners.add(listener)
        if (sendCurrentDestination) {
            controller.currentDestination?.let { destination ->
                listener.onDestinationChanged(
                    destinationId = destination.id,
                    destinationLabel = destination.label?.toString(),
                    nextDestination = nextDestination
                )
            }
        }
    }

    fun removeDestinationListener(listener: DestinationChangedListener) = listeners.remove(listener)

    fun currentDestinationId(): Int? = controller.currentDestination?.id

    private fun handle(destination: Destination) {
        // Does nothing while the controller has no current destination, because the mapper needs
        // the current destination paired with the target.
        val current = controller.currentDestination ?: return

        when (val mapped = mapper.findMapFor(current to destination)) {
            is VoyageMap.DirectionsFound -> controller.navigate(mapped.directions)
            is VoyageMap.DestinationIdFound -> navigate(mapped)
            is VoyageMap.DirectionsNotFound -> logger.log(mapped)
            is VoyageMap.DeepLinkHandled -> DoshLogger.d("Deep link handled: ${mapped.action?.deepLinkAction}")
            is VoyageMap.ClearUpTo -> {
                // Set before the pop so that listeners fired by popBackStack receive it. It is
                // cleared before setSailTo, so the follow-up navigation reports null.
                nextDestination = mapped.nextDestination
                controller.popBackStack(mapped.destinationId, mapped.inclusive)
                nextDestination?.let {
                    nextDestination = null
                    setSailTo(it)
                }
            }
            else -> noOp()
        }
    }

    private fun navigate(destinationId: VoyageMap.DestinationIdFound) {

        // Pops only the top entry before navigating. For popBackStack or launch destinations, the
        // new screen replaces the current one instead of stacking on it.
        if (destinationId.popBackStack || destinationId.isLaunchDestination) controller.popBackStack()

        val animation = destinationId.transitionAnimation
        // Options are built only for a real animation. NO_ANIMATION passes null options to
        // navigate.
        val options = if (animation != DoshAnimation.NO_ANIMATION) {
            NavOptions.Builder()
                .setEnterAnim(animation.enter)
                .setExitAnim(animation.exit)
                .setPopEnterAnim(animation.popEnter)
                .setPopExitAnim(animation.popExit)
                .build()
        } else null

        controller.navigate(
            destinationId.id, destinationId.bundle, options
        )
    }

    companion object {
        /**
         * The setter is private, so only initialize assigns it. Each call replaces the previous
         * instance.
         */
        var instance: Voyage? = null
            private set

        fun initialize(
            controller: NavController,
            mapper: VoyageMapper,
            logger: VoyageAnalyticsLogger
        ) {
            instance = Voyage(controller, mapper, logger)
        }

    }

}
