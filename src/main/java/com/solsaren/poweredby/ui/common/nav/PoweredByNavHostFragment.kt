/*
 * Hosts the powered-by navigation graph and wires it to the Voyage navigation layer. onCreate
 * installs the shared fragment factory, lets NavHostFragment create its controller and registers
 * that controller with Voyage. It sets the graph with main-feed arguments only on a first
 * creation, and VoyageFragmentNavigator then handles fragment destinations.
 */
package com.solsaren.poweredby.ui.common.nav

import android.os.Bundle

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.DoshVoyageLogger
import com.solsaren.poweredby.core.nav.FragmentFactoryUtil
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.core.nav.VoyageFragmentNavigator
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedFragmentArgs

import dosh.core.deeplink.DeepLinkAction

class PoweredByNavHostFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Install the shared fragment factory before the base class restores child fragments
        FragmentFactoryUtil.fragmentFactory?.let { factory ->
            childFragmentManager.fragmentFactory = factory
        }
        // The NavController exists only after the base onCreate has run, so the findNavController
        // calls below must follow this line.
        super.onCreate(savedInstanceState)

        // This is null when PoweredByDosh has no instance, and the logger then receives a null
        // analytics service.
        val dependencies = PoweredByDosh.instance?.dependencies
        Voyage.initialize(
            controller = findNavController(),
            mapper = PoweredByVoyageMapper(),
            logger = DoshVoyageLogger(dependencies?.caeAnalyticsService)
        )

        // Set the start destination on the entry point
        if (savedInstanceState == null) {
            findNavController().setGraph(
                R.navigation.powered_by_nav_graph,
                ContentFeedFragmentArgs.Builder(DeepLinkAction.FeedNavigation.MAIN_FEED).build().toBundle()
            )
        }
    }

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        // The navigator uses the child fragment manager and this host's id as its container, so
        // destinations are added inside this fragment.
        return VoyageFragmentNavigator(requireContext(), childFragmentManager, id)
    }
}
