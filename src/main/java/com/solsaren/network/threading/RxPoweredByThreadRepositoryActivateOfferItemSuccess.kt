/*
 * Adapts a no-argument Kotlin lambda to RxJava's Action0; each call runs it once, synchronously.
 */
package com.solsaren.network.threading

import rx.functions.Action0

/**
 * Runs onSuccess once the completion signal arrives; no value is delivered.
 */
internal class RxPoweredByThreadRepositoryActivateOfferItemSuccess(
    private val onSuccess: () -> Unit
) : Action0 {
    override fun call() = onSuccess()
}
