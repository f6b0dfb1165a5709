/*
 * Checks that an affiliate deep link is stored through preferences and dropped once it has aged
 * out. Each AffiliateManager is built over a fresh GlobalPreferencesImpl, so the only state shared
 * between steps is what reaches the application's preferences.
 */
package dosh.core.arch.utils

import dosh.core.model.travel.AffiliateNetworkType
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AffiliateManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val link = "https://company.example/travel?btn_ref=ref-1"

    @Test
    fun savedAffiliateLinkIsReadBackUntilItExpires() {
        // One manager handles the link and a second one reads it, so the link can only be found if
        // it was written to preferences.
        AffiliateManager(GlobalPreferencesImpl(context)).handleDeepLink(link)

        val affiliate = AffiliateManager(GlobalPreferencesImpl(context)).getAffiliateOrClear()!!
        assertEquals("ref-1", affiliate.offerToken)
        assertEquals(AffiliateNetworkType.BUTTON, affiliate.network)

        val preferences = GlobalPreferencesImpl(context)
        // Backdating the stored timestamp by 31 days puts it past the manager's expiry. The next
        // read therefore returns null and also removes the stored link.
        preferences.save("travel_affiliate_uri_timestamp", DateTime.now().minusDays(31).millis)
        assertNull(AffiliateManager(preferences).getAffiliateOrClear())
        assertNull(preferences.get<String?>("travel_affiliate_uri", null))
    }
}
