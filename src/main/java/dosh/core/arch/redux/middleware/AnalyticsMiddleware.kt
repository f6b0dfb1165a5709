/*
 * Runs as a ReKotlin store middleware that passes each action on first and then turns selected
 * actions into CAE analytics calls or, for experiment activation, a network request. Global
 * preferences record which features were activated, so repeat activations are filtered out.
 * Actions it does not match go to an open hook, where subclasses can add their own tracking using
 * the same state and dispatch.
 */
package dosh.core.arch.redux.middleware

import android.content.Context
import com.solsaren.network.threading.BaseThreadRepository
import dosh.cae.CAEAnalyticsService
import dosh.core.arch.redux.translator.BrandTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.redux.action.FavoriteAction
import dosh.core.redux.action.FeatureExperimentAction
import dosh.core.redux.action.SessionAction
import dosh.core.redux.action.UrlAnalyticsAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action
import org.rekotlin.Middleware

/**
 * A global middleware for analytics shared across brands.
 * Actions not handled here are passed to [handleOtherAction].
 */
open class AnalyticsMiddleware(
    private val networkApi: BaseThreadRepository,
    private val caeAnalyticsService: CAEAnalyticsService,
    private val globalPreferences: IGlobalPreferences,
    private val brandTranslator: BrandTranslator,
    private val context: Context
) : Middleware<BaseAppState> {

    /**
     * Returns the curried middleware form: given the next dispatcher, it builds the function that
     * receives each action.
     */
    override fun invoke(
        dispatch: (Action) -> Unit,
        state: () -> BaseAppState?,
    ): ((Action) -> Unit) -> ((Action) -> Unit) {
        return { next: (Action) -> Unit ->
            { action: Action ->

                val safeState = state()
                // When state() returns null, the action is neither passed to next nor tracked.
                if (safeState != null) {
                    // Downstream middleware and reducers handle the action before any analytics
                    // side effect below runs.
                    next(action)
                    // Only actions matched by none of the branches reach handleOtherAction, with
                    // the state already checked as non-null.
                    when (action) {
                        is FeatureExperimentAction.UpdateExperiments -> {
                            // Update analytics key-value pair for user experiments after processing the UpdateExperiment action
                            caeAnalyticsService.trackUserExperimentsDetermined(action.experiments)
                        }
                        is SessionAction.ExcludedEventsUpdated -> {
                            // Passes the excluded events to the provider's event configuration.
                            caeAnalyticsService.caeProvider.setEventConfig(action.events)
                        }
                        is FeatureExperimentAction.ActivateExperiment -> {
                            // Only features not yet activated are sent to the backend, so each one is activated once;
                            // "ca_onboarding_join_card" is exempt and always sent.

                            action.featureNames.filter { !globalPreferences.isFeatureActivated(it) || it == "ca_onboarding_join_card" }
                                .run {
                                    // Example: for featureNames [a, b, ca_onboarding_join_card]
                                    // with a already activated, the request carries [b,
                                    // ca_onboarding_join_card]; if no names remain, no request is
                                    // made.
                                    if (isNotEmpty()) {
                                        // The endpoint is chosen by the brand translator from the
                                        // current state.
                                        networkApi.activateExperiment(
                                            this,
                                            brandTranslator.getEndPoint(safeState),
                                            { ok ->
                                                if (ok) {
                                                    // Features are marked activated only when ok is
                                                    // true; on false or in the error callback nothing is
                                                    // stored, so the next ActivateExperiment sends them
                                                    // again.
                                                    globalPreferences.setFeaturesActivated(this)
                                                }
                                            },
                                            { }
                                        )
                                    }
                                }
                        }
                        is UrlAnalyticsAction.Track -> {
                            caeAnalyticsService.trackUrlActionAnalytics(action.analytics)
                        }
                        is FavoriteAction.AttemptToFavoriteBrand -> caeAnalyticsService.trackBrandFavorited(action.brandId, action.brandName, action.source)
                        is FavoriteAction.AttemptToUnFavoriteBrand -> caeAnalyticsService.trackBrandUnfavorited(action.brandId, action.brandName, action.source)
                        is FavoriteAction.FavoritesScreenAnalytic -> caeAnalyticsService.trackBrandFavoritesScreen()
                        else -> handleOtherAction(action, safeState, dispatch)
                    }
                }
            }
        }
    }

    // Hook for subclasses to handle actions not covered above.
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {
    }
}
