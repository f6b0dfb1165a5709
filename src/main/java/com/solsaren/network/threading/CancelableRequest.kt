/*
 * Lets a caller stop a request and later ask whether it was stopped.
 */
package com.solsaren.network.threading

/**
 * A handle on a request in flight.
 */
interface CancelableRequest {

    val isCancelled: Boolean

    fun cancel()
}
