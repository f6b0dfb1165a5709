// Stand-in for ReKotlin (org.rekotlin), a redux library that no registry serves: a listener of a store.
package org.rekotlin

/** Told the store's state on subscribing and after each dispatched action. */
interface StoreSubscriber<in S> {
    fun newState(state: S)
}
