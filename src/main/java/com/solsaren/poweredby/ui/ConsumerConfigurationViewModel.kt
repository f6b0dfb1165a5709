package com.solsaren.poweredby.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

/**
 * The rewards program name shown in the screens' nav bars: the one the host set on PoweredByDosh,
 * else the feed title the options were last updated with, else the feed title of the options given
 * to [setUiOptions].
 */
class ConsumerConfigurationViewModel(
    private val store: StoreType<out BaseAppState>,
    private val rootStateTranslator: RootStateTranslator
) : ViewModel(), StoreSubscriber<BaseAppState> {

    private var uiOptions: PoweredByUiOptions? = null

    private val rewardsProgramName = MutableLiveData<String?>()
    val rewardsProgramNameLiveData: LiveData<String?> = rewardsProgramName

    init {
        store.subscribe(this)
    }

    fun setUiOptions(uiOptions: PoweredByUiOptions) {
        this.uiOptions = uiOptions
        newState(store.state)
    }

    override fun newState(state: BaseAppState) {
        @Suppress("DEPRECATION")
        rewardsProgramName.value = rootStateTranslator.getProgramName(state) ?: uiOptions?.feedTitle
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }
}
