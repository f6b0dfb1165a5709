package com.solsaren.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Collections

class PreconditionHandlerTest {

    private val resolved = Collections.synchronizedList(mutableListOf<String>())

    private inner class Fake(val name: String, override val priority: Int, val answers: Boolean) : Precondition() {
        override fun isSatisfied(handlerHashCode: Int) = false
        override fun resolvePrecondition(handlerHashCode: Int) {
            resolved.add(name)
            if (answers) Thread { finished[handlerHashCode]?.invoke() }.start()
        }
    }

    @Test
    fun resolvesByPriorityAndStopsAtTheFirstTimeout() {
        val timedOut = mutableListOf<Precondition>()
        val session = Fake("session", 1, answers = false)
        val token = Fake("token", 0, answers = true)
        val handler = PreconditionHandler(listOf(session, token)) { timedOut.add(it) }

        // The token (priority 0) goes first although it is listed second; the session never
        // answers, so the handler gives up after its 30 seconds.
        assertFalse(handler.handlePreconditions())
        assertEquals(listOf("token", "session"), resolved)
        assertEquals(listOf<Precondition>(session), timedOut)
    }
}
