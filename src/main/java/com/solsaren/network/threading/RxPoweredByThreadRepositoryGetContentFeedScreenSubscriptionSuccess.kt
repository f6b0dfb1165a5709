package com.solsaren.network.threading

import dosh.core.model.feed.ContentFeedScreenResponse
import rx.functions.Action1

/**
 * Passes each screen response unchanged to onSuccess as an RxJava Action1.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositoryGetContentFeedScreenSubscriptionSuccess<T>(private val onSuccess: (ContentFeedScreenResponse) -> Unit) :
    Action1<ContentFeedScreenResponse> by Action1(onSuccess)
