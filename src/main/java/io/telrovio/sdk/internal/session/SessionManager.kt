/*
 * Creates TelrovioSession instances that share the manager's session metadata and constructor
 * callback. It can also push a new callback to sessions it already holds.
 */
package io.telrovio.sdk.internal.session

import android.content.Context
import io.telrovio.sdk.base.TelrovioBase.SessionEventListener
import io.telrovio.sdk.callback.TelrovioCallback
import io.telrovio.sdk.config.SDKConfig
import io.telrovio.sdk.config.SessionConfig
import io.telrovio.sdk.internal.consumer.ConsumerPool
import io.telrovio.sdk.internal.dispatch.MessageDispatcher

internal class SessionManager(
    context: Context,
    consumerPool: ConsumerPool,
    listener: SessionEventListener,
    private val callback: TelrovioCallback?,
) : SessionManagerBase(context, consumerPool, listener), CallbackSessionRegistry {
    override fun createSession(
        dispatcher: MessageDispatcher,
        startTimeMs: Long,
        sdkConfig: SDKConfig,
        sessionConfig: SessionConfig?,
        connectedIds: List<String>?,
        journeyId: String,
    ): TelrovioSession {
        // Sessions get the callback given at construction, not one passed later to
        // registerCallback.
        return TelrovioSession(
            dispatcher, startTimeMs, sdkConfig, sessionConfig, connectedIds,
            journeyId, sessionMetadata, callback,
        )
    }

    override fun registerCallback(callback: TelrovioCallback) {
        // Iterating a copy keeps the loop unaffected if `sessions` changes while callbacks are
        // set; sessions that are not CallbackSession are skipped.
        for (rawSession in sessions.toList()) {
            if (rawSession is CallbackSession) {
                rawSession.setCallback(callback)
            }
        }
    }
}
