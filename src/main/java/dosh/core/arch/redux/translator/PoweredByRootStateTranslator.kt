/*
 * Reads session, environment and branding values out of the app state for the powered-by build.
 * Every getter except the endpoint safe-casts to PoweredByAppState first.
 */
package dosh.core.arch.redux.translator

import com.solsaren.network.Endpoint
import dosh.core.model.MarketplaceEnvironment
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByRootStateTranslator : RootStateTranslator {
    override fun getEndPoint(state: BaseAppState): Endpoint = Endpoint.AUTHENTICATED

    override fun isAuthenticated(state: BaseAppState): Boolean? = (state as? PoweredByAppState)?.isAuthenticated

    override fun getProgramName(state: BaseAppState): String? =
        (state as? PoweredByAppState)?.consumerConfigurationAppState?.let {
            // The rewards program name wins, with the legacy feed title as the fallback. A missing
            // configuration gives null.
            it.rewardsProgramName ?: it.legacyFeedTitle
        }

    override fun getSessionId(state: BaseAppState): String? = (state as? PoweredByAppState)?.sessionID

    override fun isUserUsingSandboxToken(state: BaseAppState): Boolean =
        (state as? PoweredByAppState)?.marketplaceEnvironment == MarketplaceEnvironment.SANDBOX


    override fun showPoweredByDoshMessage(state: BaseAppState): Boolean =
        (state as? PoweredByAppState)?.consumerConfigurationAppState?.showPoweredByDoshMessage ?: true
}
