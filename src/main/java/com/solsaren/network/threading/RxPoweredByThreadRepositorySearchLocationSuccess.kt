package com.solsaren.network.threading

import dosh.core.model.SearchLocation
import rx.functions.Action1

/**
 * Passes each location list unchanged to onSuccess as an RxJava Action1.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositorySearchLocationSuccess<T>(private val onSuccess: (List<SearchLocation>) -> Unit) :
    Action1<List<SearchLocation>> by Action1(onSuccess)
