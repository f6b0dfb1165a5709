/*
 * Connects the redux store's toast state to the UI. On every new store state it posts the first
 * pending toast message to toastLiveData. The view calls onToastShown once it has shown the toast,
 * which dispatches ToastAction.ToastDisplayed.
 */
package com.solsaren.poweredby.ui.toast

import androidx.lifecycle.ViewModel
import com.solsaren.poweredby.ui.utils.SingleLiveEvent
import dosh.core.arch.redux.translator.ToastTranslator
import dosh.core.model.Toast
import dosh.core.redux.action.ToastAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

class ToastViewModel(
    private val store: StoreType<out BaseAppState>,
    private val toastTranslator: ToastTranslator
) : ViewModel(), StoreSubscriber<BaseAppState> {

    val toastLiveData = SingleLiveEvent<Toast>()

    init {
        store.subscribe(this)
    }
    override fun newState(state: BaseAppState) {
        val errorAppState = toastTranslator.getErrorAppState(state)
        val toastToShow = errorAppState?.toastMessages?.firstOrNull()
        // Null is posted as well when there is no error state or no message, so observers must
        // handle a null toast.
        toastLiveData.value = toastToShow
    }

    fun onToastShown() {
        store.dispatch(ToastAction.ToastDisplayed)
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }
}
