/*
 * Answers feature queries against a PoweredByAppState. The endpoint is always authenticated, and
 * the boost and share-button features are always off, whatever the state. Search is the only
 * feature read from the state, and the project join experiment hook does nothing.
 */
package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint

import dosh.core.model.features.ProjectJoinFeature
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeaturesAppState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByFeatureTranslator : FeatureTranslator {

    override fun getEndPoint(state: BaseAppState): Endpoint.AUTHENTICATED {
        return Endpoint.AUTHENTICATED
    }

    override fun isSearchFeatureEnabled(state: BaseAppState): Boolean {
        // Returns true only when the features state, its search content feed and that feed's
        // enabled flag are all present and the flag is true. A missing link at any step gives
        // false.
        return getFeatureAppState(state)?.searchContentFeed?.enabled ?: false
    }

    override fun isBoostFeatureEnabled(state: BaseAppState): Boolean {
        return false
    }

    override fun isShareButtonBrandDetailsEnabled(state: BaseAppState): Boolean {
        return false
    }

    override fun isShareButtonDepositEnabled(state: BaseAppState): Boolean {
        return false
    }

    override fun getFeatureAppState(state: BaseAppState): FeaturesAppState? {
        return (state as? PoweredByAppState)?.featuresAppState
    }

    /**
     * The handler is never called, so no experiment is applied on this path.
     */
    override fun projectJoinApplyExperiment(state: BaseAppState, handler: ProjectJoinFeature.ExperimentHandler, screen: ProjectJoinFeature.Screens, isDisabled: Boolean) {
        //nop
    }
}
