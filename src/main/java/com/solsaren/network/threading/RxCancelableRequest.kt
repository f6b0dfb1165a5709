/*
 * Wraps an Rx Subscription as a CancelableRequest: cancel unsubscribes it, and isCancelled reports
 * whether it is unsubscribed; instances come only from the rxCancelableRequest extension.
 */
package com.solsaren.network.threading

import rx.Subscription

/**
 * A [CancelableRequest] backed by an Rx [Subscription]
 */
class RxCancelableRequest private constructor(
    private val subscription: Subscription
) : CancelableRequest {

    override val isCancelled: Boolean
        get() = subscription.isUnsubscribed

    override fun cancel() {
        subscription.unsubscribe()
    }

    companion object {
        fun Subscription.rxCancelableRequest() = RxCancelableRequest(this)
    }
}
