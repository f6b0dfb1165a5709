package dosh.core.arch.redux.middleware

import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.Action

class PoweredByBrandMiddleware(private val iGlobalPreferences: IGlobalPreferences) : Middleware<PoweredByAppState> {

    override fun invoke(dispatchFunction: DispatchFunction, stateFunction: () -> PoweredByAppState?): (DispatchFunction) -> DispatchFunction {
        // State is never read, so the action is forwarded even when stateFunction returns null.
        return { next ->
            { action ->
                // call next action
                next(action)

                // Runs after next, so the preference is removed once reducers have processed
                // UserCleared.
                if (action is SessionAction.UserCleared) {
                    iGlobalPreferences.remove("dosh_ack_button")
                }
            }
        }
    }
}
