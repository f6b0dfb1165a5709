/*
 * Turns a redux-style store's favorite-brand state into LiveData flags for a heart button, and
 * turns heart taps into favorite or unfavorite actions. The view model subscribes to the store on
 * construction and unsubscribes in onCleared. Each newState runs the content feed, deposit
 * interstitial and favorites list handlers in that order. Feed-dependent work needs the navigation
 * action from onStart. While that action is null, the heart flags are not updated and no feed list
 * actions are dispatched. Subclasses supply the cashback alert and deposit interstitial behaviour
 * through open hooks with empty defaults.
 */
package com.solsaren.poweredby.ui.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.BrandFavoritesTranslator
import dosh.core.arch.redux.translator.BrandTranslator
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.model.Section
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.redux.action.FavoriteAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeedEntry
import dosh.core.utils.noOp
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

open class FavoritesViewModel(
    private val store: StoreType<out BaseAppState>,
    application: Application,
    val brandTranslator: BrandTranslator,
    val favoritesTranslator: BrandFavoritesTranslator,
    val feedTranslator: FeedTranslator
) :
    AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    /**
     * These flags are written only by heart selection and newState handling. heartHighlighted
     * keeps its last value whenever the favorite status is unknown.
     */
    val heartHighlighted = MutableLiveData<Boolean>()
    val isHeartEnabled = MutableLiveData<Boolean>()
    val displayHeartLiveData = MutableLiveData<Boolean>()
    val displayTooltipLiveData = MutableLiveData<Boolean>()
    val shouldAnimateHeart = MutableLiveData<Boolean>()

    /**
     * Set by onStart and read by every feed lookup. Null means no feed is tracked.
     */
    private var offerFeedAction: DeepLinkAction.FeedNavigation? = null

    init {
        // The store is declared with an out-projected state type, which cannot accept a
        // StoreSubscriber<BaseAppState>. The cast is what allows this view model to be passed in.
        @Suppress("UNCHECKED_CAST")
        (store as StoreType<BaseAppState>).subscribe(this)
    }

    override fun onCleared() {
        super.onCleared()
        @Suppress("UNCHECKED_CAST")
        (store as StoreType<BaseAppState>).unsubscribe(this)
    }

    /**
     * Only the FavoritesFeed kind of navigation dispatches the favorites screen analytic. Other
     * kinds are only stored.
     */
    fun onStart(offerFeedAction: DeepLinkAction.FeedNavigation?) {
        this.offerFeedAction = offerFeedAction

        offerFeedAction?.let {
            if (offerFeedAction is DeepLinkAction.FeedNavigation.FavoritesFeed) {
                store.dispatch(FavoriteAction.FavoritesScreenAnalytic)
            }
        }
    }

    fun onHeartSelected(
        source: FavoriteAction.BrandFavoritedSource,
        brandId: String,
        brandName: String
    ) {
        // Sources other than these three are ignored.
        when (source) {
            FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES -> {
                handleBrandFavoritesHeartSelection(brandId, brandName)
            }
            FavoriteAction.BrandFavoritedSource.FAVORITES_LIST -> {
                handleFavoritesListHeartSelection(brandId, brandName)
            }
            FavoriteAction.BrandFavoritedSource.CASHBACK_ALERT -> {
                handleCashBackAlertHeartSelection()
            }
            else -> {
            }
        }
    }

    // subclass must perform necessary handling
    open fun handleCashBackAlertHeartSelection() {
    }

    /**
     * The unfavorite action is always dispatched. The list update is dispatched only when a feed
     * action is known and the brand appears in one of that feed's standard sections.
     */
    private fun handleFavoritesListHeartSelection(brandId: String, brandName: String) {
        store.dispatch(
            FavoriteAction.AttemptToUnFavoriteBrand(
                brandId,
                brandName,
                FavoriteAction.BrandFavoritedSource.FAVORITES_LIST
            )
        )

        offerFeedAction?.let { action ->
            getSectionByBrandId(brandId, feedTranslator.getFeedEntryByAction(store.state, action))?.let { sectionId ->
                store.dispatch(
                    FeedAction.UpdateListToReflectUnFavorite(
                        sectionId,
                        brandId,
                        action
                    )
                )
            }
        }
    }

    /**
     * Acts as a toggle. A brand with no map entry, or with isFavorite null or false, is favorited;
     * only isFavorite true leads to an unfavorite.
     */
    private fun handleBrandFavoritesHeartSelection(brandId: String, brandName: String) {
        // Set before dispatching. handleNewState sets it back to false if the store later reports
        // a failed attempt.
        shouldAnimateHeart.value = true
        val isFavorited = favoritesTranslator.getBrandFavoritesMap(store.state)[brandId]

        if (isFavorited?.isFavorite != true) {
            store.dispatch(
                FavoriteAction.AttemptToFavoriteBrand(
                    brandId,
                    brandName,
                    FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES
                )
            )
        } else {
            store.dispatch(
                FavoriteAction.AttemptToUnFavoriteBrand(
                    brandId,
                    brandName,
                    FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES
                )
            )
        }
    }

    override fun newState(state: BaseAppState) {
        // The three handlers run in this fixed order on every state change.
        contentFeedNewState(state)
        depositCashBackInterstitialNewState(state)
        favoritesListNewState(state)
    }

    /**
     * An empty hook for subclasses, called on every state change.
     */
    open fun depositCashBackInterstitialNewState(state: BaseAppState) {
    }

    private fun contentFeedNewState(state: BaseAppState) {
        offerFeedAction?.let {
            val feed = feedTranslator.getFeedEntryByAction(state, it)
            val header = feed?.contentFeedHeader
            // Only a Logo header with a favorited brand id drives the heart flags. Any other
            // header leaves the LiveData unchanged.
            if (header is ContentFeedScreen.Header.Logo) {
                header.favoritedBrand?.brandId?.let {
                    handleNewState(it, state)
                }
            }
        }
    }

    private fun handleNewState(brandId: String, state: BaseAppState) {
        val brandMap = favoritesTranslator.getBrandFavoritesMap(state)
        // A brand missing from the map counts as not in flight, so the heart is enabled.
        val isRequestInFlight = brandMap[brandId]?.isRequestInFlight ?: false
        val attemptToFavoriteWasSuccessful = brandMap[brandId]?.wasAttemptToFavoriteSuccessful
        // Only an explicit false stops the animation. A null result, meaning no recorded attempt,
        // leaves it unchanged.
        if (attemptToFavoriteWasSuccessful == false) {
            shouldAnimateHeart.value = false
        }
        isHeartEnabled.update(!isRequestInFlight)
        val isFavorite = brandMap[brandId]?.isFavorite
        // For example, isFavorite false shows the heart with its tooltip and turns highlighting
        // off, while isFavorite true shows the heart highlighted with no tooltip.
        if (isFavorite != null) {
            displayHeartLiveData.update(true)
            displayTooltipLiveData.update(isFavorite == false)
            heartHighlighted.update(isFavorite)
        } else {
            // When the favorite status is unknown, the heart and tooltip are hidden, and
            // heartHighlighted is not touched.
            displayHeartLiveData.update(false)
            displayTooltipLiveData.update(false)
        }
    }

    private fun favoritesListNewState(state: BaseAppState) {
        offerFeedAction?.let { action ->
            val brandMap = favoritesTranslator.getBrandFavoritesMap(state)

            // Every brand in the map is checked, not just the brand of the current feed. Brands
            // with no matching section in the feed are skipped, because the section lookup returns
            // null.
            brandMap.keys.forEach { brandId ->
                when (brandMap[brandId]?.wasAttemptToFavoriteSuccessful) {
                    true -> {
                        // A successful attempt that leaves the brand not favorited removes that
                        // brand's offer from its section. A successful attempt whose brand is
                        // still favorited does nothing here.
                        if (brandMap[brandId]?.isFavorite != true) {
                            feedTranslator.getFeedEntryByAction(state, action)
                                ?.let { feedEntry ->
                                    getSectionByBrandId(brandId, feedEntry)?.let { sectionId ->
                                        store.dispatch(
                                            FeedAction.RemoveOfferAction(
                                                sectionId,
                                                brandId,
                                                feedEntry.action
                                            )
                                        )
                                    }
                                }
                        }
                    }
                    false -> {
                        // On a failed attempt, ClearSuccessfulAttempt is dispatched first and then
                        // the list update, both only when the brand is found in a section.
                        feedTranslator.getFeedEntryByAction(state, action)?.let { feedEntry ->
                            getSectionByBrandId(brandId, feedEntry)?.let { sectionId ->
                                store.dispatch(FavoriteAction.ClearSuccessfulAttempt(brandId))
                                store.dispatch(
                                    FeedAction.UpdateListToReflectFavorite(
                                        sectionId,
                                        brandId,
                                        feedEntry.action
                                    )
                                )
                            }
                        }
                    }
                    // A brand with no recorded attempt result is left alone.
                    null -> noOp()
                }
            }
        }
    }

    /**
     * Returns the id of the first standard section holding a brand info item with this id.
     * Non-standard sections and other item types are skipped. For example, with sections A holding
     * brands 1 and 2 and B holding brand 3, brand "3" gives "B". A null feed, null items or no
     * match gives null.
     */
    private fun getSectionByBrandId(brandId: String, feedEntry: FeedEntry?): String? {
        feedEntry?.pagedData?.items?.forEach {
            when (it) {
                is Section.Standard -> {
                    val sectionId = it.id
                    it.content.items?.forEach { contentFeedItemBrandInfo ->
                        when (contentFeedItemBrandInfo) {
                            is SectionContentItem.ContentFeedItemBrandInfo -> {
                                if (contentFeedItemBrandInfo.id == brandId) {
                                    // forEach is inline, so this return leaves the whole function
                                    // at the first match rather than only the lambda.
                                    return sectionId
                                }
                            }
                            else -> {
                                noOp()
                            }
                        }
                    }
                }
                else -> {
                    noOp()
                }
            }
        }
        return null
    }
}
