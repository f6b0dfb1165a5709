/*
 * Sealed set of the two kinds of items clustered on the brand map, store entries and the user's
 * location, each reporting its position and leaving title and snippet empty.
 */
package com.solsaren.poweredby.ui.common.brandmap

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Cluster items for the brand map
 */
sealed class BrandClusterItem : ClusterItem {

    abstract val location: LatLng

    override fun getPosition(): LatLng {
        return location
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float? = null

    data class Store(val item: BrandStoreItem) : BrandClusterItem() {
        /**
         * A new LatLng is built from the store's location on every access.
         */
        override val location: LatLng
            get() = LatLng(item.location.latitude, item.location.longitude)
    }

    data class CurrentLocation(override val location: LatLng) : BrandClusterItem()
}
