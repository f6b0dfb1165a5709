package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.ConsumerConfigurationAppState
import dosh.core.redux.appstate.PoweredByAppState

/**
 * Sealed class of actions for configuring the api options for the sdk
 */
sealed class ConsumerConfigurationAction : DoshAction() {
    /**
     * Hands the root state down to the consumer configuration slice, so each subclass only changes
     * that slice.
     */
    override fun reduce(state: PoweredByAppState) = reduce(state.consumerConfigurationAppState)
    abstract fun reduce(state: ConsumerConfigurationAppState)

    /**
     * Action used to update the rewards program name configured by the consumer for use in the
     * sdk ui.
     * @param rewardsProgramName
     */
    data class UpdateRewardsProgramName(val rewardsProgramName: String?) : ConsumerConfigurationAction() {
        override fun reduce(state: ConsumerConfigurationAppState) {
            // A null name is stored as is, clearing any earlier name.
            state.rewardsProgramName = rewardsProgramName
        }
    }

    /**
     * Action used to update the rewards program summary configured by the consumer for use in the
     * sdk ui. A summary longer than 280 characters is cleared.
     * @param rewardsSummaryInfo
     */
    data class UpdateRewardsSummaryInfo(val rewardsSummaryInfo: String?) :ConsumerConfigurationAction() {
        override fun reduce(state: ConsumerConfigurationAppState) {
            // A null summary counts as length 0 and is stored as null. Long text is cleared, not
            // cut: 280 characters are kept, 281 give null.
            state.rewardsSummaryInfo = if ((rewardsSummaryInfo?.length ?: 0) > MAX_REWARDS_SUMMARY_LENGTH) {
                null
            } else {
                rewardsSummaryInfo
            }
        }
    }

    /**
     * Action used to update the legacy api options of showing the "Powered by Dosh"
     * message as well as the feed title / rewards program name.
     * @param feedTitle
     * @param showPoweredByDoshMessage
     */
    data class UiOptionsUpdated(val feedTitle : String, val showPoweredByDoshMessage : Boolean) : ConsumerConfigurationAction() {
        override fun reduce(state: ConsumerConfigurationAppState) {
            // Both legacy options are replaced together on every update.
            state.legacyFeedTitle = feedTitle
            state.showPoweredByDoshMessage = showPoweredByDoshMessage
        }
    }

    companion object {
        /**
         * The maximum allowable character count in the sdk for rewards program summary info
         */
        private const val MAX_REWARDS_SUMMARY_LENGTH = 280
    }
}
