/*
 * Wraps a failure lambda as RxJava's Action1<Throwable>; call runs it synchronously on the calling
 * thread.
 */
package com.solsaren.network.threading

import rx.functions.Action1

/**
 * Hands the stream's error to onFailure exactly as received.
 */
internal class RxPoweredByThreadRepositoryGetAccountSummaryError<T>(private val onFailure: (Throwable) -> Unit) :
    Action1<Throwable> {
    override fun call(e: Throwable) = onFailure(e)
}
