/*
 * Converts an analytic property fragment's key and value into the core Analytic model.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.core.model.feed.Analytic
import dosh.schema.model.authed.fragment.AnalyticPropertyDetails

object AnalyticMapper {

    fun from(data: AnalyticPropertyDetails) : Analytic
        = Analytic(data.key(), data.value())
}
