/*
 * Bridges a redux-style store to LiveData for the cards tab. Construction subscribes to the store,
 * the public actions only dispatch store actions, and each new app state is translated back into
 * the LiveData fields the view observes. Nothing is changed locally, so every result arrives
 * through newState, and the subscription ends in onCleared.
 */
package com.solsaren.poweredby.ui.cards

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import dosh.core.extensions.update
import dosh.core.model.Card
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.CardsAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.LoadingType

import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

class CardsTabViewModel constructor(
    application: Application,
    private val store: StoreType<out BaseAppState>,
    private val cardsTabTranslator: CardsTabTranslator
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    val cards: MutableLiveData<List<Card>?> = MutableLiveData()
    val fullScreenLoading: MutableLiveData<Boolean> = MutableLiveData()
    val dotsLoading: MutableLiveData<Boolean> = MutableLiveData()
    val pullToRefreshLoading: MutableLiveData<Boolean> = MutableLiveData()
    val fullScreenError: MutableLiveData<Throwable?> = MutableLiveData()
    val delinkModalError: MutableLiveData<Throwable?> = MutableLiveData()
    val setCardNameModalError: MutableLiveData<Throwable?> = MutableLiveData()

    init {
        store.subscribe(this)
    }

    fun load() {
        store.dispatch(AccountsAndCardsAction.Load)
    }

    fun editNickname(card: Card, cardName: String) {
        store.dispatch(CardsAction.SetCardName.Set(card, cardName))
    }

    fun delinkCard(card: Card) {
        store.dispatch(CardsAction.DeLink.Load(card))
    }

    fun errorModalHandled() {
        store.dispatch(CardsAction.ErrorHandled)
    }

    fun pullToRefresh() {
        store.dispatch(AccountsAndCardsAction.Refresh)
    }

    /**
     * Dispatches the same Load action as load, so a retry after a full-screen error takes the
     * ordinary fetch path.
     */
    fun retry() {
        store.dispatch(AccountsAndCardsAction.Load)
    }

    override fun newState(state: BaseAppState) {
        // If the translator yields no accounts state, nothing is updated and observers keep their
        // last values.
        cardsTabTranslator.getAccountsAppState(state)?.let { accountsAppState ->
            cards.update(accountsAppState.cards)

            // Full-screen loading follows only the delink operation, not the loading of accounts.
            fullScreenLoading.update(accountsAppState.delink.loading)
            // One accountsLoading value feeds one of two indicators by its type: FETCH drives the
            // dots and REFRESH the pull-to-refresh spinner. Any other type updates neither, so
            // both keep their previous values.
            accountsAppState.accountsLoading.let {
                val isLoading = it.isLoading
                when (it.type) {
                    LoadingType.FETCH -> dotsLoading.update(isLoading)
                    LoadingType.REFRESH -> pullToRefreshLoading.update(isLoading)
                    else -> {
                        // no-op
                    }
                }
            }

            fullScreenError.update(accountsAppState.accountsError)
            delinkModalError.update(accountsAppState.delink.error)
            setCardNameModalError.update(accountsAppState.setCardName.error)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribing stops the store from calling newState on a cleared view model.
        store.unsubscribe(this)
    }
}
