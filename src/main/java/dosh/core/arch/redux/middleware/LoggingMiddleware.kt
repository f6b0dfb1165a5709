/*
 * Logs each action's simple class name at verbose level both before and after passing it to next.
 * The log pair brackets all work done downstream for that action.
 */
package dosh.core.arch.redux.middleware

import android.util.Log
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class LoggingMiddleware : Middleware<PoweredByAppState> {

    override fun invoke(
            dispatcher: DispatchFunction,
            state: () -> PoweredByAppState?
    ): (DispatchFunction) -> DispatchFunction = { next ->
        { action ->
            Log.v("DOSH-LOG", "Action Before: ${action.javaClass.simpleName}")
            next(action)
            Log.v("DOSH-LOG", "Action After: ${action.javaClass.simpleName}")
        }
    }

}
