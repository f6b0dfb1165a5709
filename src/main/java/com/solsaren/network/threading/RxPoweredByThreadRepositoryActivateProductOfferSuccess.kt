/*
 * Reads only the activateProductOffer success flag and runs exactly one callback per call. The
 * rest of the mutation data is dropped, so onSuccess receives no payload.
 */
package com.solsaren.network.threading

import dosh.schema.model.authed.ActivateProductOfferMutation

import rx.functions.Action1

internal class RxPoweredByThreadRepositoryActivateProductOfferSuccess<T>(
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit
) : Action1<ActivateProductOfferMutation.Data> {
    override fun call(data: ActivateProductOfferMutation.Data) {
        if (data.activateProductOffer().success()) {
            onSuccess()
        } else {
            // A false success flag becomes a failure with a bare, messageless Throwable.
            onError(Throwable())
        }
    }
}
