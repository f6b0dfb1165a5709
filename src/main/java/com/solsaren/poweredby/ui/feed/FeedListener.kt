/*
 * Declares the callbacks that feed items and sections use to send user actions and lifecycle
 * events back to their host, on top of generic item clicks and impression tracking. Most members
 * are abstract, and two have defaults. A welcome offer's expiry is passed on as a section expiry,
 * using the offer's UI model id. Plain item clicks are ignored, so implementers only react through
 * the more specific callbacks.
 */
package com.solsaren.poweredby.ui.feed

import com.solsaren.poweredby.ui.common.brandmap.BrandClusterItem
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerListener
import com.google.maps.android.clustering.Cluster
import dosh.core.SectionContentItem
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedFilterBar
import dosh.core.redux.DoshAction
import dosh.core.ui.common.adapter.GenericListener

interface FeedListener : GenericListener<FeedItemWrapper>, ImpressionTrackerListener {

    fun onMapMarkersReady(clusters: Set<Cluster<out BrandClusterItem>>)

    fun displayOfferMoreInfo(item: SectionContentItem.ContentFeedItemInlineOffer)

    fun activateProductOffer(offerItemActivationDetails: OfferItemActivationDetails): Unit

    fun onFilterBarButtonClicked(filters: List<ContentFeedFilterBar.Selector>)

    fun showBonus(sectionId: String, item: SectionContentItem.ContentFeedItemBonus)

    /**
     * Analytics defaults to null, so callers can emit an action without attaching any.
     */
    fun onActionEmitted(action: DoshAction, analytics: List<Analytic>? = null)

    fun onSegmentControlClicked(segmentId: String)

    fun removeProgramEducationItemLocally(sectionId: String, itemId: String?)

    fun onFeedSectionExpired(sectionId: String)

    /**
     * An implementer that overrides only onFeedSectionExpired also receives welcome offer
     * expiries, keyed by the offer's UI model id.
     */
    fun onWelcomeOfferExpired(item: FeedItemWrapper.WelcomeOffer) = onFeedSectionExpired(item.uiModel.id)

    fun onDeepLinkAction(action: UrlAction?)

    fun onFeedItemActionClicked(action: UrlAction?, analytics: List<Analytic>?)

    fun onFeedItemRevealed(offerId: String, timeLeftToRedeem: Long, analytic: List<Analytic>?)

    fun onWelcomeOfferURLClicked(url: String)

    fun onHeaderActionClicked(action: UrlAction, analytics: List<Analytic>?)

    fun requestLocationPermission()

    fun onShareClicked(offerShareItem: SectionContentItem.ContentFeedItemOfferShare)

    /**
     * Implementers need not override this; a click on a whole wrapper item triggers nothing unless
     * they do.
     */
    override fun onItemClicked(wrapperItem: FeedItemWrapper) {
        // do nothing
    }

    fun onBoost(offerItemActivationDetails: OfferItemActivationDetails)

    fun onFavoriteSelected(brandId: String, brandName: String)

    fun onClearSearch()

    fun onFilterBarRemoveButtonClicked(selectorId: String, optionId: String)
}
