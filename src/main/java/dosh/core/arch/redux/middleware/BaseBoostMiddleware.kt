/*
 * Redux middleware that forwards every action to the next dispatcher first, then, if state is
 * available, starts offer activation requests for the two boost activation actions. Both requests
 * go through the thread repository with empty success callbacks. On failure they dispatch an
 * activation error action and then a toast action, in that order. Every other action goes to an
 * overridable hook.
 */
package dosh.core.arch.redux.middleware

import android.app.Application
import com.solsaren.network.threading.BaseThreadRepository
import dosh.core.Constants
import dosh.core.arch.R
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.Toast
import dosh.core.redux.action.BoostAction
import dosh.core.redux.action.ToastAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.utils.noOp
import org.rekotlin.Action

open class BaseBoostMiddleware<STATE : BaseAppState>(
    private val threadRepository: BaseThreadRepository,
    private val application: Application,
) : StatelessMiddlewareProtocol<STATE> {

    private val activationErrorMessage by lazy { application.getString(R.string.dosh_boost_action_error) }
    /**
     * Resolved from resources on the first product-offer failure and reused for later toasts.
     */
    private val productOfferActivationErrorMessage by lazy { application.getString(R.string.dosh_product_offer_activation_error) }

    override fun invoke(
        dispatchFunction: (Action) -> Unit,
        stateFunction: () -> STATE?
    ): (Dispatcher) -> Dispatcher = { next ->
        { action ->
            next(action)
            // When the state function returns null, nothing below runs, including the subclass
            // hook, though the action has already been passed to next.
            stateFunction()?.let { state ->
                when(action) {
                    is BoostAction.Activation -> {
                        activate(action.offerItemActivationDetails, dispatchFunction)
                    }
                    is BoostAction.ProductOfferActivation -> {
                        activateProductOffer(action.offerItemActivationDetails, dispatchFunction)
                    }
                    else -> {
                        handleOtherAction(action, state, dispatchFunction)
                    }
                }
            }
        }
    }

    /**
     * Extension point for subclasses; it receives every action except the two activation types,
     * always with non-null state. The default does nothing.
     */
    protected open fun handleOtherAction(action: Action, safeState: STATE, dispatch: (Action) -> Unit) {
        noOp()
    }

    private fun activate(
        offerItemActivationDetails: OfferItemActivationDetails,
        dispatchFunction: (Action) -> Unit
    ) {
        // Success needs no follow-up here, so only the failure callback dispatches. The error
        // action precedes the toast so listeners of the error see it before the message appears.
        threadRepository.activateOfferItem(
            offerItemActivationDetails,
            { },
            { error ->
                dispatchFunction(
                    BoostAction.ActivationError(
                        offerItemActivationDetails = offerItemActivationDetails,
                        error = error
                    )
                )

                dispatchFunction(
                    ToastAction.DisplayToast(
                        toast = Toast(
                            message = getErrorMessage(offerItemActivationDetails),
                            duration = Constants.General.TOAST_DEFAULT_DURATION_MS
                        )
                    )
                )
            }
        )
    }

    private fun getErrorMessage(offerItemActivationDetails: OfferItemActivationDetails): String {
        // A non-null before value selects the boost-specific message; a null before falls back to
        // the generic action error. For example, details with before set show the boost error
        // text.
        val errorResId = offerItemActivationDetails.before?.let { R.string.dosh_boost_boost_error } ?: R.string.dosh_boost_action_error
        return application.getString(errorResId)
    }

    private fun activateProductOffer(
        offerItemActivationDetails: OfferItemActivationDetails,
        dispatchFunction: (Action) -> Unit
    ) {
        // Mirrors activate, but the toast always uses the fixed product-offer message regardless
        // of the details' before value.
        threadRepository.activateProductOffer(
            offerItemActivationDetails,
            { },
            { error ->
                dispatchFunction(
                    BoostAction.ActivationError(
                        offerItemActivationDetails = offerItemActivationDetails,
                        error = error
                    )
                )

                dispatchFunction(
                    ToastAction.DisplayToast(
                        toast = Toast(
                            message = productOfferActivationErrorMessage,
                            duration = Constants.General.TOAST_DEFAULT_DURATION_MS
                        )
                    )
                )
            }
        )
    }
}
