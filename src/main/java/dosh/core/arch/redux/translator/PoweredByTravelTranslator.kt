/*
 * Reports that no travel search is pending, whatever the state holds.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState

class PoweredByTravelTranslator : TravelTranslator {
    override fun isPendingTravelSearch(state: BaseAppState): Boolean? = false
}
