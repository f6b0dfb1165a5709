/*
 * Offer sharing actions whose shared reduce is a no-op, so dispatching them changes no app state;
 * Initialize carries a sharing source and OnComplete a message.
 */
package dosh.core.redux.action

import dosh.core.model.offers.OfferSharingSource
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.utils.noOp

sealed class OfferSharingAction : DoshAction() {

    override fun reduce(state: PoweredByAppState) {
        noOp()
    }

    object Reset : OfferSharingAction()
    data class Initialize(val sharingSource: OfferSharingSource) : OfferSharingAction()
    data class OnComplete(val message: String) : OfferSharingAction()
}
