/*
 * An RxJava Action1<Throwable> around an error lambda; each call invokes it once, on the calling
 * thread.
 */
package com.solsaren.network.threading

import rx.functions.Action1

/**
 * Forwards the stream's error to onError as received, without wrapping.
 */
internal class RxPoweredByThreadRepositoryGetAppConfigurationError<T>(private val onError: (Throwable) -> Unit) :
    Action1<Throwable> {
    override fun call(e: Throwable) = onError(e)
}
