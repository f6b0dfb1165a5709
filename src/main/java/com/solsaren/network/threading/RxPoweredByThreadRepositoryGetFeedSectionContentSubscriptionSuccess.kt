package com.solsaren.network.threading

import dosh.core.model.feed.Content
import rx.functions.Action1

/**
 * Passes each content item unchanged to onSuccess as an RxJava Action1.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositoryGetFeedSectionContentSubscriptionSuccess<T>(private val onSuccess: (Content) -> Unit) :
    Action1<Content> by Action1(onSuccess)
