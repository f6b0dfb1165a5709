/*
 * View model that dispatches BoostEducationShownAction to the injected store when the education
 * modal reports it was shown. It keeps no state of its own.
 */
package com.solsaren.poweredby.ui.boost

import androidx.lifecycle.ViewModel

import dosh.core.redux.action.BoostAction
import dosh.core.redux.appstate.BaseAppState

import javax.inject.Inject

import org.rekotlin.StoreType

class BoostEducationViewModel @Inject constructor(private val store: StoreType<out BaseAppState>) : ViewModel() {

    fun onShown() {
        store.dispatch(BoostAction.BoostEducationShownAction)
    }
}
