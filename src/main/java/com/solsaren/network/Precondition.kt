/*
 * Base for request prerequisites whose state is tracked separately for each handler, keyed by that
 * handler's hash code.
 */
package com.solsaren.network

import java.util.concurrent.ConcurrentHashMap

/**
 * Something a request needs before it is sent. A PreconditionHandler checks preconditions in
 * priority order (lower first) and waits for the callback it put in [finished] under its hash code.
 */
abstract class Precondition {

    abstract val priority: Int

    /**
     * A concurrent map, so callbacks can be stored and removed from different threads.
     */
    val finished: MutableMap<Int, () -> Unit> = ConcurrentHashMap()

    abstract fun isSatisfied(handlerHashCode: Int): Boolean

    abstract fun resolvePrecondition(handlerHashCode: Int)
}
