/*
 * Shows offers as markers on a child Google map fragment, backed by an OffersViewModel, and swaps
 * between a usable map and a location-enable overlay depending on the device's location settings
 * and permission. onCreate hands the feed deep link to the view model and reports the map as
 * opened. onViewCreated sets up the child map, registers a camera and marker callback, observes
 * the view model's LiveData and asks for map offers. Moving the camera hides the no-results panel
 * and reveals a search button, and a tap on that button sends the map's scanned location back to
 * the view model. onResume decides whether map gestures are enabled, and onDestroyView unregisters
 * the callback.
 */
package com.solsaren.poweredby.ui.offers.map

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import com.solsaren.poweredby.ui.common.dialogs.LoadingDialogUtil
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.events.DeepLinkEvent
import com.solsaren.poweredby.ui.offers.OffersGoogleMapFragment
import com.solsaren.poweredby.ui.offers.OffersViewModel
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManager
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import com.solsaren.poweredby.ui.tracking.viewtrackers.OffersGoogleMapFragmentTracker
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import com.solsaren.ui.utils.ErrorHelper
import dosh.cae.analytics.StateAnalyticsService
import dosh.core.Location
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.OffersMapMarkerData
import dosh.core.model.UrlAction
import kotlinx.android.synthetic.main.dosh_fragment_offers_map.*
import kotlinx.android.synthetic.main.dosh_fragment_offers_map.view.*
import org.greenrobot.eventbus.EventBus

/**
 * Because the constructor takes arguments, Android can only recreate this fragment through a
 * FragmentFactory that supplies these dependencies.
 */
open class OffersMapFragment(
    private val stateAnalyticsService: StateAnalyticsService,
    private val eventBus: EventBus,
    private val locationUtils: LocationUtils,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val impressionTrackerManagerFactory: ImpressionTrackerManagerFactory
) : Fragment() {

    /**
     * Stays null until onViewCreated builds it around the child map, so the lifecycle calls below
     * use safe calls.
     */
    private var impressionTrackerManager: ImpressionTrackerManager? = null

    /**
     * Created on first access, which happens in onCreate, and scoped to this fragment through the
     * injected factory.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OffersViewModel::class.java)
    }

    /**
     * Looked up by id in the child fragment manager, so it can only be read once the layout
     * holding R.id.map_fragment is inflated; before that the cast fails on null.
     */
    internal val offersMapFragment: OffersGoogleMapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.map_fragment) as OffersGoogleMapFragment
    }

    private val loadingDialogUtil by lazy {
        LoadingDialogUtil()
    }

    internal val analyticsHandler by lazy {
        Handler()
    }

    private val args: OffersMapFragmentArgs by navArgs()
    /**
     * A single instance is kept so the same object that is added to the map's callbacks can be
     * removed in onDestroyView.
     */
    private val mapCallback = object : OffersGoogleMapFragment.Callback {
        override fun onMarkerClicked(location: Location, venue: OffersMapMarkerData) {
            viewModel.onMarkerClicked(location, venue)
        }

        // Any camera move clears the no-results panel and offers a new search of the moved area.
        override fun onCameraMoved() {
            hideBottomView(noResults)
            showSearchButton()
        }

        override fun onCameraStopped() {
            // Waits ANALYTICS_DELAY (300 ms) after the camera stops, then reports the markers
            // visible at that moment as viewed. Every stop posts its own delayed task.
            analyticsHandler.postDelayed(
                {
                    offersMapFragment.getVisibleMarkers().subscribe(
                        { viewModel.onOffersViewed(it) },
                        { }
                    )
                },
                ANALYTICS_DELAY
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onMapOpened so the view model already holds the deep link when it reacts to
        // the map opening.
        viewModel.feedActionDeepLink = args.feedNavigationDeepLink
        viewModel.onMapOpened()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dosh_fragment_offers_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        offersMapFragment.apply {
            feedActionDeepLink = args.feedNavigationDeepLink
            // The init callback seeds the map's location from the view model's search location.
            init { offersMapFragment.location = viewModel.getSearchLocation() }
            callbacks.add(mapCallback)
        }

        val tracker = OffersGoogleMapFragmentTracker(offersMapFragment)
        impressionTrackerManager = impressionTrackerManagerFactory.getImpressionTrackerManager(tracker)

        stateAnalyticsService.trackOffersMapView()

        // False does not always show the panel: showNoResults also needs location settings on and
        // permission granted.
        viewModel.hasOffers.observe(
            viewLifecycleOwner,
            { hasOffers ->
                if (hasOffers) hideBottomView(noResults)
                else showNoResults()
            }
        )

        viewModel.titleLiveData.observe(
            viewLifecycleOwner,
            { title ->
                if (title != null) navBarLayout.setTitle(title)
            }
        )

        // The pair carries the venues first and an optional Throwable second. A null list shows no
        // results, and an error opens an error modal, even when venues were also delivered.
        viewModel.venuesLiveData.observe(
            viewLifecycleOwner,
            { result ->
                val venues = result?.first
                if (venues != null) offersMapFragment.mapMarkerData = venues
                else showNoResults()

                result?.second?.let { onLoadingError(it) }
            }
        )

        viewModel.mapLocationsLoading.observe(
            viewLifecycleOwner,
            { loading ->
                activity?.let {
                    loadingDialogUtil.updateLoading(loading, it, TAG)
                }
            }
        )
        // Starts the fetch whose loading state and venues the observers above display.
        viewModel.requestMapOffers()

        viewModel.navigationLiveData.observe(
            viewLifecycleOwner,
            { navigateTo ->
                navigateTo?.let {
                    // The pending navigation is acknowledged before the brand-offers deep link is
                    // dispatched.
                    viewModel.navigationHandled()
                    // Builds a brand-offers deep link from the tapped venue's brand id, name, icon
                    // URL and location. The first argument is an empty string and the fifth is
                    // null.
                    val offers = DeepLinkAction.FeedNavigation.BrandOffers(
                        "",
                        it.venue.brandId,
                        it.venue.name,
                        it.venue.icon?.url,
                        null,
                        it.venue.location
                    )
                    Voyage.instance?.setSailTo(Destination.DeepLink(UrlAction(offers, null)))
                }
            }
        )

        // Applies the current nearby location, which may be null, straight to the map.
        offersMapFragment.location = viewModel.nearbyLocationLiveData.value

        view.navBarLayout?.apply {
            setLeftContainerClickListener { activity?.onBackPressed() }
        }

        location_enable_btn.setOnClickListener {
            // Settings are checked before permission. When both are fine the tap does nothing,
            // because the overlay is hidden in that case anyway.
            when {
                // disabled or restricted
                !locationUtils.locationSettingsAreEnabled() -> {
                    val action = DeepLinkAction.LocationPermission
                    eventBus.post(DeepLinkEvent(UrlAction(action, null)))
                }

                // disabled at app-level, grant location permission
                !locationUtils.locationPermissionGranted() -> {
                    activity?.let { activity ->
                        if (locationUtils.shouldRequestLocationPermission(activity)) {
                            val permissions = arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                            // The fragment's requestPermissions sends its result to this
                            // fragment's onRequestPermissionsResult with request code 41.
                            requestPermissions(permissions, LOCATION_PERMISSION_REQUEST)
                        } else {
                            locationUtils.openAppSettings(activity)
                        }
                    }
                }
            }
        }

        searchButton?.setOnClickListener {
            // With no scanned location nothing is searched, but the button is still hidden.
            offersMapFragment.scannedLocation?.let {
                viewModel.onSearchClicked(it)
            }
            searchButton?.gone()
        }

        // handle any window insets
        WindowInsetsHelper().apply {
            topViewForInsets = navBarLayout
        }.handleInsets(view, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this removal the child map would keep calling into this fragment after its views
        // are gone.
        offersMapFragment.callbacks.remove(mapCallback)
    }

    override fun onResume() {
        super.onResume()
        impressionTrackerManager?.onResume()

        when {
            // onGoogleMapReady is replaced on every resume, so returning from settings or a
            // permission grant switches the map between interactive and locked.
            locationUtils.locationSettingsAreEnabled() && locationUtils.locationPermissionGranted() -> {
                location_enable_overlay.gone()
                offersMapFragment.onGoogleMapReady = {
                    it.apply {
                        uiSettings.setAllGesturesEnabled(true)
                    }
                    offersMapFragment.scannedLocation?.let {
                        // Recenters only when the map has a scanned location.
                        viewModel.centerMapByLocationAndOffers(it)
                    }
                }
            }

            else -> {
                location_enable_overlay.visible()
                offersMapFragment.onGoogleMapReady = {
                    it.apply {
                        uiSettings.setAllGesturesEnabled(false)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        impressionTrackerManager?.onPause()
    }

    private fun onLoadingError(error: Throwable) {
        // Falls back to an empty message when the fragment is not attached to a context.
        val errorMessage = context?.let { ErrorHelper.getErrorMessage(it, error) } ?: ""
        val alert = ErrorAlertData(
            true,
            null,
            errorMessage,
            R.drawable.alert_server_error,
            null,
            getString(R.string.dosh_ok),
            null
        )

        Voyage.instance?.setSailTo(Destination.ErrorModal(alert))
    }

    private fun showNoResults() {
        // When location is unavailable the enable overlay is shown instead, so the no-results
        // panel stays hidden.
        if (locationUtils.locationSettingsAreEnabled() && locationUtils.locationPermissionGranted()) {

            // show no results view
            showBottomView(noResults)
        }
    }

    private fun showBottomView(view: View?) {
        // While the search button is visible the panel stays hidden. The button is cleared only by
        // a search tap.
        if (searchButton?.isVisible == true) return
        view?.let {
            it.animate()
                .translationY(0f)
                .setDuration(HEADER_ANIM_DURATION)
                .alpha(1f)
                .setInterpolator(DecelerateInterpolator())
                .withStartAction { it.visible() }
                .start()
        }
    }

    private fun hideBottomView(view: View?, animate: Boolean = false) {
        // determine the proper height
        val height = view?.takeIf { it.height == 0 }?.run {
            this.measure(0, 0)
            this.measuredHeight
        } ?: view?.height ?: 0

        // animate away
        val hiddenY = height + (view?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        if (animate) {
            view?.animate()
                ?.translationY(hiddenY.toFloat())
                ?.alpha(0.0f)
                ?.setDuration(HEADER_ANIM_DURATION)
                ?.setStartDelay(0)
                ?.setInterpolator(AccelerateDecelerateInterpolator())
                ?.withEndAction { view.invisible() }
                ?.start()
        } else {
            // Every call in this class uses the default non-animated path, which hides the view at
            // once.
            view?.invisible()
            view?.translationY = hiddenY.toFloat()
        }
    }

    internal fun showSearchButton() {
        // show search button
        if (searchButton?.isGone == true) {
            searchButton?.alpha = 0f
            searchButton?.visible()
            searchButton?.animate()?.alpha(1.0f)?.setDuration(300)
                ?.setInterpolator(FastOutSlowInInterpolator())?.start()
        }
    }

    companion object {
        /**
         * Request code passed with the location permission request.
         */
        const val LOCATION_PERMISSION_REQUEST = 41
        private const val HEADER_ANIM_DURATION = 250L
        /**
         * Delay in milliseconds between the camera stopping and the visible markers being
         * reported.
         */
        private const val ANALYTICS_DELAY = 300L
        const val TAG = "OffersMapFragment"
    }
}
