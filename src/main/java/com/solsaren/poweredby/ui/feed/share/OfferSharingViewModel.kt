/*
 * Connects the app's redux store to a LiveData that a share screen can observe. The view model
 * subscribes to the store as soon as it is built and unsubscribes when cleared. Each new state
 * goes through the translator, and the result is pushed out as a source-and-state pair. Share
 * clicks dispatch Initialize, and a finished share dispatches Reset.
 */
package com.solsaren.poweredby.ui.feed.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.OfferSharingTranslator
import dosh.core.extensions.update
import dosh.core.model.offers.OfferSharingSource
import dosh.core.model.offers.OfferSharingState
import dosh.core.redux.action.OfferSharingAction
import dosh.core.redux.appstate.BaseAppState

import javax.inject.Inject

import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

class OfferSharingViewModel @Inject constructor(
    private val store: StoreType<out BaseAppState>,
    private val offerSharingTranslator: OfferSharingTranslator
) : ViewModel(), StoreSubscriber<BaseAppState> {

    val offerSharingLiveData =
        MutableLiveData<Pair<OfferSharingSource?, OfferSharingState>>()

    init {
        store.subscribe(this)
    }

    override fun newState(baseAppState: BaseAppState) {
        // When the translator returns null, nothing is posted and observers keep the last pair.
        offerSharingTranslator.getOfferSharingAppState(baseAppState)?.let {
            offerSharingLiveData.update(it.source to it.state)
        }
    }

    fun onShareClickedFromFeed(offerShareItem: SectionContentItem.ContentFeedItemOfferShare) {
        // The feed item is wrapped as an Offers source, so later states can report where sharing
        // started.
        store.dispatch(OfferSharingAction.Initialize(OfferSharingSource.Offers(offerShareItem)))
    }

    fun onShareCompleted() {
        store.dispatch(OfferSharingAction.Reset)
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the store would keep calling newState on a view model that has already
        // been cleared.
        store.unsubscribe(this)
    }
}
