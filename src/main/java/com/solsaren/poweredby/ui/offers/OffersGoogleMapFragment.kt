/*
 * Shows offers as clustered markers on a Google map and reports camera movement and marker taps to
 * registered callbacks. Assigning the map, through init and getMapAsync, wires a ClusterManager,
 * its renderer and every map listener, then applies any pending marker data, the user marker and a
 * one-shot onGoogleMapReady hook. Setting mapMarkerData rebuilds the markers: each offer view
 * loads its image, ImageReadyCallback then adds it to the cluster manager, and a debounced
 * main-thread runnable re-clusters. The camera fits the marker bounds or centres on the current
 * location, depending on which of location and mapMarkerData changed. The lazy viewModel needs
 * both the factory and feedActionDeepLink to be set before its first use.
 */
package com.solsaren.poweredby.ui.offers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.location.model.LocationMapper
import com.solsaren.poweredby.ui.common.brandmap.BrandMarkerGenerator
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.offers.selection.OfferSelectionFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.OffersMapMarkerData

/**
 * The factory may be null, but then any read of viewModel throws, and tapping a stacked cluster
 * opens nothing.
 */
class OffersGoogleMapFragment(
    private val viewModelFactory: ViewModelProvider.Factory? = null
) : SupportMapFragment() {
    var feedActionDeepLink: DeepLinkAction.FeedNavigation? = null
    private lateinit var markerGenerator: BrandMarkerGenerator
    /**
     * Built once on first access, so feedActionDeepLink is copied into the view model at that
     * moment and later changes to the fragment's property do not reach it.
     */
    private val viewModel: OffersViewModel by lazy {
        if (viewModelFactory == null || feedActionDeepLink == null) {
            throw IllegalStateException("VM Factory and feedActionDeepLink are both required for the OffersGoogleMapFragment")
        }

        ViewModelProvider(this, viewModelFactory).get(OffersViewModel::class.java).also {
            it.feedActionDeepLink = feedActionDeepLink
        }
    }
    /**
     * Notified when the camera goes idle, when a gesture starts a camera move, and when a single
     * offer is tapped.
     */
    val callbacks: MutableList<Callback> = mutableListOf()
    var googleMap: GoogleMap? = null
        /**
         * The wiring runs only while an activity is attached; otherwise the map is stored but no
         * listeners are set and onGoogleMapReady is not fired.
         */
        private set(value) {
            field = value

            if (value != null) {
                activity?.let { activity ->
                    if (clusterManager == null) {
                        clusterManager = ClusterManager(activity, value)
                    }

                    clusterManager!!.renderer = OfferClusterRenderer(activity, value, clusterManager!!)

                    value.uiSettings.isMapToolbarEnabled = false
                    // Routing marker taps through the cluster manager is what makes the item and
                    // cluster listeners below fire.
                    value.setOnMarkerClickListener(clusterManager)

                    // On idle, re-cluster for the new zoom, notify callbacks, and record the
                    // camera centre as scannedLocation.
                    value.setOnCameraIdleListener {
                        clusterManager?.onCameraIdle()

                        callbacks.forEach { it.onCameraStopped() }
                        value.cameraPosition?.target?.let {
                            scannedLocation = Location(it.latitude, it.longitude)
                        }
                    }

                    value.setOnCameraMoveStartedListener {
                        // Only gesture moves are reported, so camera moves made by zoom and
                        // zoomToBounds here do not count as user moves.
                        if (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                            callbacks.forEach { callback -> callback.onCameraMoved() }
                        }
                    }

                    // Read only at this point, so padding must be set before the map arrives; the
                    // array needs at least four entries in setPadding order: left, top, right,
                    // bottom.
                    mapPadding?.let {
                        value.setPadding(it[0], it[1], it[2], it[3])
                    }

                    clusterManager?.setOnClusterItemClickListener {
                        val eventLocation = Location(it.location.lat, it.location.lon)
                        callbacks.forEach { callback -> callback.onMarkerClicked(eventLocation, it.offer) }
                        // Returning true consumes the tap, so the map's default marker-click
                        // handling does not also run.
                        true
                    }

                    clusterManager?.setOnClusterClickListener {
                        val eventLocations = arrayListOf<dosh.core.Location>()
                        val offerMarkerDataList = arrayListOf<OffersMapMarkerData>()

                        val bounds = LatLngBounds.Builder()
                        it.items.forEach { clusterItem ->
                            bounds.include(clusterItem.position)
                            offerMarkerDataList.add(clusterItem.offer)
                            eventLocations.add(LocationMapper.locationFrom(clusterItem.position))
                        }

                        val latLngBounds = bounds.build()

                        // Only latitude is compared: offers at lat 40.0 with lon -74.0 and -73.9
                        // also open the selection list, since their bounds have zero height.
                        if (latLngBounds.northeast.latitude == latLngBounds.southwest.latitude) {
                            // Cluster is stacked so show a list of all points in the cluster - user can choose which point to view:
                            val selectionArguments = OfferSelectionFragment.buildArguments(offerMarkerDataList, eventLocations)
                            // With no factory, tapping a stacked cluster does nothing apart from
                            // consuming the tap.
                            viewModelFactory?.let { factory ->
                                val offerSelectionFragment = OfferSelectionFragment(factory).apply {
                                    arguments = selectionArguments
                                }
                                this@OffersGoogleMapFragment.activity?.let { fragmentActivity -> offerSelectionFragment.show(fragmentActivity.supportFragmentManager, OfferSelectionFragment.TAG) }
                            }
                        } else {
                            zoomToBounds(latLngBounds)
                        }

                        true
                    }

                    // Applies marker data that was set before the map was ready, since
                    // updateMarkers needs the cluster manager.
                    if (mapMarkerData.isNotEmpty()) {
                        updateMarkers()
                        zoomToBounds()
                    }

                    updateUserMarker()
                    onGoogleMapReady?.invoke(value)
                    // Cleared so the hook fires only once.
                    onGoogleMapReady = null
                }
            }
        }
    private var clusterManager: ClusterManager<OfferClusterItem>? = null
    var userMarker: Marker? = null
    /**
     * If the map already exists, the hook runs at once and is cleared; otherwise it is kept until
     * the googleMap setter invokes it.
     */
    var onGoogleMapReady: ((GoogleMap) -> Unit)? = null
        set(value) {
            field = value

            if (value != null) {
                val googleMap = googleMap

                if (googleMap != null) {
                    value.invoke(googleMap)
                    field = null
                }
            }
        }
    /**
     * The camera centre from the last idle event; null until the camera first goes idle.
     */
    var scannedLocation: Location? = null

    /**
     * Locations are compared by toString. A different location clears mapMarkerData (that refit
     * does nothing, because the list is empty) and centres on it. The same location with markers
     * refits the bounds. A first location fits the markers if any, otherwise centres on it.
     * Setting null moves nothing.
     */
    var location: Location? = null
        set(value) {
            val oldLocation = field

            if (oldLocation != null && value != null) {
                if (oldLocation.toString() != value.toString()) {
                    mapMarkerData = emptyList()
                    zoom(value)
                } else if (mapMarkerData.isNotEmpty()) {
                    zoomToBounds()
                }
            } else if (oldLocation == null && value != null) {
                if (mapMarkerData.isNotEmpty()) {
                    zoomToBounds()
                } else {
                    zoom(value)
                }
            }

            field = value
        }

    var mapPadding: IntArray? = null
    /**
     * Toggling this removes the user marker and re-adds it when true.
     */
    var showUserLocation = true
        set(value) {
            field = value
            updateUserMarker()
        }

    /**
     * Main-thread handler for the debounced re-cluster; onPause drops any pending pass.
     */
    private val clusterHandler = Handler(Looper.getMainLooper())

    var mapMarkerData: List<OffersMapMarkerData> = emptyList()
        set(value) {
            // An equal list skips the rebuild and the camera move.
            if (field == value) return
            field = value

            updateMarkers()
            zoomToBounds()
        }

    private val imageReadyCallback = ImageReadyCallback()

    fun getClusterManager(): ClusterManager<OfferClusterItem>? {
        return clusterManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        markerGenerator = BrandMarkerGenerator(context, 16)
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending re-cluster so it does not run while paused.
        clusterHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The callback runs only after the map has been assigned and wired by the setter.
     */
    fun init(callback: () -> Unit) {
        getMapAsync {
            this.googleMap = it
            callback()
        }
    }

    /**
     * Does nothing before the map is wired, because clusterManager is null until then. Clearing
     * and clustering removes the rendered markers, and the renderer's own list is cleared too.
     */
    private fun updateMarkers() {
        context?.let { context ->
            clusterManager?.let { clusterManager ->
                clusterManager.clearItems()
                clusterManager.cluster()

                (clusterManager?.renderer as? OfferClusterRenderer)?.clearMarkerItems()

                // Each view gets the next stagger value: offers get 0f, 1f, ..., and the location
                // view after them gets the offer count.
                var stagger = 0f
                for (data in mapMarkerData) {
                    // We attach the marker to the map when the image has finished loading in ImageReadyCallback
                    OffersMapMarkerView(context, stagger++).apply {
                        bindTo(data, imageReadyCallback)
                    }
                }

                OffersMapMarkerView(context, stagger++).apply {
                    bindTo(location, imageReadyCallback)
                }
            }
        }
    }

    /**
     * The old marker is removed first so that repeated calls don't stack markers; with no map,
     * userMarker becomes null.
     */
    private fun updateUserMarker() {
        userMarker?.remove()
        if (showUserLocation) {
            val location = viewModel.getSearchLocation()
            if (location != null) {
                val options = MarkerOptions()
                    .icon(markerGenerator.createCurrentLocationMarker())
                    .position(LatLng(location.lat, location.lon))

                userMarker = googleMap?.addMarker(options)

                userMarker?.alpha = viewModel.getUserMarkerAlpha()
            }
        }
    }

    /**
     * Moves instantly, without animation, to the given point at DEFAULT_ZOOM.
     */
    private fun zoom(location: Location?) {
        location ?: return
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.lat, location.lon), DEFAULT_ZOOM))
    }

    fun zoomToBounds(bounds: LatLngBounds) {
        // The 48 dp padding is converted to pixels by getDp before fitting.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, ZOOM_PADDING_DP.getDp()))
    }

    /**
     * Offers without a location are skipped. One point centres on it at DEFAULT_ZOOM, several fit
     * their bounds, and none leaves the camera where it is.
     */
    private fun zoomToBounds() {
        val points = mutableListOf<LatLng>()
        mapMarkerData.forEach { data ->
            data.location?.let { location ->
                points.add(LatLng(location.lat, location.lon))
            }
        }

        if (points.size == 1) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(points.first(), DEFAULT_ZOOM))
        } else if (points.size > 1) {
            val bounds = LatLngBounds.Builder()
            points.forEach { bounds.include(it) }

            val view = view

            // With no view yet, no fit is made.
            if (view != null) {
                // Use the preDraw call backs here to avoid getting a 0 value for the height / width for the map.
                if (view.width == 0 || view.height == 0) {
                    view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // Removed at once so the fit runs only on the first pass; returning
                            // true lets that draw go ahead, and a view still sized zero is
                            // skipped.
                            view.viewTreeObserver.removeOnPreDrawListener(this)
                            val width = view.width
                            val height = view.height
                            if (width > 0 && height > 0) {
                                val latLnds = bounds.build()
                                zoomToBounds(latLnds)
                            }
                            return true
                        }
                    })
                } else {
                    val latLnds = bounds.build()
                    zoomToBounds(latLnds)
                }
            }
        }
    }

    private inner class ImageReadyCallback : OffersMapMarkerView.ImageReadyCallback {
        override fun attachOfferMarkerToMap(offersMapMarkerData: OffersMapMarkerData?, userLocation: Location?, markerView: OffersMapMarkerView) {
            // Markers whose data has no location are never added to the cluster manager.
            offersMapMarkerData?.location?.let { mapLocation ->
                val position = LatLng(mapLocation.lat, mapLocation.lon)
                clusterManager?.addItem(OfferClusterItem(position, "", offersMapMarkerData, markerView))

                // Re-cluster once, shortly after the last marker image has arrived
                clusterHandler.removeCallbacksAndMessages(null)
                // Each image arrival resets the 100 ms timer: twenty images arriving 30 ms apart
                // give one cluster() call, 100 ms after the last.
                clusterHandler.postDelayed(AttachOfferMarkerRunnable(), 100L)
            }
        }

        private inner class AttachOfferMarkerRunnable : Runnable {
            override fun run() {
                clusterManager?.cluster()
            }
        }
    }

    /**
     * Passes the visible map bounds and the renderer's marker items; either may be null before the
     * map or the renderer exists.
     */
    fun getVisibleMarkers() = viewModel.getVisibleMarkers(googleMap?.projection?.visibleRegion?.latLngBounds, (clusterManager?.renderer as? OfferClusterRenderer)?.markerItems)

    interface Callback {
        fun onCameraStopped()
        fun onCameraMoved()
        fun onMarkerClicked(location: Location, venue: OffersMapMarkerData)
    }

    companion object {
        /**
         * Used both when centring on one offer and when centring on the location.
         */
        private const val DEFAULT_ZOOM = 12.5f
        private const val ZOOM_PADDING_DP = 48
    }
}
