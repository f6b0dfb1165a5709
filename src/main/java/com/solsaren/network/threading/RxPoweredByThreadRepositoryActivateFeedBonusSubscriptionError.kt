/*
 * An RxJava Action1<Throwable> over a Kotlin lambda; it keeps no state besides that lambda and
 * runs it synchronously.
 */
package com.solsaren.network.threading

import rx.functions.Action1

/**
 * Hands the stream's error to onError exactly as received.
 */
internal class RxPoweredByThreadRepositoryActivateFeedBonusSubscriptionError<T>(
    private val onError: (Throwable) -> Unit
) : Action1<Throwable> {
    override fun call(e: Throwable) {
        onError(e)
    }
}
