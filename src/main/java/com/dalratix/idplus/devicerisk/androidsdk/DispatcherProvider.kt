/*
 * Declares three coroutine dispatchers, main, io and default, that any implementation must supply.
 */
package com.dalratix.idplus.devicerisk.androidsdk

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
