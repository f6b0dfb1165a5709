/*
 * An RxJava Action1<Boolean> over a Kotlin lambda; call runs it synchronously and keeps no other
 * state.
 */
package com.solsaren.network.threading

import rx.functions.Action1

/**
 * Hands the emitted Boolean to onSuccess as is, including false.
 */
internal class RxPoweredByThreadRepositoryActivateSlideToRevealOfferSuccess<T>(
    private val onSuccess: (Boolean) -> Unit
) : Action1<Boolean> {
    override fun call(b: Boolean) = onSuccess(b)
}
