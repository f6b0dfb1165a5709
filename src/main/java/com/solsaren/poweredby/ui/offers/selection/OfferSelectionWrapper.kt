/*
 * Describes the rows of a diffed list, where each row is either an offer or a closing footer.
 * Through Differentiator, areItemsTheSame decides whether two rows are the same item.
 * areContentsTheSame then decides whether a matched row needs to be redrawn. Offer rows are
 * matched by the location of their offer data, and Footer rows by their text resource.
 */
package com.solsaren.poweredby.ui.offers.selection

import dosh.core.Location
import dosh.core.model.OffersMapMarkerData
import dosh.core.ui.common.Differentiator

internal sealed class OfferSelectionWrapper : Differentiator {
    class Offer(val cardLinkedOffer: OffersMapMarkerData, val instantOffersIconFeatureAllowed: Boolean, val location: Location, val showDivider: Boolean, val locked: Boolean) : OfferSelectionWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            // Two Offer rows count as the same item when their offer data has equal location
            // values, even if every other field differs. An Offer compared with a Footer never
            // matches.
            return if (instance is Offer) {
                this.cardLinkedOffer.location == instance.cardLinkedOffer.location
            } else {
                false
            }
        }

        /**
         * The offer data, divider, icon flag and locked are compared; location is not.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return (instance is Offer
                && this.cardLinkedOffer == instance.cardLinkedOffer
                && this.showDivider == instance.showDivider
                && this.instantOffersIconFeatureAllowed == instance.instantOffersIconFeatureAllowed
                && this.locked == instance.locked)
        }
    }

    class Footer(val textId: Int) : OfferSelectionWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return if (instance is Footer) {
                this.textId == instance.textId
            } else {
                false
            }
        }

        /**
         * Once two footers match on textId, nothing else can differ, so a matched footer is never
         * redrawn.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return true
        }
    }
}
