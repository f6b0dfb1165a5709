/*
 * Subscribes to the store when created and recomputes the program name on every state change and
 * whenever UI options are set, then publishes it to rewardsProgramNameLiveData. The store
 * subscription ends in onCleared, so the store no longer holds this view model after it is
 * cleared.
 */
package com.solsaren.poweredby.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.extensions.update
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

/**
 * The rewards program name shown in nav bar titles: the one the host set, else the legacy feed
 * title, else the feed title of the UI options.
 */
class ConsumerConfigurationViewModel(
    private val store: StoreType<PoweredByAppState>,
    private val rootStateTranslator: RootStateTranslator
) : ViewModel(), StoreSubscriber<PoweredByAppState> {

    val rewardsProgramNameLiveData = MutableLiveData<String?>()

    private var uiOptions: PoweredByUiOptions? = null

    init {
        store.subscribe(this)
    }

    /**
     * Runs newState again with the current store state, so a fallback feed title shows at once
     * rather than after the next store change.
     */
    fun setUiOptions(uiOptions: PoweredByUiOptions) {
        this.uiOptions = uiOptions
        newState(store.state)
    }

    @Suppress("DEPRECATION")
    override fun newState(state: PoweredByAppState) {
        rewardsProgramNameLiveData.update(rootStateTranslator.getProgramName(state) ?: uiOptions?.feedTitle)
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }
}
