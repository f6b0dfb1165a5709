/*
 * Middleware for card actions. It passes each action to next, then ignores it when the state is
 * null. De-link and rename requests go to the network layer and dispatch Success or Failure
 * actions. Every other action goes to handleOtherAction, which subclasses can override. A
 * successful de-link also dispatches a full accounts refresh and sends an analytics event keyed by
 * the user's ID.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.BaseThreadRepository
import dosh.cae.analytics.AccountsAnalyticsService
import dosh.core.authentication.AuthService
import dosh.core.model.Card
import dosh.core.model.DoshCardNetwork
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.CardsAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action

open class AccountsMiddleware(private val networkAPI: BaseThreadRepository,
                                      protected val accountsAnalyticsService: AccountsAnalyticsService,
                                      private val authService: AuthService<*>)
    : ((Action) -> Unit, () -> BaseAppState?) -> ((Action) -> Unit) -> (Action) -> Unit {

    override fun invoke(dispatch: (Action) -> Unit, state: () -> BaseAppState?): (next: (Action) -> Unit) -> (action: Action) -> Unit = { next ->
        handler@{ action: Action ->

            // Pass along the action so the reducer can update the state.
            next(action)

            // With a null state, card actions are skipped as well, not only the ones handled by
            // the subclass hook.
            val safeState = state() ?: return@handler
            when (action) {
                is CardsAction.DeLink.Load -> deLink(action.card, dispatch)
                is CardsAction.SetCardName.Set -> setCardName(action.card, action.cardName, dispatch)
                else -> handleOtherAction(action, safeState, dispatch)
            }
        }
    }

    internal fun deLink(card: Card, dispatch: (Action) -> Unit) {
        networkAPI.delinkCard(card, {
            dispatch(CardsAction.DeLink.Success(it))
            // Success is dispatched before Refresh, so the reducer handles the de-link result
            // before the reload starts.
            dispatch(AccountsAndCardsAction.Refresh)
            sendDeLinkSuccessAnalyticEvent(card.cardNetwork)
        }, {
            dispatch(CardsAction.DeLink.Failure(it))
        })
    }

    private fun sendDeLinkSuccessAnalyticEvent(cardNetwork: DoshCardNetwork) {
        // The event is sent only if an ID arrives, and an error in getting the ID is ignored.
        authService.getID().subscribe( { cognitoID ->
                accountsAnalyticsService.trackCardDelinked(cognitoID, cardNetwork);
            }, { /** NO OP **/ } )
    }

    internal fun setCardName(card: Card, cardName: String, dispatch: (Action) -> Unit) {
        networkAPI.setCardName(card, cardName, {
            dispatch(CardsAction.SetCardName.Success(it))
        }, {
            dispatch(CardsAction.SetCardName.Failure(it))
        })
    }

    /**
     * Does nothing by default.
     */
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {}

}
