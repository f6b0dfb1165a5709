/*
 * Turns an invalid image URL reported by the error modal into an ImageLoadErrorAction dispatched
 * on the shared app store.
 */
package com.solsaren.poweredby.ui.common.modals

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dosh.core.redux.action.AccountsAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreType

class ErrorModalViewModel(
    val store: StoreType<out BaseAppState>,
    application: Application
) : AndroidViewModel(application) {

  fun onImageURLInvalid(url: String) {
    store.dispatch(AccountsAction.ImageLoadErrorAction(url))
  }
}
