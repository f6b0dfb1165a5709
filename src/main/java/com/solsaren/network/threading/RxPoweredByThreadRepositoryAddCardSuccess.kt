/*
 * Adapts a LinkCardResponse callback to RxJava's Action1; the same response instance reaches
 * onSuccess, synchronously on the calling thread.
 */
package com.solsaren.network.threading

import dosh.core.model.LinkCardResponse

import rx.functions.Action1

/**
 * Passes the mapped LinkCardResponse on to onSuccess without changing it.
 */
internal class RxPoweredByThreadRepositoryAddCardSuccess<T>(
    private val onSuccess: (LinkCardResponse) -> Unit
) : Action1<LinkCardResponse> {
    override fun call(response: LinkCardResponse) = onSuccess(response)
}
