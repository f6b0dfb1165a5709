/*
 * Builds a SessionManager and, alongside it, a TelrovioDispatcher on the given looper that drives
 * that manager. The optional callback given at construction is passed to each manager.
 */
package io.telrovio.sdk.internal.session

import android.content.Context
import android.os.Looper
import io.telrovio.sdk.base.TelrovioBase.SessionEventListener
import io.telrovio.sdk.callback.TelrovioCallback
import io.telrovio.sdk.internal.consumer.ConsumerPool
import io.telrovio.sdk.internal.dispatch.TelrovioDispatcher

internal class SessionFactory(private val callback: TelrovioCallback?) : SessionFactory2 {
    internal var dispatchLoop: TelrovioDispatcher? = null

    override fun create(
        context: Context,
        consumerPool: ConsumerPool,
        dispatchThreadLooper: Looper,
        listener: SessionEventListener,
    ): SessionManager {
        val sessionManager = SessionManager(context, consumerPool, listener, callback)
        // Each call replaces the stored dispatcher, so only the most recently created manager's
        // dispatcher is kept here.
        dispatchLoop = TelrovioDispatcher(dispatchThreadLooper, sessionManager)

        return sessionManager
    }
}
