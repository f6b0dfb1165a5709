/*
 * Redux middleware that passes each action on first, then, when state is present, turns a
 * Braintree configuration fetch request into a network call. The call's result comes back as a
 * success or error action. Any other action is handed to an overridable hook.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.BaseThreadRepository
import dosh.core.redux.action.CardVaultingAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action

open class CardVaultingMiddleware(private val networkAPI: BaseThreadRepository) : StatelessMiddlewareProtocol<BaseAppState> {
    override fun invoke(
        dispatch: (Action) -> Unit,
        state: () -> BaseAppState?
    ): (Dispatcher) -> Dispatcher = { next ->
        { action ->
            next(action)
            // With null state no branch runs, so even fetch requests are skipped.
            state()?.let { safeState ->
                when (action) {
                    is CardVaultingAction.FetchBraintreeConfiguration -> {
                        fetchConfiguration(dispatch)
                    }
                    else -> {
                        handleOtherAction(action, safeState, dispatch)
                    }
                }
            }
        }
    }

    /**
     * Subclasses override this to handle further actions; it gets every non-fetch action with
     * non-null state.
     */
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {
        // no op
    }

    private fun fetchConfiguration(dispatch: (Action) -> Unit) {
        // The first callback wraps the fetched configuration in a success action, and the second
        // wraps the error in an error action.
        networkAPI.getBraintreeConfiguration(
            {
                dispatch(CardVaultingAction.FetchBraintreeConfigurationSuccess(it))
            },
            {
                dispatch(CardVaultingAction.FetchBraintreeConfigurationError(it))
            }
        )
    }
}
