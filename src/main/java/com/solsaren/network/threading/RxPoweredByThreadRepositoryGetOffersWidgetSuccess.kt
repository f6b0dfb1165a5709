package com.solsaren.network.threading

import dosh.core.model.OffersWidgetResponse
import rx.functions.Action1

/**
 * Passes each widget response unchanged to onSuccess as an RxJava Action1.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositoryGetOffersWidgetSuccess<T>(private val onSuccess: (OffersWidgetResponse) -> Unit) :
    Action1<OffersWidgetResponse> by Action1(onSuccess)
