/*
 * An RxJava Action1<Throwable> wrapping a Kotlin lambda; call invokes it once, synchronously, and
 * holds no other state.
 */
package com.solsaren.network.threading

import rx.functions.Action1

/**
 * Passes the stream's error straight to onError, with no wrapping.
 */
internal class RxPoweredByThreadRepositoryDelinkCardError<T>(
    private val onError: (Throwable) -> Unit
) : Action1<Throwable> {
    override fun call(e: Throwable) = onError(e)
}
