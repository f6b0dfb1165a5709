/*
 * Starts the powered-by repository's precondition setup each time a session token fetcher update
 * passes through the store. This runs only after the action has gone on to the next middleware and
 * the reducers.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.RxPoweredByThreadRepository
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/**
 * To initialize anything ready to be used, based on events
 */
class InitializationMiddleware(internal val rxPoweredByThreadRepository: RxPoweredByThreadRepository
        ) : Middleware<PoweredByAppState> {
    override fun invoke(dispatcher: DispatchFunction, state: () -> PoweredByAppState?): (DispatchFunction) -> DispatchFunction {
        return { next ->
            { action ->
                next(action)

                // The setup is skipped when no state is available yet, but the action has still
                // been forwarded.
                state()?.let {
                    when (action) {
                        is SessionAction.SessionTokenFetcherUpdated -> rxPoweredByThreadRepository.initializePreconditions()
                        else -> Unit
                    }
                }
            }
        }
    }
}
