/*
 * Answers the offer-sharing lookup for the PoweredBy store with null every time; it never reads
 * its argument, so any state gives the same result.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.OfferSharingAppState

class PoweredByOfferSharingTranslator : OfferSharingTranslator {
    /**
     * PoweredByAppState keeps no sharing state (sharing actions change no state), so there is none
     * to give.
     */
    override fun getOfferSharingAppState(state: BaseAppState): OfferSharingAppState? = null
}
