/*
 * Splits an optional configuration between two callbacks. let(onSuccess) yields Unit, which is
 * never null, so onError never runs after a successful delivery.
 */
package com.solsaren.network.threading

import dosh.core.model.CardLinkConfiguration

import rx.functions.Action1

internal class RxPoweredByThreadRepositoryGetCardLinkConfigurationSuccess<T>(
    private val onSuccess: (CardLinkConfiguration) -> Unit,
    private val onError: (Throwable) -> Unit
) : Action1<CardLinkConfiguration?> {
    override fun call(configuration: CardLinkConfiguration?) {
        // A null configuration is reported through onError as a bare, messageless Throwable.
        configuration?.let(onSuccess) ?: onError(Throwable())
    }
}
