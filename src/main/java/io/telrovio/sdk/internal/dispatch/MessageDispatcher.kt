/*
 * Defines a Handler-backed dispatcher whose send methods wrap a type code, an optional object and
 * an optional Bundle in a Message; DispatchHelper holds the send logic the implementations share.
 */
package io.telrovio.sdk.internal.dispatch

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import io.telrovio.sdk.json.JsonMessage

internal interface MessageDispatcher : Handler.Callback {
    val handler: Handler

    fun sendEmpty(type: Int): Boolean
    fun sendJson(type: Int, obj: JsonMessage, bundle: Bundle): Boolean
    fun sendObject(type: Int, obj: Any): Boolean
    fun sendAtTime(time: Long, obj: Any?): Boolean

    object DispatchHelper {
        fun sendDefault(
            dispatcher: MessageDispatcher,
            what: Int,
            obj: Any?,
            flags: Int,
        ): Boolean {
            // bit 2 of flags drops obj
            val data: Any? = if (flags and 2 != 0) null else obj
            return send(dispatcher, what, data, null)
        }

        fun send(
            dispatcher: MessageDispatcher,
            what: Int,
            obj: Any?,
            bundle: Bundle?,
        ): Boolean {
            val message = Message.obtain()
            message.what = what
            if (bundle != null) {
                message.data = bundle
            }
            if (obj != null) {
                message.obj = obj
            }
            // handled synchronously when already on the handler's thread
            return if (Looper.myLooper() == dispatcher.handler.looper) {
                dispatcher.handler.dispatchMessage(message)
                true
            } else {
                dispatcher.handler.sendMessage(message)
            }
        }
    }
}
