/*
 * Boost actions record whether an offer is activated and copy that flag onto every matching offer
 * item held in state. The base reduce does nothing, so only cases that override it change state.
 * Activation and ProductOfferActivation set the flag to true through updateActivationStatus, and
 * ActivationError sets it to false. ClearActivations empties the activation map.
 */
package dosh.core.redux.action

import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OffersWidgetDetails
import dosh.core.model.OffersWidgetItem
import dosh.core.model.feed.ContentFeedItemFeaturedDetails
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.SectionContentItem
import dosh.core.utils.noOp

public sealed class BoostAction : DoshAction() {

    override fun reduce(state: PoweredByAppState) {
        noOp()
    }

    /**
     * Writes the flag into boostAppState.activatedOffers under the activation id, then walks the
     * feed section items and the offers-widget items, updating each item whose activation id
     * matches; items of other kinds or ids are left alone.
     */
    protected fun updateActivationStatus(
        state: PoweredByAppState,
        offerItemActivationDetails: OfferItemActivationDetails,
        activated: Boolean
    ) {
        // A later action for the same id overwrites the earlier value, so the last dispatched
        // result wins.
        state.boostAppState.activatedOffers[offerItemActivationDetails.activationId] = activated
        state.feedAppState.performActionOnFeedAppStateSectionItems {
            when {
                it is SectionContentItem.ContentFeedItemActivation && it.offerItemActivationDetails.activationId == offerItemActivationDetails.activationId -> {
                    it.offerItemActivationDetails.activated = activated
                }
                it is SectionContentItem.ContentFeedItemHeroOffer && it.offer?.activationDetails?.activationId == offerItemActivationDetails.activationId -> {
                    it.offer!!.activationDetails.activated = activated
                }
                it is SectionContentItem.ContentFeedItemActivationCard && it.offerItemActivationDetails.activationId == offerItemActivationDetails.activationId -> {
                    it.offerItemActivationDetails.activated = activated
                }
                it is SectionContentItem.ContentFeedItemProductOfferActivation -> {
                    if (it.offerItemActivationDetails.activationId == offerItemActivationDetails.activationId) {
                        it.offerItemActivationDetails.activated = activated
                    }
                }
                it is SectionContentItem.ContentFeedItemFeatured -> {
                    if ((it.details as? ContentFeedItemFeaturedDetails.CashBack)?.activationDetails?.activationId == offerItemActivationDetails.activationId) {
                        (it.details as ContentFeedItemFeaturedDetails.CashBack).activationDetails?.activated = activated
                    }
                }
            }
        }

        // Widgets whose details are not OffersWidget yield null items and are skipped by the safe
        // call.
        state.poweredByOffersWidgetAppState.widgets.forEach {
            val widgetItems =
                (it.value.widgetDetails as? OffersWidgetDetails.OffersWidget)?.offerItems
            widgetItems?.forEach {
                if (it is OffersWidgetItem.OffersWidgetItemActivation) {
                    if (it.item.offerItemActivationDetails.activationId == offerItemActivationDetails.activationId) {
                        it.item.offerItemActivationDetails.activated = activated
                    }
                }
            }
        }
    }

    public data class Activation(val offerItemActivationDetails: OfferItemActivationDetails) :
        BoostAction() {
        override fun reduce(state: PoweredByAppState) {
            updateActivationStatus(state, offerItemActivationDetails, true)
        }
    }

    /**
     * Uses the inherited no-op reduce, so dispatching it leaves state unchanged.
     */
    public object BoostEducationShownAction :
    BoostAction()

    public data class ProductOfferActivation(val offerItemActivationDetails: OfferItemActivationDetails) :
        BoostAction() {
        override fun reduce(state: PoweredByAppState) {
            updateActivationStatus(state, offerItemActivationDetails, true)
        }
    }

    public data class ActivationError(
        val offerItemActivationDetails: OfferItemActivationDetails,
        val error: Throwable
    ) : BoostAction() {
        override fun reduce(state: PoweredByAppState) {
            // A failed activation stores false for the id, so every item carrying that id reads as
            // not activated.
            updateActivationStatus(state, offerItemActivationDetails, false)
        }
    }

    public object ClearActivations : BoostAction() {
        override fun reduce(state: PoweredByAppState) {
            super.reduce(state)
            // Only the activation map is cleared; flags already copied onto feed and widget items
            // keep their values.
            state.boostAppState.activatedOffers.clear()
        }
    }
}
