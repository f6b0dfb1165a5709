/*
 * Filters content-feed sections before display, and gives concrete Rx repositories default bodies
 * for many repository calls. sanitizeSection walks a section's items once and removes, in place,
 * each item that has an unhandled deep link, needs card linking while signed out, breaks the
 * single-type rule of a horizontal section, or is outside the allow-list for vertical sections. It
 * then drops the whole section if it has no layout, cannot fall back, or was left empty.
 * completionLambdaCountdown offers a main-thread timer with a cancel function, and
 * getAffiliateInput turns an optional affiliate into the query input. Most other overrides do
 * nothing or return a NonCancelableRequest, and none of them calls the callbacks it receives.
 */
package com.solsaren.network.threading

import com.solsaren.network.Endpoint
import com.solsaren.network.apollo.ApolloUtility
import com.solsaren.network.apollo.mappers.AffiliateNetworkMapper
import dosh.core.Location
import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Affiliate
import dosh.core.model.BasicAlert
import dosh.core.model.ConfigurationResponse
import dosh.core.model.LinkCardResponse
import dosh.core.model.OffersWidgetResponse
import dosh.core.model.SearchLocation
import dosh.core.model.Section
import dosh.core.model.events.EventAlert
import dosh.core.model.feed.ContentFeedSectionLayoutDirection
import dosh.core.model.feed.Layout
import dosh.core.model.feed.Venue
import dosh.core.model.travel.TravelPropertyAmenityFilter
import dosh.core.utils.noOp
import dosh.schema.model.authed.type.AffiliateInput
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

/**
 * Base for repositories built on Rx and Apollo; subclasses inherit the interface defaults below
 * and can replace them.
 */
abstract class RxBaseThreadRepository(
    private val rxApolloUtility: RxApolloUtility,
    private val apolloUtility: ApolloUtility,
    private val mainScheduler: Scheduler
) : BaseThreadRepository {

    /**
     * Runs onFinish once on the Android main thread after timeInSeconds seconds, and returns a
     * function that cancels the pending timer.
     */
    fun completionLambdaCountdown(timeInSeconds: Long, onFinish: () -> Unit): () -> Unit {
        // A timer error is swallowed, so in that case onFinish simply never runs.
        val timer = Observable.timer(timeInSeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    onFinish()
                },
                {
                    // do nothing
                }
            )
        // Calling the returned lambda before the delay ends unsubscribes the timer, so onFinish is
        // not called.
        return {
            timer.unsubscribe()
        }
    }

    // checks data validity and sanitizes sections
    protected fun sanitizeSection(section: Section, authenticated: Boolean): Section? {
        // This is captured before any removal, so every item is compared with the original first
        // item, even if that first item is removed later.
        val firstSectionContentItem = section.content.items?.firstOrNull()
        // The direction comes from the layout when it is ContentFeedSectionLayoutBasicDetails, and
        // from fallbackLayout otherwise; a null fallbackLayout gives false, so the section is
        // treated as horizontal.
        val isVertical =
            if (section.layout is Layout.ContentFeedSectionLayoutBasicDetails) {
                (section.layout as Layout.ContentFeedSectionLayoutBasicDetails).direction ==
                    ContentFeedSectionLayoutDirection.VERTICAL
            } else {
                section.fallbackLayout?.direction ==
                    ContentFeedSectionLayoutDirection.VERTICAL
            }
        val isHorizontal = !isVertical

        (section.content.items)?.let {
            // An explicit iterator lets items be removed from the section's own list during the
            // loop; this changes section.content.items in place, so that list must be mutable.
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val currentItem = iterator.next()
                val containsNativeDeeplinkNotHandledCTA =
                    currentItem.action?.deepLinkAction is DeepLinkAction.NotHandled

                // Card-linking actions are kept only for authenticated users.
                val isLinkCardsUnauthenticated = !authenticated &&
                    currentItem.action?.deepLinkAction is DeepLinkAction.LinkCards

                val isSupportedInHorizontalSection = isItemSupportedInHorizontalSection(
                    currentItem,
                    firstSectionContentItem,
                    isHorizontal
                )
                // Vertical sections keep only the listed item types and remove every other type;
                // horizontal sections skip this check.
                val unSupportedItemInVerticalSection = isVertical &&
                    currentItem !is SectionContentItem.ContentFeedItemBrandInfo &&
                    currentItem !is SectionContentItem.ContentFeedItemCard &&
                    currentItem !is SectionContentItem.ContentFeedItemImageCardFullWidth &&
                    currentItem !is SectionContentItem.ContentFeedItemSlideToRevealCard &&
                    currentItem !is SectionContentItem.ContentFeedItemAccountSummary &&
                    currentItem !is SectionContentItem.ContentFeedItemCallout &&
                    currentItem !is SectionContentItem.ContentFeedItemActivation &&
                    currentItem !is SectionContentItem.ContentFeedItemEducationCard &&
                    currentItem !is SectionContentItem.ContentFeedItemActivationCard &&
                    currentItem !is SectionContentItem.ContentFeedItemHTMLText &&
                    currentItem !is SectionContentItem.ContentFeedItemOfferShare &&
                    currentItem !is SectionContentItem.ContentFeedItemHeroOffer &&
                    currentItem !is SectionContentItem.ContentFeedItemCardTypeInfo &&
                    currentItem !is SectionContentItem.ContentFeedItemInlineOffer &&
                    currentItem !is SectionContentItem.ContentFeedItemVenues &&
                    currentItem !is SectionContentItem.ContentFeedItemSearch

                // This depends only on the first item, so when it is true every item is removed,
                // the list ends up empty and the method returns null below.
                val isFeaturedCarouselWithNativeDeeplinkNotHandledCTA =
                    // only applies when the section starts with a featured item
                    firstSectionContentItem is SectionContentItem.ContentFeedItemFeatured &&
                        firstSectionContentItem.iconActionButton?.action?.deepLinkAction is DeepLinkAction.NotHandled

                if (containsNativeDeeplinkNotHandledCTA ||
                    !isSupportedInHorizontalSection ||
                    unSupportedItemInVerticalSection ||
                    isLinkCardsUnauthenticated ||
                    isFeaturedCarouselWithNativeDeeplinkNotHandledCTA
                ) {
                    iterator.remove()
                }
            }
        }

        // This is checked after filtering so that a section emptied by the loop is also rejected;
        // a null items list is rejected as well.
        if ((section.layout == null && section.fallbackLayout == null) ||
            (section is Section.Default && !section.canFallbackToInterface) ||
            section.content.items.isNullOrEmpty()
        ) {
            return null
        }

        // The same instance is returned, now holding only the items that passed the filter.
        return section
    }

    /**
     * In a horizontal section, an item is kept only when its runtime class equals the first item's
     * class; the one exception is a ContentFeedItemProductOfferActivation when the first item is a
     * ContentFeedItemCard. Vertical sections always pass. Example: with a Card first, the items
     * Card, ProductOfferActivation and HeroOffer give true, true and false.
     */
    private fun isItemSupportedInHorizontalSection(
        sectionContentItem: SectionContentItem,
        firstSectionContentItem: SectionContentItem?,
        isHorizontal: Boolean
    ): Boolean {
        return if (isHorizontal &&
            !(firstSectionContentItem is SectionContentItem.ContentFeedItemCard &&
                sectionContentItem is SectionContentItem.ContentFeedItemProductOfferActivation) &&
            !(sectionContentItem::class.java == firstSectionContentItem?.let { it::class.java })
        ) {
            // This branch runs only when the classes differ, so it always evaluates to false.
            sectionContentItem::class.java == firstSectionContentItem?.let { it::class.java }
        } else {
            true
        }
    }

    /**
     * Only passes the location on to apolloUtility; neither callback is called here.
     */
    override fun onLocationChanged(
        location: Location?,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        apolloUtility.onLocationChanged(location)
    }

    /**
     * Returns a request that has nothing to cancel, and never calls the callbacks.
     */
    override fun activateFeedBonus(
        contentItemId: String,
        onSuccess: (Unit) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest {
        return NonCancelableRequest()
    }

    /**
     * This override and the empty overrides below do nothing and call neither onSuccess nor
     * onError.
     */
    override fun loadTravelAmenities(
        endPoint: Endpoint,
        onSuccess: (List<TravelPropertyAmenityFilter>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        noOp()
    }

    override fun loadEventAlerts(
        endPoint: Endpoint,
        onSuccess: (List<EventAlert>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        noOp()
    }

    override fun terminateAccount(
        endPoint: Endpoint,
        subject: String,
        description: String,
        reason: String?,
        onSuccess: (BasicAlert) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        noOp()
    }

    override fun addCard(
        nonce: String,
        accountId: String?,
        affiliate: Affiliate?,
        onSuccess: (LinkCardResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        noOp()
    }

    override fun getOffersWidget(
        session: String?,
        onSuccess: (OffersWidgetResponse?) -> Unit,
        onError: (Throwable) -> Unit
    ): CancelableRequest {
        return NonCancelableRequest()
    }

    /**
     * Returns null for a null affiliate; otherwise it copies the offer id and token and maps the
     * network through AffiliateNetworkMapper.
     */
    protected fun getAffiliateInput(affiliate: Affiliate?): AffiliateInput? {
        return if (affiliate != null) {
            AffiliateInput.builder()
                .offerId(affiliate.offerId)
                .offerToken(affiliate.offerToken)
                .network(AffiliateNetworkMapper.toAffiliateNetwork(affiliate.network))
                .build()
        } else {
            null
        }
    }

    override fun activateWelcomeOffer(
        offerId: String,
        sessionId: String,
        onSuccess: (Section?) -> Unit,
        onError: (Throwable) -> Unit
    ) {}

    override fun activateSlideToRevealOffer(
        itemID: String,
        endPoint: Endpoint,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) {}

    override fun getUserConfiguration(
        endPoint: Endpoint,
        onSuccess: (ConfigurationResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
    }

    override fun unFavoriteBrand(
        brandId: String,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
    }

    override fun getVenues(
        search: String?,
        categories: List<String>?,
        location: Location?,
        endPoint: Endpoint,
        onSuccess: (List<Venue>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
    }

    override fun searchLocation(
        endPoint: Endpoint,
        text: String,
        onSuccess: (List<SearchLocation>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
    }

    override fun favoriteBrand(
        brandId: String,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
    }
}
