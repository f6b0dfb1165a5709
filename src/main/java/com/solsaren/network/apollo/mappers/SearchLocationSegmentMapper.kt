/*
 * Turns a geocode lookup response into grouped search locations. fromNullable maps each result
 * segment to a titled SearchLocationSegment. Each entry in a segment goes through from(Result1),
 * which converts the geocode type with from(GeocodeType) and wraps the latitude and longitude in a
 * Location. A null response, fragment or results list yields an empty list rather than null.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.Location
import dosh.core.model.SearchLocation
import dosh.core.model.SearchLocationPOIType
import dosh.core.model.SearchLocationSegment
import dosh.schema.model.authed.GeocodeLookupQuery
import dosh.schema.model.authed.fragment.GeocodeLookupResults
import dosh.schema.model.authed.type.GeocodeType

object SearchLocationSegmentMapper {
    fun fromNullable(data: GeocodeLookupQuery.GeocodeLookup.Fragments?): List<SearchLocationSegment> {
        return data?.geocodeLookupResults()?.results()?.map { segment ->
            SearchLocationSegment(
                    segment.title(),
                    segment.results().map { SearchLocationSegmentMapper.from(it) }
            )
        } ?: emptyList()
    }

    fun from(data: GeocodeLookupResults.Result1): SearchLocation {
        // Arguments are positional, so they must follow SearchLocation's parameter order: name,
        // type, coordinates, description, id.
        return SearchLocation(
                data.name(),
                SearchLocationSegmentMapper.from(data.type()),
                Location(data.location().lat(), data.location().lng()),
                data.description(),
                data.id()
        )
    }

    /**
     * Any geocode type not listed, including values unknown to this client, becomes UNKNOWN
     * instead of failing.
     */
    fun from(data: GeocodeType): SearchLocationPOIType {
        return when(data){
            GeocodeType.COUNTRY -> SearchLocationPOIType.COUNTRY
            GeocodeType.CITY -> SearchLocationPOIType.CITY
            GeocodeType.REGION -> SearchLocationPOIType.REGION
            GeocodeType.NEIGHBORHOOD -> SearchLocationPOIType.NEIGHBORHOOD
            GeocodeType.POSTAL_CODE -> SearchLocationPOIType.POSTAL_CODE
            GeocodeType.AIRPORT -> SearchLocationPOIType.AIRPORT
            GeocodeType.HOTEL -> SearchLocationPOIType.HOTEL
            GeocodeType.ADDRESS -> SearchLocationPOIType.ADDRESS
            else -> SearchLocationPOIType.UNKNOWN
        }
    }
}
