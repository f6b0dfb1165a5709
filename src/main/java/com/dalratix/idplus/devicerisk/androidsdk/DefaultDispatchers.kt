/*
 * Exposes the standard kotlinx coroutine dispatchers through DispatcherProvider; each getter reads
 * the library's shared dispatcher again on every access.
 */
package com.dalratix.idplus.devicerisk.androidsdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DefaultDispatchers : DispatcherProvider {
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val io: CoroutineDispatcher get() = Dispatchers.IO
    override val default: CoroutineDispatcher get() = Dispatchers.Default
}
