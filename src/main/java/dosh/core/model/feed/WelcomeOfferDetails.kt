/*
 * Immutable welcome offer for the feed: id, title and image are required, while cash back,
 * analytics and action may be null.
 */
package dosh.core.model.feed

import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.Image
import dosh.core.model.UrlAction

data class WelcomeOfferDetails(
    val id: String,
    val title: String,
    val image: Image,
    val cashBack: CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails?,
    val analytics: List<Analytic>?,
    val action: UrlAction?
)
