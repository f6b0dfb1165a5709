package dosh.core.model.feed

import dosh.core.model.CardType
import dosh.core.model.HoursOfOperation
import dosh.core.model.user.Phone

/**
 * Details of a venue.
 * @property id An identifier.
 * @property displayableAddress The address represented as a user readable string.
 * @property lat Latitudinal coordinate value.
 * @property lon Longitudinal coordinate value.
 * @property phone The phone contact info for the venue.
 * @property hours The hours of operation for the venue.
 * @property offer Any offer that is applicable to the venue.
 * @property supportedCardTypes A collection of card types supported at the venue.
 */
data class VenueDetails(
        val id: String,
        val displayableAddress: String,
        val lat: Double,
        val lon: Double,
        val phone: Phone?,
        val hours: List<HoursOfOperation>,
        val offer: OfferNearbyDetails,
        val supportedCardTypes: List<CardType>
)
