/*
 * Carries the single string value returned by a ping.
 */
package com.solsaren.network.threading

data class PingResponse(val ping : String)
