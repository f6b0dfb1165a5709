// Stand-in for ReKotlin (org.rekotlin), a redux library that no registry serves: the function types of a store.
package org.rekotlin

/** Hands an action to a store (or to the next step of its middleware chain). */
typealias DispatchFunction = (Action) -> Unit

/** Returns the state that results from an action; a null state means the store is starting up. */
typealias Reducer<S> = (action: Action, state: S?) -> S

/**
 * Given the store's dispatch and a way to read its state, wraps the next step of the chain
 * into a dispatch function of its own.
 */
typealias Middleware<S> = (DispatchFunction, () -> S?) -> (DispatchFunction) -> DispatchFunction
