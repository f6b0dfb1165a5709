/*
 * Checks a set of preconditions in priority order and blocks the calling thread until each
 * unsatisfied one reports it has finished or 30 seconds pass. The constructor sorts the list into
 * a priority queue. handlePreconditions drains a copy of that queue, so it can run again later.
 * Each precondition is keyed by this handler's hashCode, and it signals completion through its
 * finished callback, which releases a latch.
 */
package com.solsaren.network

import dosh.core.log.DoshLogger
import java.util.PriorityQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

open class PreconditionHandler(
    unorderedPreconditions: List<Precondition>,
    protected val onPreconditionTimeout: ((precondition: Precondition) -> Unit)? = null
) {

    protected val orderedPreconditions: PriorityQueue<Precondition>

    init {
        // Lower priority values come first; a missing precondition sorts last
        val comparator = Comparator<Precondition> { condition1, precondition ->
            condition1.priority.compareTo(precondition?.priority ?: Int.MAX_VALUE)
        }
        // With an empty list the queue gets no comparator, but no element is ever added or
        // compared.
        orderedPreconditions = if (unorderedPreconditions.isNotEmpty()) {
            PriorityQueue<Precondition>(unorderedPreconditions.size, comparator)
        } else {
            PriorityQueue()
        }

        unorderedPreconditions.forEach { orderedPreconditions.add(it) }
    }

    /**
     * Blocks the thread calling this function, waiting up to 30 seconds for each unsatisfied precondition.
     * Call from a background thread!
     */
    open fun handlePreconditions(): Boolean {
        // Polling a copy keeps orderedPreconditions whole; the sequence ends when poll returns
        // null. With priorities 3 and 1, the priority-1 precondition runs first.
        for (it in PriorityQueue<Precondition>(orderedPreconditions).let { queue -> generateSequence { queue.poll() } }) {
            if (!it.isSatisfied(hashCode())) {
                val latch = CountDownLatch(1)
                // The callback is registered before resolvePrecondition, so a precondition that
                // finishes synchronously counts down before await starts.
                it.finished[hashCode()] = { latch.countDown() }
                DoshLogger.d("Networking - " + it.javaClass + " precondition was not satisfied")
                it.resolvePrecondition(hashCode())
                // On timeout, the remaining preconditions are never checked.
                if (!latch.await(30, TimeUnit.SECONDS)) {
                    onPreconditionTimeout?.invoke(it)
                    return false
                }
            } else {
                DoshLogger.d("Networking - " + it.javaClass + " precondition was satisfied")
            }
        }
        // Also reached for an empty list.
        return true
    }

}
