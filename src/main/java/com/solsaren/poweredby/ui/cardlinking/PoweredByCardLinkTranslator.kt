/*
 * Reads link-card and card-vaulting slices for this app by casting the state to PoweredByAppState.
 * Any other state type yields null slices.
 */
package com.solsaren.poweredby.ui.cardlinking

import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.CardVaultingAppState
import dosh.core.redux.appstate.LinkCardAppState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByCardLinkTranslator : LinkCardTranslator {

    /**
     * Reports signed up for every state, so the view model's label logic depends only on the
     * feature flag and pending travel search.
     */
    override fun getHasUserSignedUp(state: BaseAppState): Boolean? {
        return true
    }

    override fun getLinkCardAppState(state: BaseAppState): LinkCardAppState? {
        return (state as? PoweredByAppState)?.linkCardAppState
    }

    override fun getCardVaultingState(state: BaseAppState): CardVaultingAppState? {
        return (state as? PoweredByAppState)?.cardVaultingAppState
    }
}
