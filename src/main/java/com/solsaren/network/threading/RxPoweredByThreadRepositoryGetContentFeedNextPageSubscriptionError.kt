package com.solsaren.network.threading

import rx.functions.Action1

/**
 * Passes each error unchanged to onError through RxJava's Action1 interface.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositoryGetContentFeedNextPageSubscriptionError<T>(private val onError: (Throwable) -> Unit) :
    Action1<Throwable> by Action1(onError)
