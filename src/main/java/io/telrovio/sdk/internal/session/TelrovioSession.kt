/*
 * Adds a replaceable, nullable callback to the shared session behaviour, which the manager can
 * swap through setCallback after creation.
 */
package io.telrovio.sdk.internal.session

import io.telrovio.sdk.callback.TelrovioCallback
import io.telrovio.sdk.config.SDKConfig
import io.telrovio.sdk.config.SessionConfig
import io.telrovio.sdk.internal.dispatch.MessageDispatcher
import io.telrovio.sdk.model.SessionMetadata

internal class TelrovioSession(
    dispatcher: MessageDispatcher,
    startTimeMs: Long,
    sdkConfig: SDKConfig,
    sessionConfig: SessionConfig?,
    connectedIds: List<String>?,
    journeyId: String,
    sessionMetadata: SessionMetadata,
    internal var callback: TelrovioCallback?,
) : AbstractSession(
    dispatcher,
    startTimeMs,
    sdkConfig,
    sessionConfig,
    connectedIds,
    journeyId,
    sessionMetadata
), CallbackSession {

    override fun setCallback(callback: TelrovioCallback) {
        // Overwrites any earlier callback, including one given at construction.
        this.callback = callback
    }

    override fun getRemoteId(onComplete: (String?) -> Unit) {
        // Completes at once on the caller's thread, always with a null id.
        onComplete(null)
    }
}
