/*
 * Host hook called with a callback name and an optional, nullable context string.
 */
package com.solsaren.poweredby

/**
 * Set by the host app to handle the SDK callbacks it registered. Returns true when it handled the
 * callback, and the rewards screen then closes.
 */
interface DoshCallbackInterface {
    fun onCallBackTrigger(name: String, context: String?): Boolean
}
