/*
 * cancel() does nothing, so isCancelled stays false for the object's lifetime.
 */
package com.solsaren.network.threading

/**
 * Returned where there is no request to cancel.
 */
class NonCancelableRequest : CancelableRequest {

    override val isCancelled: Boolean = false

    override fun cancel() {}
}
