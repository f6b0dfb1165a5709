/*
 * Hosts the cards tab. It sets up the navigation bar and window insets, then places a
 * PoweredByCardsTabFragment in its container and links the two for pull-to-refresh. A swipe is
 * forwarded to the child through refresh. This fragment is handed to the child as its
 * RefreshCallback, and updateIsRefreshing is where the spinner state is set.
 */
package com.solsaren.poweredby.ui.cards

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper

import dosh.cae.analytics.AccountsAnalyticsService
import dosh.cae.analytics.StateAnalyticsService

class PoweredByCardsFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val accountsAnalyticsService: AccountsAnalyticsService,
    private val accountsAnalyticsTracking: StateAnalyticsService
) : Fragment(R.layout.powered_by_cards_layout), SwipeRefreshLayout.OnRefreshListener, RefreshCallback {

    private val insetsHelper by lazy { WindowInsetsHelper() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavBar()
        setupInsets(view)
        setupViews()
    }

    private fun setupNavBar() {
        // The safe call means a layout without navBar simply skips the nav bar setup.
        requireView().findViewById<NavigationBarLayout>(R.id.navBar)?.apply {
            setLeftIconRes(R.drawable.dosh_nav_back_button)
            setLeftContainerClickListener {
                activity?.onBackPressed()
            }
            setTitle(getString(R.string.dosh_my_cards))
        }
    }

    private fun setupInsets(view: View) {
        insetsHelper.topViewForInsets = requireView().findViewById<NavigationBarLayout>(R.id.navBar)
        insetsHelper.handleInsets(view)
    }

    private fun setupViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
            it.setColorSchemeResources(R.color.dosh_core_primary)
            it.setOnRefreshListener(this)
        }

        // This runs on every onViewCreated, so each new view gets a fresh child that replaces
        // whatever is in the container. The child receives the same factory and analytics services
        // this fragment was built with.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.cardsFragmentContainer,
                PoweredByCardsTabFragment(viewModelFactory, accountsAnalyticsService, accountsAnalyticsTracking).apply {
                    setCallback(this@PoweredByCardsFragment)
                },
                PoweredByCardsTabFragment.TAG
            )
            .commit()
    }

    /**
     * Finds the child by the tag used in the transaction. commit is asynchronous, so if it has not
     * run yet or the fragment has another type, the as? cast yields null and the swipe does
     * nothing.
     */
    override fun onRefresh() {
        (childFragmentManager.findFragmentByTag(PoweredByCardsTabFragment.TAG) as? PoweredByCardsTabFragment)?.refresh()
    }

    override fun updateIsRefreshing(isRefreshing: Boolean) {
        // Skips the assignment when the spinner already shows the requested state.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing == isRefreshing) return
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = isRefreshing
    }
}
