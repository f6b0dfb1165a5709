// Stand-in for ReKotlin (org.rekotlin), a redux library that no registry serves: the store.
package org.rekotlin

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds one state, changed only by running [reducer] on the actions dispatched to it. Each action first
 * passes the [middleware], the first element of the list first; the last one hands it to the reducer.
 * Subscribers are told the new state after each reduction (unless [automaticallySkipRepeats] is set and
 * the new state equals the old one). Everything runs on the thread that dispatches.
 */
open class Store<S : StateType>(
    private val reducer: Reducer<S>,
    state: S?,
    middleware: List<Middleware<S>> = emptyList(),
    private val automaticallySkipRepeats: Boolean = true
) : StoreType<S> {

    private object Init : Action

    private val lock = Any()
    private var isDispatching = false
    private val subscribers = CopyOnWriteArrayList<StoreSubscriber<S>>()

    /**
     * Without a given state the reducer runs directly on a private init action and skips the
     * middleware, whereas ReKotlin dispatches its init action through the chain.
     */
    final override var state: S = state ?: reducer(Init, null)
        private set

    final override var dispatchFunction: DispatchFunction = middleware
        .reversed()
        .fold({ action: Action -> reduce(action) }) { next, step ->
            step({ action -> dispatch(action) }, { this.state })(next)
        }

    private fun reduce(action: Action) {
        val previous: S
        val next: S
        synchronized(lock) {
            check(!isDispatching) { "An action was dispatched while the reducer was running: $action" }
            isDispatching = true
            try {
                previous = state
                next = reducer(action, previous)
                state = next
            } finally {
                isDispatching = false
            }
        }
        if (automaticallySkipRepeats && previous == next) return
        subscribers.forEach { it.newState(next) }
    }

    override fun dispatch(action: Action) {
        dispatchFunction(action)
    }

    override fun subscribe(subscriber: StoreSubscriber<S>) {
        if (subscribers.any { it === subscriber }) return
        subscribers.add(subscriber)
        subscriber.newState(state)
    }

    override fun unsubscribe(subscriber: StoreSubscriber<*>) {
        subscribers.removeAll { it === subscriber }
    }
}
