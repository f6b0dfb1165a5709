/*
 * Handles only code 1 on its looper, registering the TelrovioCallback carried in the message with
 * the session manager's callback registry; its send methods share DispatchHelper with
 * SessionDispatcher.
 */
package io.telrovio.sdk.internal.dispatch

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import io.telrovio.sdk.callback.TelrovioCallback
import io.telrovio.sdk.internal.session.CallbackSessionRegistry
import io.telrovio.sdk.internal.session.SessionManager
import io.telrovio.sdk.json.JsonMessage

internal class TelrovioDispatcher(looper: Looper, coreSessionManager: SessionManager) :
    MessageDispatcher {
    /**
     * It is held through its CallbackSessionRegistry type, so this class only registers callbacks.
     */
    private val coreSession: CallbackSessionRegistry = coreSessionManager
    override val handler: Handler

    override fun sendEmpty(type: Int): Boolean {
        return MessageDispatcher.DispatchHelper.sendDefault(
            this,
            type,
            null,
            6
        )
    }

    override fun handleMessage(msg: Message): Boolean {
        return when (msg.what) {
            1 -> {
                // Code 1 must carry a TelrovioCallback; any other object throws
                // ClassCastException. Returning false for other codes lets the Handler run its own
                // handleMessage.
                val callback = msg.obj as TelrovioCallback
                coreSession.registerCallback(callback)
                true
            }
            else -> false
        }
    }

    /**
     * Called on the looper's thread, the message is handled at once; from any other thread it is
     * queued.
     */
    override fun sendJson(what: Int, obj: JsonMessage, bundle: Bundle): Boolean {
        return MessageDispatcher.DispatchHelper.send(this, what, obj, bundle)
    }

    override fun sendObject(type: Int, obj: Any): Boolean {
        return MessageDispatcher.DispatchHelper.sendDefault(
            this,
            type,
            obj,
            4
        )
    }

    /**
     * Posts code 2 at an absolute uptime; handleMessage here returns false for it, which leaves it
     * to the Handler's own handleMessage.
     */
    override fun sendAtTime(time: Long, obj: Any?): Boolean {
        val message = Message.obtain()
        message.what = 2
        if (obj != null) {
            message.obj = obj
        }
        return handler.sendMessageAtTime(message, time)
    }

    init {
        // Built on the given looper with this object as callback, so callbacks are registered on
        // that looper's thread.
        handler = Handler(looper, this)
    }
}
