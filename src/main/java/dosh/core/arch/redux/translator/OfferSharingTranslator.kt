/*
 * Declares one lookup from an app state to its offer-sharing slice, which may be null.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.OfferSharingAppState

/**
 * Reads the state of offer sharing from an app state.
 */
interface OfferSharingTranslator {
    fun getOfferSharingAppState(state: BaseAppState): OfferSharingAppState?
}
