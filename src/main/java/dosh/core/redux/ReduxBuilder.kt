/*
 * Contract for building a store of state T from a reducer, an initial state and middleware.
 */
package dosh.core.redux

import org.rekotlin.Middleware
import org.rekotlin.Reducer
import org.rekotlin.StateType
import org.rekotlin.StoreType

internal interface ReduxBuilder<T : StateType> {
    fun build(reducer: Reducer<T>, appState: T, middleware: List<Middleware<T>>): StoreType<T>
}
