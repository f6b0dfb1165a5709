/*
 * Keeps the list of live sessions and ties each one to the consumer pool and the listener. A
 * session entering through removeSession is added, flushed, registered under each of its item
 * codes and announced. Every way out goes through finish: a second removeSession call, a tick that
 * finds the session not recording, clearSessions or destroy. getSessions hands out the live list
 * itself.
 */
package io.telrovio.sdk.internal.session

import android.content.Context
import android.os.Bundle
import android.os.Handler
import io.telrovio.sdk.base.TelrovioBase.SessionEventListener
import io.telrovio.sdk.internal.consumer.ConsumerPool
import io.telrovio.sdk.model.SessionMetadata

/**
 * Keeps the running sessions; every member runs on the dispatch thread (SessionDispatcher), except
 * createSession in the subclass.
 */
internal abstract class SessionManagerBase(
    context: Context,
    private val consumerPool: ConsumerPool,
    private val listener: SessionEventListener,
) : SessionRegistry {

    val sessionMetadata = SessionMetadata()

    private val sessionList = mutableListOf<TelrovioSession2>()

    /**
     * A new session (message 1) is added and started; a session already held (message 1 for a
     * session still in progress, message 2 when it is stopped or its time is up) is ended.
     */
    override fun removeSession(session: TelrovioSession2) {
        if (sessionList.contains(session)) {
            finish(session)
            return
        }
        sessionList.add(session)
        session.flush()
        session.items.forEach { consumerPool.addConsumer(it as Int, session) }
        listener.onSessionStarted(session)
    }

    /**
     * Sensor and input codes go to the sessions that asked for them; 16 to 19 (viewport, app
     * lifecycle, permission and custom events) go to every session.
     */
    override fun dispatchEvent(what: Int, obj: Any?, data: Bundle?) {
        // A null payload is dropped before any session sees it.
        obj ?: return
        // Loops over a copy, so the list may change while events are delivered without breaking
        // the loop.
        for (session in sessionList.toList()) {
            if (what in 16..19 || session.items.contains(what)) {
                session.onEvent(what, obj, data)
            }
        }
    }

    /**
     * One tick: each recording session hands over its bundle; a session whose time is up gets its
     * final bundle and ends. Returns the number of sessions still running (0 stops the ticks).
     */
    override fun attachHandler(handler: Handler): Int {
        // Iterates a copy because finish removes from sessionList inside the loop. For example,
        // three sessions with one not recording end the tick with 2 returned.
        for (session in sessionList.toList()) {
            if (session.isRecording()) {
                session.setPaused(false)
            } else {
                finish(session)
            }
        }
        return sessionList.size
    }

    override fun destroy() {
        sessionList.toList().forEach { finish(it) }
    }

    override fun indexOfSession(session: TelrovioSession2): Int = sessionList.indexOf(session)

    /**
     * Drops sessions that are no longer in progress.
     */
    override fun clearSessions() {
        sessionList.filter { !it.inProgress() }.forEach { finish(it) }
    }

    override fun getSessions(): MutableList<TelrovioSession2> = sessionList

    /**
     * Pausing and ending come before removal, and the listener is told last, after the consumers
     * are gone.
     */
    private fun finish(session: TelrovioSession2) {
        session.setPaused(true)
        session.end()
        sessionList.remove(session)
        session.items.forEach { consumerPool.removeConsumer(it as Int, session) }
        listener.onSessionEnded(session)
    }
}
