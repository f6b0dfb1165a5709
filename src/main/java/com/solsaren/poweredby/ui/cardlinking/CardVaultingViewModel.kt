/*
 * Gets a card-vaulting provider for a fragment and uses it to make a CVV nonce or tokenize a card.
 * On first use, getVault stores a pending callback and dispatches FetchBraintreeConfiguration.
 * newState fires that callback once the translated vaulting state exists and is no longer loading
 * the token, then clears it. The callback builds a Braintree provider from the token and caches
 * it, so later calls reuse it straight away. Errors from every stage pass through handleError,
 * which logs an analytics event before forwarding them.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import com.solsaren.cardvaulting.CardVaulting
import com.solsaren.cardvaulting.DoshCardVaulting
import dosh.cae.CAEAnalyticsService
import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.model.CardModel
import dosh.core.redux.action.CardVaultingAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

abstract class CardVaultingViewModel(
    private val store: StoreType<out BaseAppState>,
    private val caeAnalyticsService: CAEAnalyticsService,
    application: Application,
    private val linkCardTranslator: LinkCardTranslator,
    private val doshCardVaulting: DoshCardVaulting = DoshCardVaulting()
) :
    AndroidViewModel(application),
    StoreSubscriber<BaseAppState> {

    private var cardVaulting: CardVaulting? = null

    /**
     * The pending token request, set by getVault and cleared by newState after it is delivered.
     */
    private var onTokenCallback: ((token: String?, error: Throwable?) -> Unit)? = null

    override fun newState(state: BaseAppState) {
        onTokenCallback?.let { callback ->
            val vaultingState = linkCardTranslator.getCardVaultingState(state)

            if (vaultingState != null && !vaultingState.isLoadingBraintreeToken) {
                // Cleared before the callback runs, so later state updates cannot deliver the same
                // result twice.
                onTokenCallback = null
                callback(vaultingState.braintreeToken, vaultingState.braintreeTokenError)
            }
        }
    }

    override fun onCleared() {
        store.unsubscribe(this)
        cardVaulting?.cleanUp()
    }

    fun getCvvNonce(fragment: Fragment, cvv: String?, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) =
        getVault(fragment, { it.getCvvNonce(cvv, onSuccess) { handleError(onError, it) } }) { handleError(onError, it) }

    fun tokenizeCard(fragment: Fragment, card: CardModel, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) =
        getVault(fragment, { it.tokenizeCard(card, onSuccess) { handleError(onError, it) } }) { handleError(onError, it) }

    private fun getVault(fragment: Fragment, onSuccess: (CardVaulting) -> Unit, onError: (Exception) -> Unit) {
        // A cached provider skips the configuration fetch, so only the first request waits for a
        // token.
        if (cardVaulting != null) {
            onSuccess(cardVaulting!!)
            return
        }

        // The token and the error are checked independently: a token starts provider setup, and an
        // error is wrapped in an Exception.
        onTokenCallback = { token, error ->
            token?.let {
                doshCardVaulting.createProviderForBraintree(fragment, it).init(
                    {
                        // Cached here, so later calls take the early-return path above.
                        cardVaulting = it
                        onSuccess(it)
                    },
                    { onError(it) }
                )
            }

            error?.let { onError(Exception(it)) }
        }
        store.dispatch(CardVaultingAction.FetchBraintreeConfiguration)
    }

    internal fun handleError(onError: (Exception) -> Unit, ex: Exception) {
        caeAnalyticsService.trackBrainTreeApiError()
        onError(ex)
    }
}
