/*
 * Takes raw AppConfigurationQuery data, not a mapped value. call reads appConfiguration() and runs
 * AppConfigurationMapper.from itself, so the mapping happens on the delivering thread and mapper
 * exceptions escape call.
 */
package com.solsaren.network.threading

import com.solsaren.network.apollo.mappers.AppConfigurationMapper

import dosh.core.model.AppConfigurationResponse
import dosh.schema.model.authed.AppConfigurationQuery

import rx.functions.Action1

internal class RxPoweredByThreadRepositoryGetAppConfigurationSuccess<T>(private val onSuccess: (AppConfigurationResponse?) -> Unit) :
    Action1<AppConfigurationQuery.Data> {
    override fun call(data: AppConfigurationQuery.Data) {
        // The mapped configuration is passed on as is; a null result still goes to onSuccess.
        onSuccess(AppConfigurationMapper.from(data.appConfiguration()))
    }
}
