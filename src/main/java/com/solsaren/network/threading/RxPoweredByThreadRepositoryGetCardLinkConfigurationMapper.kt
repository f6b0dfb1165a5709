/*
 * A stateless RxJava Func1 for a map step that returns the mapper's nullable result untouched. The
 * Success action that accepts CardLinkConfiguration? reports a null as an error.
 */
package com.solsaren.network.threading

import com.solsaren.network.apollo.mappers.CardLinkConfigurationMapper

import dosh.core.model.CardLinkConfiguration
import dosh.schema.model.authed.GetCardLinkConfigurationQuery

import rx.functions.Func1

/**
 * Maps the whole query data, not a single field. The result may be null.
 */
internal object RxPoweredByThreadRepositoryGetCardLinkConfigurationMapper :
    Func1<GetCardLinkConfigurationQuery.Data, CardLinkConfiguration?> {
    override fun call(data: GetCardLinkConfigurationQuery.Data) =
        CardLinkConfigurationMapper.fromGetCardLinkConfigurationQueryData(data)
}
