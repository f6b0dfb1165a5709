/*
 * Models the two kinds of featured detail a feed item can hold: a callout with a button and
 * subtitle, or a cash-back offer with activation details and expiration. Each kind returns its own
 * deep copy.
 */
package dosh.core.model.feed

import dosh.core.model.ActionButton
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.PerformsDeepCopy

import org.joda.time.DateTime

sealed class ContentFeedItemFeaturedDetails : PerformsDeepCopy<ContentFeedItemFeaturedDetails> {

    data class Callout(
        val button: ActionButton,
        val subtitle: String?
    ) : ContentFeedItemFeaturedDetails() {

        override fun deepCopy(): ContentFeedItemFeaturedDetails {
            // Returns this same instance, so the original and the copy share the button and
            // subtitle.
            return this
        }
    }

    data class CashBack(
        val cashBack: CashBackRepresentableDetails,
        val cashBackPreface: String?,
        val activationDetails: OfferItemActivationDetails?,
        val expiration: DateTime?
    ) : ContentFeedItemFeaturedDetails() {

        override fun deepCopy(): ContentFeedItemFeaturedDetails {
            // A null activationDetails stays null in the copy.
            return copy(
                // Only the activation details get their own copy; the other fields are shared.
                activationDetails = activationDetails?.deepCopy()
            )
        }
    }
}
