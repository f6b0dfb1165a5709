/*
 * Adapts a callback taking a nullable ContentFeed to RxJava's Action1; each call forwards the
 * value once, synchronously, on the thread that calls it.
 */
package com.solsaren.network.threading

import dosh.core.model.feed.ContentFeed

import rx.functions.Action1

internal class RxPoweredByThreadRepositoryGetContentFeedNextPageSubscriptionSuccess<T>(
    private val onSuccess: (ContentFeed?) -> Unit
) : Action1<ContentFeed?> {
    /**
     * A null feed goes to onSuccess as is and is not treated as an error.
     */
    override fun call(feed: ContentFeed?) {
        onSuccess(feed)
    }
}
