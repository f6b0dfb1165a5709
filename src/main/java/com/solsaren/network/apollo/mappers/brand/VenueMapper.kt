/*
 * Maps venue query fragments into core feed models. mapToVenueDetails converts each item of a
 * venues result through mapToVenue, which delegates brand, offer and distance to their own
 * mappers. mapToFeedVenueDetails reads the detail fragment's fields and hands them to a private
 * overload, which assembles the full VenueDetails with address, coordinates, phone, hours, offer
 * and supported card types.
 */
package com.solsaren.network.apollo.mappers.brand

import com.solsaren.network.apollo.mappers.DistanceMapper
import com.solsaren.network.apollo.mappers.HoursOfOperationDetailsMapper
import com.solsaren.network.apollo.mappers.ImageMapper
import com.solsaren.network.apollo.mappers.PhoneMapper
import com.solsaren.network.apollo.mappers.offer.OfferMapper
import dosh.core.Location
import dosh.core.model.CardType
import dosh.core.model.feed.Venue
import dosh.schema.model.authed.GetVenuesQuery
import dosh.schema.model.authed.fragment.VenueDetails
import dosh.schema.model.authed.fragment.VenueMapDetails

object VenueMapper {

    fun mapToVenueDetails(venuesData: GetVenuesQuery.Venues?): List<Venue>? {
        // Returns null, not an empty list, when the venues result or its items are null.
        return venuesData?.items()?.map {
            mapToVenue(it.fragments().venueMapDetails())
        }
    }

    fun mapToVenue(data: VenueMapDetails): Venue {
        // Location, brand and offer are read without null checks, so they must be present on every
        // item. Distance is the only optional part, and it is passed on as a possibly null
        // fragment.
        return Venue(
            id = data.id(),
            location = Location(data.location().geoPoint().lat(), data.location().geoPoint().lng()),
            brand = BrandMapper.from(data.brand().fragments().coreBrandDetails()),
            offer = OfferMapper.from(data.offer().fragments().brandOfferNearbyDetails()),
            distance = DistanceMapper.from(data.distance()?.fragments()?.distanceDetails())
        )
    }

    fun mapToFeedVenueDetails(data: VenueDetails): dosh.core.model.feed.VenueDetails {
        val id = data.id()
        val location = data.location()
        val phone = data.phone()
        val hours = data.hours()
        val offer = data.offer()
        // The arguments are passed in the overload's order, with location after offer, which
        // differs from the order the properties are read above.
        return mapToFeedVenueDetails(id, phone, hours, offer, location, data.supportedCardTypes())
    }

    private fun mapToFeedVenueDetails(
        id: String,
        phoneData: VenueDetails.Phone?,
        hoursData: List<VenueDetails.Hour>,
        offerData: VenueDetails.Offer,
        locationData: VenueDetails.Location,
        cardTypes: List<VenueDetails.SupportedCardType>
    ): dosh.core.model.feed.VenueDetails {

        // Hours and supported card types are each mapped one to one, keeping their order. Each
        // card type pairs its name with its icon image, which is read without null checks.
        return dosh.core.model.feed.VenueDetails(
            id = id,
            displayableAddress = locationData.address().displayableAddress(),
            lat = locationData.geoPoint().lat(),
            lon = locationData.geoPoint().lng(),
            phone = PhoneMapper.from(phoneData),
            hours = hoursData.map { HoursOfOperationDetailsMapper.from(it.fragments().hoursOfOperationDetails()) },
            offer = OfferMapper.fromOfferNearbyDetails(offerData.fragments().brandOfferNearbyDetails()),
            supportedCardTypes = cardTypes.map { CardType(it.fragments().cardTypeDetails().name(), ImageMapper.from(it.fragments().cardTypeDetails().icon().fragments().imageDetails())) }
        )
    }
}
