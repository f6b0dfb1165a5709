/*
 * Runs session bookkeeping on a Looper thread, handling the integer codes posted through the
 * MessageDispatcher send methods against a SessionRegistry. Code 4 is a self-rescheduling tick
 * spaced delayMs apart. Removing a session (code 1) and clearing the sessions (code 10) re-arm it,
 * and codes 2, 3 and 9 can cancel it. Sensor and input codes go to the registry with their object
 * and Bundle, and code 5 destroys the registry and quits the looper.
 */
package io.telrovio.sdk.internal.dispatch

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import io.telrovio.sdk.Logger
import io.telrovio.sdk.internal.session.TelrovioSession2
import io.telrovio.sdk.internal.session.SessionRegistry
import io.telrovio.sdk.json.JsonMessage

internal class SessionDispatcher(
    looper: Looper,
    private val delayMs: Long,
    private val sessionRegistry: SessionRegistry,
) : MessageDispatcher {
    override val handler: Handler

    override fun sendEmpty(type: Int): Boolean {
        return MessageDispatcher.DispatchHelper.sendDefault(
            this,
            type,
            null,
            6
        )
    }

    /**
     * The result is false for unknown codes, and for codes 1 and 2 whose obj is not a
     * TelrovioSession2.
     */
    override fun handleMessage(msg: Message): Boolean {
        // It stays true for every handled code, so the Handler skips its own handleMessage.
        var flush = true
        when (msg.what) {
            // periodic tick, re-armed while the registry reports work
            4 -> {
                // A non-zero result from attachHandler keeps the tick going, and the hasMessages
                // check keeps at most one tick queued.
                if (sessionRegistry.attachHandler(handler) != 0 &&
                    !handler.hasMessages(4)
                ) {
                    val message = Message.obtain()
                    message.what = 4
                    handler.sendMessageDelayed(message, delayMs)
                }
            }
            // shut down and quit the looper
            5 -> {
                sessionRegistry.attachHandler(handler)
                sessionRegistry.destroy()
                // quitSafely lets messages that are already due run before the looper stops; older
                // releases can only quit at once and drop pending messages.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    handler.looper.quitSafely()
                } else {
                    handler.looper.quit()
                }
            }
            1 -> {
                val session = msg.obj as? TelrovioSession2 ?: return false
                try {
                    check(!session.inProgress())
                } catch (e: IllegalStateException) {
                    // a session still in progress is removed anyway
                }
                sessionRegistry.removeSession(session)
                // Removing a session arms a tick if none is pending.
                if (!handler.hasMessages(4)) {
                    val message = Message.obtain()
                    message.what = 4
                    handler.sendMessageDelayed(message, delayMs)
                }
            }
            2 -> {
                val session = msg.obj as? TelrovioSession2 ?: return false
                // The tick is cancelled only when this session is in progress, is first in the
                // registry and a tick is queued.
                if (session.inProgress() && sessionRegistry.indexOfSession(session) == 0
                    && handler.hasMessages(4)
                ) {
                    handler.removeMessages(4)
                }
                // Stopped or due: a session still held ends here (final bundle, onSessionEnded).
                if (sessionRegistry.indexOfSession(session) >= 0) {
                    sessionRegistry.removeSession(session)
                }
            }
            3 -> {
                // The same tick check as code 2 is applied to each registered session before the
                // whole registry is destroyed.
                val iterator = sessionRegistry.sessions.iterator()
                while (iterator.hasNext()) {
                    val session = iterator.next()
                    if (session.inProgress() && sessionRegistry.indexOfSession(session) == 0
                        && handler.hasMessages(4)
                    ) {
                        handler.removeMessages(4)
                    }
                }
                // Every session ends with its final bundle.
                sessionRegistry.destroy()
            }
            // sensor and input data
            6, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
            -> {
                // peekData passes the Bundle, or null, without creating an empty one.
                sessionRegistry.dispatchEvent(msg.what, msg.obj, msg.peekData())
            }
            10 -> {
                // Clearing is followed by the same re-arm rule as the tick.
                sessionRegistry.clearSessions()
                if (sessionRegistry.attachHandler(handler) != 0
                    && !handler.hasMessages(4)
                ) {
                    val message = Message.obtain()
                    message.what = 4
                    handler.sendMessageDelayed(message, delayMs)
                }
            }
            // stop pending ticks and timed messages
            9 -> {
                sessionRegistry.attachHandler(handler)
                handler.removeMessages(4)
                handler.removeMessages(2)
            }
            else -> {
                // Returning false lets the Handler fall back to its own handleMessage.
                flush = false
                Logger.logw("Dispatcher", "Found an unsupported message.")
            }
        }
        return flush
    }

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
     * Posts code 2 for an absolute uptime in milliseconds, as Handler.sendMessageAtTime expects;
     * handleMessage then ends that session if the registry still holds it.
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
        // The Handler uses this object as its callback, so every message, queued or dispatched
        // directly, reaches handleMessage on the looper's thread.
        handler = Handler(looper, this)
    }
}
