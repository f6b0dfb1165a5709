/*
 * Adapts a RemoveLinkedCardResponse callback to RxJava's Action1; call forwards the same instance
 * synchronously, on the thread that delivers it.
 */
package com.solsaren.network.threading

import dosh.core.model.RemoveLinkedCardResponse

import rx.functions.Action1

/**
 * Forwards the mapped RemoveLinkedCardResponse to onSuccess without changing it.
 */
internal class RxPoweredByThreadRepositoryDelinkCardSuccess<T>(
    private val onSuccess: (RemoveLinkedCardResponse) -> Unit
) : Action1<RemoveLinkedCardResponse> {
    override fun call(response: RemoveLinkedCardResponse) = onSuccess(response)
}
