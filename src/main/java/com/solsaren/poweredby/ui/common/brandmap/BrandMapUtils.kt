/*
 * Builds map clusters from store items plus an optional user-location marker, and computes the
 * zoom at which given bounds fit a view. Both paths cap zoom at MAX_ZOOM, so a value from
 * getZoomLevelForBounds can be passed straight to generateClusters.
 */
package com.solsaren.poweredby.ui.common.brandmap

import com.solsaren.poweredby.ui.common.extensions.dp
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.algo.GridBasedAlgorithm
import com.google.maps.android.clustering.algo.StaticCluster
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

object BrandMapUtils {
    private const val LN2 = 0.6931471805599453  // = log(2)
    private val TILE_SIZE = 256.dp.toDouble()
    private const val MAX_ZOOM = 20.0

    fun generateClusters(
        items: List<BrandStoreItem>,
        userLocation: LatLng? = null,
        zoomLevel: Double
    ): Set<Cluster<out BrandClusterItem>> {
        val clusterManager = GridBasedAlgorithm<BrandClusterItem>()
        clusterManager.addItems(items.map(BrandClusterItem::Store))
        // The set is copied into a mutable one so that the user marker can be added.
        val clusters = clusterManager.getClusters(zoomLevel.coerceAtMost(MAX_ZOOM).toFloat())
            .toMutableSet()

        userLocation?.let {
            // Giving the user location its own single-item cluster stops it from being merged with
            // nearby stores.
            val userLocationCluster = StaticCluster<BrandClusterItem>(it)
            userLocationCluster.add(BrandClusterItem.CurrentLocation(it))
            clusters.add(userLocationCluster)
        }
        return clusters
    }

    /**
     * Calculates zoom level of map for given bounds
     */
    fun getZoomLevelForBounds(
        bounds: LatLngBounds,
        width: Int,
        height: Int,
        paddingFactor: Double
    ): Double {
        val latFraction =
            (convertLatProjection(bounds.northeast.latitude) - convertLatProjection(bounds.southwest.latitude)) / PI
        val lngDiff = bounds.northeast.longitude - bounds.southwest.longitude
        // Bounds crossing the antimeridian give a negative difference: northeast 10 and southwest
        // 350 give -340, corrected to 20, so the fraction is 20/360.
        val lngFraction = (if (lngDiff < 0) (lngDiff + 360) else lngDiff) / 360
        val paddingFactorFloat = (1.0 - 2 * paddingFactor)
        val latZoom = zoom(height * paddingFactorFloat, latFraction)
        val lngZoom = zoom(width * paddingFactorFloat, lngFraction)
        // Zero-span bounds make a fraction 0 and that zoom infinite, which the cap turns into 20.
        return min(min(latZoom, lngZoom), MAX_ZOOM)
    }

    private fun convertLatProjection(lat: Double): Double {
        val sinValue = sin(Math.toRadians(lat))
        val ln = ln((1.0 + sinValue) / (1 - sinValue))
        // The result lies in [-PI/2, PI/2], so latFraction is at most 1; latitude 0 gives 0.
        return max(min(ln / 2.0, PI), -PI) / 2.0
    }

    private fun zoom(mapPx: Double, fraction: Double): Double {
        // Base-2 logarithm of the scale needed. For example, mapPx equal to TILE_SIZE with
        // fraction 0.5 gives zoom 1.
        return ln(mapPx / TILE_SIZE / fraction) / LN2
    }
}
