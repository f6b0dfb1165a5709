/*
 * Extracts the accounts state from the root app state, or null when it has none.
 */
package com.solsaren.poweredby.ui.cards

import dosh.core.redux.appstate.AccountsAppState
import dosh.core.redux.appstate.BaseAppState

interface CardsTabTranslator {
    fun getAccountsAppState(state: BaseAppState): AccountsAppState?
}
