/*
 * Bridges RxJava's no-argument Action0 to a lambda that takes Unit, so a completion fits a
 * one-argument callback signature.
 */
package com.solsaren.network.threading

import rx.functions.Action0

internal class RxPoweredByThreadRepositoryActivateFeedBonusSubscriptionSuccess(
    private val onSuccess: (Unit) -> Unit
) : Action0 {
    /**
     * Completion carries no value, so the callback is invoked with Unit.
     */
    override fun call() {
        onSuccess(Unit)
    }
}
