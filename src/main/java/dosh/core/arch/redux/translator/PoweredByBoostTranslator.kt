/*
 * Gives the boost slice of a PoweredByAppState. Any other state type gives null.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.BoostAppState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByBoostTranslator : BoostTranslator {
    override fun getBoostAppState(baseAppState: BaseAppState): BoostAppState? =
            (baseAppState as? PoweredByAppState)?.boostAppState
}
