/*
 * Finds the accounts state only when the root state is a PoweredByAppState; any other state type
 * yields null instead of failing the cast.
 */
package com.solsaren.poweredby.ui.cards

import dosh.core.redux.appstate.AccountsAppState
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByCardsTabTranslator : CardsTabTranslator {
    override fun getAccountsAppState(state: BaseAppState): AccountsAppState? =
        (state as? PoweredByAppState)?.accountsAppState
}
