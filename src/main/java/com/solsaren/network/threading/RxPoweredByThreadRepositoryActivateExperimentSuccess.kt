/*
 * Adapts a Boolean callback to RxJava's Action1; call runs it synchronously on whichever thread
 * delivers the value.
 */
package com.solsaren.network.threading

import rx.functions.Action1

/**
 * Forwards the emitted Boolean to onSuccess unchanged, whether true or false.
 */
internal class RxPoweredByThreadRepositoryActivateExperimentSuccess<T>(
    private val onSuccess: (Boolean) -> Unit
) : Action1<Boolean> {
    override fun call(b: Boolean) = onSuccess(b)
}
