/*
 * Pairs an offer sharing state, Idle by default, with an optional source, null by default.
 */
package dosh.core.redux.appstate

import dosh.core.model.offers.OfferSharingSource
import dosh.core.model.offers.OfferSharingState

data class OfferSharingAppState(var state: OfferSharingState = OfferSharingState.Idle,
                                var source: OfferSharingSource? = null)
