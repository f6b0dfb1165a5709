/*
 * Converts nearby-offer GraphQL fragments into core offer models, and turns feed venues into
 * map-marker data. Both offer conversions read the same id and cash-back fragment and pass the
 * cash back through CashBackMapper. They differ only in which core type they build. The venue
 * methods copy fields that are already on the model and do no fragment parsing.
 */
package com.solsaren.network.apollo.mappers.offer

import com.solsaren.network.apollo.mappers.CashBackMapper

import dosh.core.model.OffersMapMarkerData
import dosh.core.model.feed.OfferNearbyDetails
import dosh.core.model.feed.Venue
import dosh.schema.model.authed.fragment.BrandOfferNearbyDetails

object OfferMapper {
    /**
     * Builds the feed-package OfferNearbyDetails. A missing cash-back fragment is not guarded
     * here, because the chain has no null-safe calls.
     */
    fun fromOfferNearbyDetails(
        data: BrandOfferNearbyDetails
    ): OfferNearbyDetails =
        OfferNearbyDetails(
            id = data.id(),
            cashBack = CashBackMapper.mapToCashBackDetails(
                data.cashBack().fragments().cashBackRepresentableDetails()
            )
        )

    /**
     * Produces the same id and cash back as fromOfferNearbyDetails, but as the brand-package
     * model.
     */
    fun from(data: BrandOfferNearbyDetails): dosh.core.model.brand.BrandOfferNearbyDetails =
        dosh.core.model.brand.BrandOfferNearbyDetails(
            id = data.id(),
            cashBack = CashBackMapper.mapToCashBackDetails(
                data.cashBack().fragments().cashBackRepresentableDetails()
            )
        )

    /**
     * brandId takes the brand id; distance is null when the venue has none.
     */
    fun mapVenueToOfferMapMarker(venue: Venue): OffersMapMarkerData =
        OffersMapMarkerData(
            brandId = venue.brand.id,
            name = venue.brand.name,
            icon = venue.brand.logo,
            location = venue.location,
            distance = venue.distance?.formatted,
            venueId = venue.id,
            brandOfferNearbyDetails = venue.offer
        )

    /**
     * Keeps the input order, one marker per venue, so an empty list gives an empty list.
     */
    fun mapVenuesToOfferMapMarker(venues: List<Venue>): List<OffersMapMarkerData> {
        return venues.map { mapVenueToOfferMapMarker(it) }
    }
}
