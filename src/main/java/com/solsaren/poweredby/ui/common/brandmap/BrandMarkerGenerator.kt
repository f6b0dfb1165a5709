/*
 * Builds marker icons for the brand map by inflating a layout and rendering it through
 * IconGenerator into a BitmapDescriptor, keeping results in an LruCache. Location and cluster
 * icons are cached under fixed keys. A store icon is keyed by its item's hashCode and cached only
 * after its logo loads. Until then the caller gets an icon without the logo, and the finished icon
 * arrives through the callback.
 */
package com.solsaren.poweredby.ui.common.brandmap

import android.content.Context
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.logo.LogoBitmapLoader
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator
import dosh.core.model.Image

class BrandMarkerGenerator(context: Context, cacheSampleSize: Int = 8) {

    private val iconGenerator = IconGenerator(context)
    private val layoutInflater = LayoutInflater.from(context)

    private val bitmapLoader by lazy {
        LogoBitmapLoader()
    }

    private val cache = run {
        // LruCache counts entries here, since sizeOf is not overridden; for example, a 256 MB heap
        // gives 262144 KB / 8 = 32768 entries.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cacheSize = maxMemory / cacheSampleSize
        LruCache<String, BitmapDescriptor>(cacheSize)
    }

    fun createBrandMarker(
        store: BrandClusterItem.Store,
        callback: (BrandClusterItem, BitmapDescriptor) -> Unit
    ): BitmapDescriptor {
        // Items with equal hashCode share one cached icon.
        val key = store.item.hashCode().toString()
        var icon = cache[key]
        if (icon != null) {
            return icon
        }

        // Inflated without a parent; IconGenerator measures and draws it.
        val v = layoutInflater.inflate(R.layout.dosh_offers_map_marker, null)

        store.item.let { item ->

            val priceTw = v.findViewById<TextView>(R.id.price)
            priceTw.text = item.title

            // With no background image, no callback fires and nothing is cached, so each call
            // renders the view again.
            item.background?.let { image ->
                val logo = v.findViewById<AppCompatImageView>(R.id.logo)
                loadBackgroundImage(logo, image) {
                    // Renders the same view again, now with the logo set, and caches it for later
                    // calls.
                    icon = cacheAndGenerateBitmapDescriptor(v, key)
                    icon?.let { callback.invoke(store, it) }
                }
            }
        }

        // Rendered before the logo loads, so it shows only the title.
        return createBitmapDescriptor(v)
    }

    fun createCurrentLocationMarker(): BitmapDescriptor {
        val key = "location"
        var icon = cache[key]
        if (icon != null) {
            return icon
        }

        val view = layoutInflater.inflate(R.layout.dosh_brand_map_user_location, null)
        return cacheAndGenerateBitmapDescriptor(view, key)
    }

    fun createClusterMarker(): BitmapDescriptor {
        val key = "cluster"
        var icon = cache[key]
        if (icon != null) {
            return icon
        }

        val view = layoutInflater.inflate(R.layout.dosh_brand_map_cluster, null)
        return cacheAndGenerateBitmapDescriptor(view, key)
    }

    private fun createBitmapDescriptor(view: View): BitmapDescriptor {
        // Clearing the background drops IconGenerator's default bubble, so only the inflated
        // layout shows.
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(view)
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    private fun cacheAndGenerateBitmapDescriptor(view: View, key: String): BitmapDescriptor {
        return createBitmapDescriptor(view).also {
            cache.put(key, it)
        }
    }

    private fun loadBackgroundImage(
        logoImageView: ImageView,
        background: Image,
        onLoadedCb: () -> Unit
    ) {
        // Only success is handled; if loading fails, the marker keeps its icon without the logo.
        return bitmapLoader.loadMapLogoBitmap(logoImageView.context, background.url, onSuccess = {
            logoImageView.setImageDrawable(it)
            onLoadedCb.invoke()
        })
    }
}
