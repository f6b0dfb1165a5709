/*
 * Remembers an affiliate deep link and rebuilds an Affiliate from it for up to 30 days.
 * handleDeepLink stores the link and the time it was saved, but only when the link has a btn_ref
 * query parameter. getAffiliateOrClear reads both back and returns a BUTTON-network Affiliate
 * while the link is fresh; otherwise it deletes both keys.
 */
package dosh.core.arch.utils

import android.net.Uri
import dosh.core.model.Affiliate
import dosh.core.model.travel.AffiliateNetworkType
import org.joda.time.DateTime
import org.joda.time.Days

open class AffiliateManager(
    private val globalPreferences: IGlobalPreferences
) {

    open fun handleDeepLink(deepLink: String) {
        val uri = Uri.parse(deepLink)
        val buttonRef = uri.getQueryParameter("btn_ref")
        // A link without btn_ref leaves any previously stored link in place.
        if (buttonRef != null) {
            val uriStr = uri.toString()
            globalPreferences.save("travel_affiliate_uri", uriStr)
            globalPreferences.save("travel_affiliate_uri_timestamp", DateTime.now().millis)
        }
    }

    open fun getAffiliateOrClear(): Affiliate? {
        val affiliateUri = globalPreferences.get<String?>("travel_affiliate_uri", null)
        if (affiliateUri != null) {
            val timestamp = globalPreferences.get<Long>("travel_affiliate_uri_timestamp", 0L)
            // A zero timestamp counts as missing, and the code falls through to clearing.
            if (timestamp != 0L) {
                val now = DateTime.now()
                val then = DateTime(timestamp)

                val days = Days.daysBetween(then, now)
                // Only whole days are counted, so a link saved 30 days and 23 hours ago counts as
                // 30 and is still used; at 31 days it is cleared.
                if (days.days <= AFFILIATE_TTL_DAYS) {
                    val buttonRef = Uri.parse(affiliateUri).getQueryParameter("btn_ref")
                    // If the stored link has no btn_ref, null is returned and the stored keys are
                    // kept.
                    return buttonRef?.let {
                        Affiliate(
                            affiliateUri,
                            buttonRef,
                            AffiliateNetworkType.BUTTON
                        )
                    }
                }
            }
            globalPreferences.remove("travel_affiliate_uri")
            globalPreferences.remove("travel_affiliate_uri_timestamp")
        }
        return null
    }

    companion object {
        private const val AFFILIATE_TTL_DAYS = 30
    }
}
