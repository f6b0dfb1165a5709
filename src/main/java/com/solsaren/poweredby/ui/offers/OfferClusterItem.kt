/*
 * Adapts an offer's map marker data to the clustering library's item interface, pairing a
 * coordinate with an address, offer data and marker view.
 */
package com.solsaren.poweredby.ui.offers

import com.solsaren.poweredby.location.model.LocationMapper
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import dosh.core.Location
import dosh.core.model.OffersMapMarkerData

data class OfferClusterItem constructor(
    private val position: LatLng,
    val address: String,
    val offer: OffersMapMarkerData,
    val markerView: OffersMapMarkerView
) : ClusterItem {

    override fun getPosition(): LatLng = position

    override fun getTitle(): String = offer.name

    /**
     * Derived from the stored position on every read instead of being kept as a field.
     */
    val location: Location
        get() = LocationMapper.locationFrom(position)

    override fun getSnippet(): String = ""

    override fun getZIndex(): Float? = null
}
