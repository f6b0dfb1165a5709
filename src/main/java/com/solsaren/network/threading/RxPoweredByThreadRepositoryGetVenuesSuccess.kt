package com.solsaren.network.threading

import dosh.core.model.feed.Venue
import rx.functions.Action1

/**
 * Passes each venue list unchanged to onSuccess as an RxJava Action1.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositoryGetVenuesSuccess<T>(private val onSuccess: (List<Venue>) -> Unit) :
    Action1<List<Venue>> by Action1(onSuccess)
