/*
 * Takes raw BraintreeConfigurationQuery data and maps it inside call. The mapping therefore runs
 * on the thread that delivers the data. An exception from the mapper propagates out of call
 * without reaching onSuccess.
 */
package com.solsaren.network.threading

import com.solsaren.network.apollo.mappers.BraintreeConfigurationMapper

import dosh.core.model.BraintreeConfigurationResponse
import dosh.schema.model.authed.BraintreeConfigurationQuery

import rx.functions.Action1

internal class RxPoweredByThreadRepositoryGetBraintreeConfigurationSuccess<T>(private val onSuccess: (BraintreeConfigurationResponse?) -> Unit) :
    Action1<BraintreeConfigurationQuery.Data> {
    override fun call(data: BraintreeConfigurationQuery.Data) {
        // Braintree settings are mapped from the query's appConfiguration field. A null result
        // still reaches onSuccess.
        onSuccess(BraintreeConfigurationMapper.from(data.appConfiguration()))
    }
}
