package com.solsaren.network.threading

import rx.functions.Action1

/**
 * Passes each error unchanged to onError as an RxJava Action1.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositoryGetTransferInfoError<T>(private val onError: (Throwable) -> Unit) :
    Action1<Throwable> by Action1(onError)
