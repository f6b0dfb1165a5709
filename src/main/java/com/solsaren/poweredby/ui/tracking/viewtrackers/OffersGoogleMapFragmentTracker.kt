/*
 * Reports offer impressions for the map screen by registering itself in the map fragment's
 * callback list between startTracking and stopTracking. Marker clicks and camera movement are
 * ignored, and only a stopped camera triggers the base tracker's content-change tracking.
 * getVisibleImpressions supplies the data: it reads the map's current visible bounds, walks the
 * cluster renderer's marker items, and builds one OffersSpec.OfferViewed event per marker lying
 * inside those bounds.
 */
package com.solsaren.poweredby.ui.tracking.viewtrackers

import com.solsaren.poweredby.ui.offers.OfferClusterRenderer
import com.solsaren.poweredby.ui.offers.OffersGoogleMapFragment
import com.solsaren.poweredby.ui.tracking.ImpressionViewTracker
import dosh.cae.event.ImpressionMetadata
import dosh.cae.spec.generated.OffersSpec
import dosh.core.Location
import dosh.core.model.OffersMapMarkerData
import dosh.core.utils.noOp

internal class OffersGoogleMapFragmentTracker(
    private val offersGoogleMapFragment: OffersGoogleMapFragment
) : ImpressionViewTracker(), OffersGoogleMapFragment.Callback {
    override fun startTracking() {
        offersGoogleMapFragment.callbacks.add(this)
    }

    override fun stopTracking() {
        offersGoogleMapFragment.callbacks.remove(this)
    }

    override fun onMarkerClicked(location: Location, venue: OffersMapMarkerData) = noOp()

    override fun onCameraMoved() = noOp()

    override fun onCameraStopped() = trackContentChanges()

    override fun getVisibleImpressions(): List<ImpressionMetadata> {

        // No map or projection yet means nothing can be on screen, so an empty list is returned.
        val mapBounds = offersGoogleMapFragment.googleMap?.projection?.visibleRegion?.latLngBounds
            ?: return emptyList()

        (offersGoogleMapFragment.getClusterManager()?.renderer as? OfferClusterRenderer)?.markerItems?.let { sortedMarkers ->
            val listOfMetadata = mutableListOf<ImpressionMetadata>()
            sortedMarkers.forEach {
                // A missing cashBack falls back to 0f and "", and these defaults feed both the
                // impression id and the event.
                val amount = it.offer.brandOfferNearbyDetails.cashBack?.analyticAmount ?: 0f
                val type = it.offer.brandOfferNearbyDetails.cashBack?.analyticType ?: ""
                // Markers outside the visible region are skipped, so panning changes which offers
                // count as seen.
                if (mapBounds.contains(it.position)) {
                    // The id joins name, amount, venueId and type as text, e.g. "A", 2.5f, "v1",
                    // "pct" gives "A2.5v1pct", so markers with identical values share one id.
                    it.offer?.let { offer ->
                        val id = offer.name + amount + offer.venueId + type
                        val viewed = OffersSpec.OfferViewed(offer.name, amount, offer.venueId, type, OffersSpec.Source.CATEGORY_MAP)
                        listOfMetadata.add(ImpressionMetadata(id, viewed.name, viewed.attributes.toList(), null))
                    }
                }
            }
            return listOfMetadata
        }

        // Reached when the renderer is not an OfferClusterRenderer or has no marker items.
        return emptyList()
    }

}
