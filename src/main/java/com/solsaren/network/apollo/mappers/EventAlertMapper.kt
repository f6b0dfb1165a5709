/*
 * Converts a nullable list of event alert query results into core EventAlert models. The body goes
 * through FormattedTextMapper, and each event property becomes a name-value Pair. A null input
 * returns an empty list rather than null.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.events.EventAlert
import dosh.schema.model.authed.GetEventAlertsQuery

object EventAlertMapper {

    fun fromNullableEventAlertData(data: List<GetEventAlertsQuery.EventAlert>?): List<EventAlert> = data?.map {
        EventAlert(
            body = it.body().fragments().formattedTextDetails().let { formattedTextDetail ->
                FormattedTextMapper.fromFormattedTextDetails(formattedTextDetail)
            },
            duration = it.duration(),
            eventKey = it.eventKey(),
            eventProperties = it.eventProperties().map { property ->
                Pair(property.name(), property.value())
            },
            title = it.title(),
        )
    } ?: listOf()
}
