/*
 * Extends AuthenticationMiddleware, keeping all of its handling of other actions and adding one
 * step: after a user configuration error, the cached events are dispatched from the current state.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.BaseThreadRepository
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action
import org.rekotlin.DispatchFunction

class PoweredByAuthenticationMiddleware(
    baseThreadRepository: BaseThreadRepository,
    globalPreferences: IGlobalPreferences,
    featureTranslator: FeatureTranslator,
    rootStateTranslator: RootStateTranslator
) : AuthenticationMiddleware(
    baseThreadRepository,
    globalPreferences,
    featureTranslator,
    rootStateTranslator
) {
    override fun handleOtherAction(
        action: Action,
        safeState: BaseAppState,
        dispatch: DispatchFunction
    ) {
        // The parent's handling runs first, so its effects for this action come before the cached
        // events are dispatched.
        super.handleOtherAction(action, safeState, dispatch)

        when (action) {
            is SessionAction.UserConfigurationError -> {
                dispatchCachedEvents(safeState, dispatch)
            }
        }
    }
}
