/*
 * Middleware for the powered-by app state that passes each action down the chain and then performs
 * side effects. It clears a stored preference when the user is cleared. It also sends brand
 * favorite or unfavorite requests, whose outcomes return to the store as success or failure
 * actions keyed by brand id.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.BaseThreadRepository
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.redux.action.FavoriteAction
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class PoweredByBrandMiddleware(
    private val iGlobalPreferences: IGlobalPreferences,
    private val threadRepository: BaseThreadRepository
) : Middleware<PoweredByAppState> {

    override fun invoke(dispatchFunction: DispatchFunction, stateFunction: () -> PoweredByAppState?): (DispatchFunction) -> DispatchFunction {
        // Results go through dispatchFunction, not next, so response actions re-enter the full
        // middleware chain. A false success flag and a thrown error both end in the same Failure
        // action, so the reducer sees only two outcomes per request.
        return { next ->
            { action ->
                // call next action
                next(action)

                // This runs after next, so reducers have already seen UserCleared when the stored
                // key is removed.
                if (action is SessionAction.UserCleared) {
                    iGlobalPreferences.remove("dosh_ack_button")
                }

                // The reducer has already marked the brand in flight; the answer settles or rolls
                // it back.
                when (action) {
                    is FavoriteAction.AttemptToFavoriteBrand -> threadRepository.favoriteBrand(action.brandId,
                        { success ->
                            dispatchFunction(if (success) FavoriteAction.FavoriteSuccess(action.brandId) else FavoriteAction.FavoriteFailure(action.brandId))
                        },
                        { dispatchFunction(FavoriteAction.FavoriteFailure(action.brandId)) })
                    is FavoriteAction.AttemptToUnFavoriteBrand -> threadRepository.unFavoriteBrand(action.brandId,
                        { success ->
                            dispatchFunction(if (success) FavoriteAction.UnFavoriteSuccess(action.brandId) else FavoriteAction.UnFavoriteFailure(action.brandId))
                        },
                        { dispatchFunction(FavoriteAction.UnFavoriteFailure(action.brandId)) })
                    else -> Unit
                }
            }
        }
    }
}
