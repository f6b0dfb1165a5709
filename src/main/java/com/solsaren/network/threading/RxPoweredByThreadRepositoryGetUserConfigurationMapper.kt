package com.solsaren.network.threading

import com.solsaren.network.apollo.mappers.UserConfigurationMapper
import dosh.core.model.ConfigurationResponse
import dosh.schema.model.authed.GetUserConfigurationQuery
import rx.functions.Func1

/**
 * A single shared instance with no state, usable as a map step from query data to
 * ConfigurationResponse.
 */
@Suppress("UNCHECKED_CAST")
internal object RxPoweredByThreadRepositoryGetUserConfigurationMapper :
    Func1<GetUserConfigurationQuery.Data, ConfigurationResponse> by Func1<
        GetUserConfigurationQuery.Data,
        ConfigurationResponse>({ UserConfigurationMapper.convertConfigurations(it) })
