/*
 * Keeps the advertising id in a volatile field, so a value stored by one background thread is seen
 * by later calls on other threads.
 */
package dosh.core

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dosh.core.utils.ContextUtils
import javax.inject.Inject

/**
 * Gives the Google advertising id, or "" while it cannot be had (no context set, no Google Play
 * services). Blocks while it asks Play services, so it must not be called on the main thread; a
 * found id is kept.
 */
class GoogleAdIdRetriever @Inject constructor() : IdRetriever {

    @Volatile
    private var advertisingId: String? = null

    override fun getId(): String {
        advertisingId?.let { return it }
        val context = ContextUtils.context ?: return ""
        return try {
            // A null id from Play services is stored as "", so later calls return "" without
            // asking again. A thrown exception stores nothing, so the next call tries again.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty().also { advertisingId = it }
        } catch (e: Exception) {
            ""
        }
    }
}
