/*
 * Shows a non-clickable map of brand store clusters with custom marker icons. Callers must call
 * init() once, which creates the inner map view and requests the GoogleMap asynchronously;
 * updateClusters stores the clusters, zoom and center as one Input. refresh runs both when new
 * input arrives and when the map becomes ready, so whichever comes second does the drawing.
 * BrandMarkerGenerator builds the icons, and markersMap lets a logo that loads later swap in the
 * final icon. The camera moves in the next pre-draw pass, after which onMarkersReady fires.
 */
package com.solsaren.poweredby.ui.common.brandmap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.RoundedCornersMapView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster

class BrandMapView : FrameLayout, OnMapReadyCallback {

    private val markerGenerator: BrandMarkerGenerator
    private var map: GoogleMap? = null
    /**
     * Keyed by cluster so an icon callback can find its marker; rebuilt on every updateMarkers
     * call, so a callback for a cluster no longer shown does nothing.
     */
    private val markersMap: MutableMap<Cluster<out BrandClusterItem>, Marker> = mutableMapOf()
    /**
     * Makes init idempotent so onCreate and getMapAsync run only once.
     */
    private var initialized = false
    /**
     * Latest input, kept so onMapReady can draw clusters that arrived before the map existed.
     */
    private var input: Input? = null

    private data class Input(
        val clusters: Set<Cluster<out BrandClusterItem>>,
        val zoomLevel: Double,
        val center: LatLng
    )

    /**
     * Called after each refresh that had input, once the pre-draw pass has run, even if the map
     * was not ready and the camera did not move.
     */
    var onMarkersReady: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        markerGenerator = BrandMarkerGenerator(context)
        LayoutInflater.from(context).inflate(R.layout.dosh_brand_map_view, this)
        val mapView = findViewById<RoundedCornersMapView>(R.id.mapView)
        // Clicks are turned off so the inner map acts as a static preview.
        mapView.isClickable = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        markerGenerator = BrandMarkerGenerator(context)
        LayoutInflater.from(context).inflate(R.layout.dosh_brand_map_view, this)
        val mapView = findViewById<RoundedCornersMapView>(R.id.mapView)
        mapView.isClickable = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        markerGenerator = BrandMarkerGenerator(context)
        LayoutInflater.from(context).inflate(R.layout.dosh_brand_map_view, this)
        val mapView = findViewById<RoundedCornersMapView>(R.id.mapView)
        mapView.isClickable = false
    }

    private fun setInput(value: Input) {
        input = value
        refresh()
    }

    fun init() {
        if (!initialized) {
            initialized = true
            // Null saved state means no map state is restored.
            findViewById<RoundedCornersMapView>(R.id.mapView).onCreate(null)
            findViewById<RoundedCornersMapView>(R.id.mapView).getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
        refresh()
    }

    fun updateClusters(
        clusters: Set<Cluster<out BrandClusterItem>>,
        zoomLevel: Double,
        center: LatLng
    ) {
        setInput(Input(clusters, zoomLevel, center))
    }

    private fun refresh() {
        // Nothing is drawn until updateClusters has supplied input.
        val input = input ?: return
        updateMarkers(input.clusters)
        zoomToBounds(input.zoomLevel, input.center)
    }

    private fun updateMarkers(clusters: Set<Cluster<out BrandClusterItem>>) {
        // Cleared before the map check so late icon callbacks cannot touch old markers, even while
        // the map is not ready.
        markersMap.clear()
        val map = this.map ?: return
        map.clear()
        clusters.forEach { cluster ->
            var zIndex = 1f
            // Any cluster of more than one item gets the shared cluster icon; a single item picks
            // its icon by type, and store markers get zIndex 2 to sit above the others.
            val icon = if (cluster.items.size > 1) {
                markerGenerator.createClusterMarker()
            } else {
                // An empty cluster gets no marker.
                val item = cluster.items.firstOrNull() ?: return@forEach
                when (item) {
                    is BrandClusterItem.Store -> {
                        zIndex = 2f
                        // The returned icon may lack the logo; once the logo loads, the callback
                        // sets the finished icon on the marker this cluster maps to.
                        markerGenerator.createBrandMarker(item) { _, updatedIcon ->
                            markersMap[cluster]?.setIcon(updatedIcon)
                        }
                    }
                    is BrandClusterItem.CurrentLocation -> {
                        markerGenerator.createCurrentLocationMarker()
                    }
                }
            }
            val markerOptions = MarkerOptions()
                .icon(icon)
                .zIndex(zIndex)
                .position(cluster.position)
            map.addMarker(markerOptions)?.let {
                markersMap[cluster] = it
            }
        }
    }

    private fun zoomToBounds(zoomLevel: Double, center: LatLng) {
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed at once so each refresh moves the camera a single time.
                viewTreeObserver.removeOnPreDrawListener(this)
                val width = width
                val height = height

                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoomLevel.toFloat()))

                onMarkersReady?.invoke()
                // Returning true lets the current frame draw.
                return true
            }
        }
        this.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

}
