/*
 * Turns offer marker views and cluster count labels into map bitmaps, reusing earlier results from
 * a memory cache keyed by icon URL or label text.
 */
package com.solsaren.poweredby.ui.offers

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solsaren.poweredby.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator

class OfferMarkerGenerator(val context: Context) {
    private val iconGenerator = IconGenerator(context)
    /**
     * The size is one eighth of the heap limit in kilobytes. For example, a 256 MB limit gives
     * 262144 / 8 = 32768.
     */
    private val cache: OfferMarkerCache = OfferMarkerCache(((Runtime.getRuntime().maxMemory() / 1024).toInt() / 8))

    fun getOfferIcon(item: OfferClusterItem): BitmapDescriptor {
        // Keyed by icon URL, so offers sharing an icon reuse the bitmap rendered from whichever
        // offer's marker view was drawn first.
        val bitmap: Bitmap? = cache[item.offer.icon?.url]
        if (bitmap != null) {
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        return cacheAndGenerateBitmap(view = item.markerView.itemView, key = item.offer.icon?.url ?: "")
    }

    fun getClusterIcon(text: String): BitmapDescriptor {
        val bitmap: Bitmap? = cache[text]
        if (bitmap != null) {
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        // The layout is inflated only on a cache miss, and each distinct count label is rendered
        // once.
        val view: View = LayoutInflater.from(context).inflate(R.layout.dosh_map_cluster, null)
        val textView = view.findViewById<View>(R.id.cluster_items_count) as TextView
        textView.text = text

        return cacheAndGenerateBitmap(view = view, key = text)
    }

    private fun cacheAndGenerateBitmap(view: View, key: String): BitmapDescriptor {
        // Clearing the background leaves only the supplied view in the generated bitmap.
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(view)
        val bitmap = iconGenerator.makeIcon()
        cache.put(key, bitmap)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
