/*
 * Redux middleware that turns offer-map and location-search actions into network calls and feeds
 * the results back into the store as response or error actions. Each action is first passed down
 * the chain with next and then inspected. Map-venue requests resolve a location and an endpoint
 * through the translator before asking the repository. Location searches go through
 * searchLocations, and everything else reaches the overridable handleOtherAction hook. Results
 * come back through the store-level dispatch, so they travel the whole middleware chain again.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.BaseThreadRepository
import dosh.core.arch.redux.translator.OffersTranslator
import dosh.core.redux.action.OffersActions
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

open class OffersMiddleware(
    private val networkAPI: BaseThreadRepository,
    private val offersTranslator: OffersTranslator
) : Middleware<BaseAppState> {

    override operator fun invoke(
        dispatch: DispatchFunction,
        state: () -> BaseAppState?
    ): (DispatchFunction) -> DispatchFunction {
        // The state is read once, before next runs, so the translators below see the snapshot from
        // before reducers handled this action. If state() returns null, the action is neither
        // forwarded nor handled.
        return { next ->
            { action ->
                state()?.let { state ->
                    next(action)
                    when (action) {
                        is OffersActions.MapVenues -> {
                            // An explicit location on the action wins; otherwise the user's last
                            // known location is taken from state.
                            val location = action.location ?: offersTranslator.getUsersLastKnowLocation(state)
                            val endpoint = offersTranslator.getEndPoint(state)
                            networkAPI.getVenues(
                                search = action.search,
                                categories = action.categories,
                                location = location,
                                endPoint = endpoint,
                                onSuccess = { venues ->
                                    dispatch(
                                        OffersActions.MapVenuesResponse(venues)
                                    )
                                },
                                onError = { throwable ->
                                    dispatch(OffersActions.MapVenuesError(throwable))
                                }
                            )
                        }
                        is OffersLocationSearchAction.SearchLocationAction -> {
                            searchLocations(action, state, dispatch)
                        }
                        else -> handleOtherAction(action, state, dispatch)
                    }
                }
            }
        }
    }

    private fun searchLocations(
        action: OffersLocationSearchAction.SearchLocationAction,
        state: BaseAppState,
        dispatch: DispatchFunction
    ) {
        // Empty search text skips the network and answers at once with an empty list, carrying the
        // same feedNavigationAction that a real response would.
        if (action.text.isEmpty()) {
            dispatch(
                OffersLocationSearchAction.SearchLocationResponseAction(
                    action.feedNavigationAction,
                    listOf()
                )
            )
            return
        }

        val endpoint = offersTranslator.getEndPoint(state)
        networkAPI.searchLocation(
            endPoint = endpoint,
            text = action.text,
            onSuccess = {
                dispatch(
                    OffersLocationSearchAction.SearchLocationResponseAction(
                        action.feedNavigationAction,
                        it
                    )
                )
            },
            onError = { throwable ->
                dispatch(
                    OffersLocationSearchAction.SearchLocationErrorAction(
                        action.feedNavigationAction,
                        throwable
                    )
                )
            }
        )
    }

    /**
     * Extension point for subclasses; the base version ignores every action it receives.
     */
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: DispatchFunction) {}
}
