/*
 * Declares one nullable check for whether a travel search is pending.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState

/**
 * Reads the travel part of an app state.
 */
interface TravelTranslator {
    fun isPendingTravelSearch(state: BaseAppState): Boolean?
}
