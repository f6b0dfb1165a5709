package com.solsaren.network

import dosh.core.Location
import dosh.schema.model.authed.type.GeoPointInput

/**
 * Converts a Kotlin [Location] into a GraphQL [GeoPointInput]
 */
fun Location.toGeoPointInput(): GeoPointInput = GeoPointInput
    .builder()
    .lat(lat)
    .lng(lon)
    .build()
