/*
 * Intercepts card-linking actions in a ReKotlin store. FetchCardLinkConfiguration and LinkCard
 * start network calls whose callbacks dispatch response or error actions, and LinkCardSuccess
 * records analytics using the failed-attempt count read from state. Any other action goes to an
 * overridable hook. These side effects are skipped while state is null, but every action is still
 * passed on to next afterwards.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.BaseThreadRepository
import dosh.cae.analytics.CardLinkingAnalyticsService
import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.arch.utils.AffiliateManager
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.FetchCardLinkConfiguration
import dosh.core.redux.action.FetchCardLinkConfigurationError
import dosh.core.redux.action.FetchCardLinkConfigurationResponse
import dosh.core.redux.action.LinkCard
import dosh.core.redux.action.LinkCardError
import dosh.core.redux.action.LinkCardSuccess
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

open class LinkCardMiddleware(
        private val networkAPI: BaseThreadRepository,
        private val linkCardAnalyticsService: CardLinkingAnalyticsService,
        private val affiliateManager: AffiliateManager,
        private val linkCardTranslator: LinkCardTranslator
) : Middleware<BaseAppState> {

    override fun invoke(
            dispatch: DispatchFunction,
            state: () -> BaseAppState?
    ): (DispatchFunction) -> DispatchFunction = { next ->
        { action: Action ->

            state()?.let { currentState ->
                when (action) {
                    is FetchCardLinkConfiguration -> fetchCardLinkConfiguration(dispatch)
                    is LinkCard -> linkCard(action.cardNonce, dispatch)
                    is LinkCardSuccess -> linkCardSuccess(state())
                    else -> handleOtherAction(action, currentState, dispatch)
                }
            }

            // Runs after the side effects and outside the state check, so downstream middleware
            // and reducers get every action, handled or not, even when state is null.
            next(action)
        }
    }

    private fun fetchCardLinkConfiguration(dispatch: DispatchFunction) {
        networkAPI.getCardLinkConfiguration(
                onSuccess = { dispatch(FetchCardLinkConfigurationResponse(it)) },
                onError = { dispatch(FetchCardLinkConfigurationError(it)) }
        )
    }

    /**
     * A null nonce dispatches LinkCardError without calling the network.
     */
    fun linkCard(cardNonce: String?, dispatch: DispatchFunction) {

        if (cardNonce == null) {
            dispatch(LinkCardError(Throwable("Invalid Card")))
            return
        }
        val affiliate = affiliateManager.getAffiliateOrClear()

        // On success, LinkCardSuccess is dispatched first, which this middleware turns into
        // analytics, and then Refresh reloads accounts and cards.
        networkAPI.addCard(
                cardNonce,
                null,
                affiliate,
                onSuccess = {
                    dispatch(LinkCardSuccess(it))
                    dispatch(AccountsAndCardsAction.Refresh)
                },
                onError = { dispatch(LinkCardError(it)) }
        )
    }

    private fun linkCardSuccess(state: BaseAppState?) {
        state?.let {
            val linkCardAppState = linkCardTranslator.getLinkCardAppState(it)
            // If the translator yields no link-card state, this counts as zero failed attempts, so
            // the form is tracked with failedAttempts = 0.
            val numberOfFailedLinkAttempts =
                    linkCardAppState?.numberOfFailedLinkAttempts
                            ?: 0
            linkCardAnalyticsService.trackCardLinkAppForm(
                    didAdd = true,
                    failedAttempts = numberOfFailedLinkAttempts
            )
        }
    }

    /**
     * No-op by default. Subclasses override it to handle actions this class does not match, and
     * they receive the non-null state.
     */
    open fun handleOtherAction(
            action: Action,
            safeState: BaseAppState,
            dispatch: DispatchFunction
    ) = Unit
}
