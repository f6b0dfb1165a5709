/*
 * Exposes a ReduxBuilder for PoweredByAppState as a companion object, so the class name itself
 * serves as the builder; build wraps the reducer, state and middleware in a rekotlin Store.
 */
package dosh.core.redux

import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.Middleware
import org.rekotlin.Reducer
import org.rekotlin.StoreType
import org.rekotlin.Store

internal class PoweredByReduxBuilder {
    companion object : ReduxBuilder<PoweredByAppState> {
        override fun build(
            reducer: Reducer<PoweredByAppState>,
            appState: PoweredByAppState,
            middleware: List<Middleware<PoweredByAppState>>
        ): StoreType<PoweredByAppState> = Store(reducer, appState, middleware, false)
    }
}
