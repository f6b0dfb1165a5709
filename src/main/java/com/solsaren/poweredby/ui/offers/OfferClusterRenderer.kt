/*
 * Decides how offer items are grouped on the map and styles the markers. Single offers get
 * generated offer icons and clusters get a count badge. markerItems tracks the offers currently
 * drawn as single markers: an item is added when rendered alone and removed when it is drawn
 * inside a cluster. Callers reset the list through clearMarkerItems.
 */
package com.solsaren.poweredby.ui.offers

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class OfferClusterRenderer(
    context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<OfferClusterItem>
) : DefaultClusterRenderer<OfferClusterItem>(context, googleMap, clusterManager) {
    private val markerGenerator = OfferMarkerGenerator(context)
    var markerItems: MutableList<OfferClusterItem> = mutableListOf()

    /**
     * Two or more items at exactly the same latitude and longitude always cluster, because zooming
     * can never separate them. Otherwise the library's default rule decides. For example, (1,2)
     * and (1,2) cluster, while (1,2) and (1,3) fall back to super.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<OfferClusterItem>): Boolean {
        val clusterItems = cluster.items.toTypedArray()
        var itemsAtTheSameLocation =
            cluster.size >= MIN_CLUSTER_SIZE

        if (itemsAtTheSameLocation) {
            val firstItemPosition = clusterItems[0].position
            for (i in 1 until clusterItems.size) {
                val offerClusterItem = clusterItems[i]
                if (firstItemPosition.latitude != offerClusterItem.position.latitude || firstItemPosition.longitude != offerClusterItem.position.longitude) {
                    itemsAtTheSameLocation = false
                    break
                }
            }
        }

        return itemsAtTheSameLocation || super.shouldRenderAsCluster(cluster)
    }

    override fun onBeforeClusterItemRendered(item: OfferClusterItem, markerOptions: MarkerOptions) {
        markerOptions
            .title(item.offer.brandOfferNearbyDetails.cashBack?.display)
            .anchor(0.5f, 1.0f)
            .icon(markerGenerator.getOfferIcon(item))

        markerItems.add(item)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<OfferClusterItem>, markerOptions: MarkerOptions) {
        // The maximum z-index keeps cluster badges above offer pins. The badge is centred on its
        // point, whereas pins are anchored at their bottom centre.
        markerOptions
            .zIndex(Float.MAX_VALUE)
            .anchor(0.5f, 0.5f)
            .icon(markerGenerator.getClusterIcon(getClusterText(getBucket(cluster))))

        markerItems.removeAll(cluster.items)
    }

    override fun onClusterUpdated(cluster: Cluster<OfferClusterItem>, marker: Marker) {
        // Rebuilds the badge when an existing cluster's marker is updated, so the count text stays
        // current.
        marker.setIcon(markerGenerator.getClusterIcon(getClusterText(getBucket(cluster))))
    }

    fun clearMarkerItems() = markerItems.clear()

    companion object {
        private const val MIN_CLUSTER_SIZE = 2

    }
}
