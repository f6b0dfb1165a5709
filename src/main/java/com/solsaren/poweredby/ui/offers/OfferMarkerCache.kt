/*
 * Memory cache of marker bitmaps wrapping android.util.LruCache, with a nullable-key lookup and
 * sizes counted in kilobytes.
 */
package com.solsaren.poweredby.ui.offers

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Marker bitmaps by key, at most [maxSize] kilobytes of them; the least recently used go first.
 * A null key finds nothing.
 */
class OfferMarkerCache(maxSize: Int) {
    private val cache = object : LruCache<String, Bitmap>(maxSize) {
        // Integer division: a 100×100 ARGB_8888 bitmap (40,000 bytes) counts as 39, and one under
        // 1,024 bytes counts as 0.
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    operator fun get(key: String?): Bitmap? = key?.let { cache.get(it) }

    fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }
}
