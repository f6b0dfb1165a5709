package com.solsaren.network.threading

import dosh.schema.model.authed.PingQuery
import rx.functions.Action1

/**
 * Wraps ping() in a PingResponse. A null ping() throws NullPointerException, so onSuccess is not
 * called.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositoryTestUserAuthTokenSuccess<T>(private val onSuccess: (PingResponse) -> Unit) :
    Action1<PingQuery.Data> by Action1<PingQuery.Data>({ pingResponse ->
        onSuccess(PingResponse(pingResponse.ping()!!))
    })
