// Stand-in for ReKotlin (org.rekotlin), a redux library that no registry serves: what a store offers.
package org.rekotlin

interface StoreType<out S : StateType> {
    /** The current state. */
    val state: S

    /** The entry of the middleware chain: every action dispatched passes through it. */
    var dispatchFunction: DispatchFunction

    fun dispatch(action: Action)

    /** Adds a subscriber and tells it the current state at once. */
    fun subscribe(subscriber: StoreSubscriber<S>)

    fun unsubscribe(subscriber: StoreSubscriber<*>)
}
