/*
 * Declares the feature queries over an app state: the endpoint, the feature slice, four checks for
 * single features, and a call that applies a project-join experiment to a screen through a
 * handler. The checks return non-null Booleans, so they must answer even when the feature slice is
 * null.
 */
package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint
import dosh.core.model.features.ProjectJoinFeature
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeaturesAppState

/**
 * Reads the feature flags of an app state and which features are on.
 */
interface FeatureTranslator {
    fun getEndPoint(state: BaseAppState): Endpoint

    fun isSearchFeatureEnabled(state: BaseAppState): Boolean

    fun isBoostFeatureEnabled(state: BaseAppState): Boolean

    fun isShareButtonBrandDetailsEnabled(state: BaseAppState): Boolean

    fun isShareButtonDepositEnabled(state: BaseAppState): Boolean

    fun getFeatureAppState(state: BaseAppState): FeaturesAppState?

    fun projectJoinApplyExperiment(state: BaseAppState, handler: ProjectJoinFeature.ExperimentHandler, screen: ProjectJoinFeature.Screens, isDisabled: Boolean)
}
