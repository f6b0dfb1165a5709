/*
 * Extends AccountsMiddleware so that loading or refreshing accounts and cards fetches the card
 * list from the powered-by repository and reports the outcome as a Success or Failure action.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.RxPoweredByThreadRepository
import dosh.cae.analytics.AccountsAnalyticsService
import dosh.core.authentication.AuthService
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.utils.noOp
import org.rekotlin.Action
import org.rekotlin.DispatchFunction

class PoweredByAccountsMiddleware(
    private val networkAPI: RxPoweredByThreadRepository,
    accountsAnalyticsService: AccountsAnalyticsService,
    authService: AuthService<*>,
) : AccountsMiddleware(
    networkAPI, accountsAnalyticsService, authService
) {
    override fun handleOtherAction(
        action: Action,
        safeState: BaseAppState,
        dispatch: DispatchFunction
    ) {
        // Load and Refresh take the same path, a fresh card fetch; any other action is left alone
        // here.
        when (action) {
            is AccountsAndCardsAction.Load -> getCards(dispatch)
            is AccountsAndCardsAction.Refresh -> getCards(dispatch)
            else -> noOp()
        }
    }

    /**
     * The repository answers asynchronously, so the result is delivered through dispatch rather
     * than returned.
     */
    private fun getCards(dispatch: DispatchFunction) {
        networkAPI.getCards(
            onSuccess = { cards ->
                dispatch(
                    AccountsAndCardsAction.Success(cards)
                )
            },
            onError = { throwable ->
                dispatch(
                    AccountsAndCardsAction.Failure(throwable)
                )
            }
        )
    }
}
