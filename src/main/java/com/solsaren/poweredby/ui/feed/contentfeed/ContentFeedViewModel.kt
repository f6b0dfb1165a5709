/*
 * Subscribes to the redux store when created and unsubscribes when cleared; until onCreate
 * supplies the deep link, every state update is ignored. Each state then goes through the feed
 * translator to find this feed's entry, and the header, whether its type changed, the program name
 * and the floating card are republished through LiveData. The screen-loaded analytics event fires
 * once per view model, on the first state that carries a loaded header.
 */
package com.solsaren.poweredby.ui.feed.contentfeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dosh.cae.analytics.FeedAnalyticsService
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.model.feed.FloatingActionCard
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

/**
 * Header and floating action card of one content feed: the header of its feed entry once loaded,
 * the deep link's header before that.
 */
class ContentFeedViewModel(
    private val store: StoreType<BaseAppState>,
    private val feedTranslator: FeedTranslator,
    private val feedAnalyticsService: FeedAnalyticsService,
    private val rootStateTranslator: RootStateTranslator
) : ViewModel(), StoreSubscriber<BaseAppState> {

    val headerLiveData = MutableLiveData<ContentFeedHeaderData>()
    val actionCardLiveData = MutableLiveData<FloatingActionCard?>()

    private var deepLink: DeepLinkAction.FeedNavigation.ContentFeed? = null
    private var screenLoadedTracked = false

    init {
        store.subscribe(this)
    }

    fun onCreate(deepLink: DeepLinkAction.FeedNavigation.ContentFeed) {
        this.deepLink = deepLink
        // Applies the current state at once instead of waiting for the next store change.
        newState(store.state)
    }

    override fun newState(state: BaseAppState) {
        val deepLink = deepLink ?: return
        val feedEntry = feedTranslator.getFeedEntryByAction(state, deepLink)
        val loadedHeader = feedEntry?.contentFeedHeader
        // The flag is never reset, so a later reload is not tracked again.
        if (loadedHeader != null && !screenLoadedTracked) {
            screenLoadedTracked = true
            feedAnalyticsService.trackScreenLoaded(loadedHeader, feedTranslator.getAuthenticationStatus(state))
        }
        val header = loadedHeader ?: deepLink.header
        val previousHeader = headerLiveData.value?.header
        headerLiveData.update(
            ContentFeedHeaderData(
                header,
                previousHeader == null || previousHeader::class != header::class,
                rootStateTranslator.getProgramName(state)
            )
        )
        // Null when the entry has not loaded or has no card, and observers receive that null too.
        actionCardLiveData.update(feedEntry?.floatingActionCard)
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }
}
