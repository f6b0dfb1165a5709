/*
 * Wraps a distance fragment's formatted text in a Distance, and returns null for null input.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.Distance
import dosh.schema.model.authed.fragment.DistanceDetails

object DistanceMapper {

    fun from(data: DistanceDetails?): Distance? {
        return data?.let {
            Distance(formatted = it.formatted())
        }
    }
}
