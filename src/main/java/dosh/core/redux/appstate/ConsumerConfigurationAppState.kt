/*
 * Mutable rewards and feed text settings, each null by default, plus a powered-by flag that
 * defaults to true.
 */
package dosh.core.redux.appstate

data class ConsumerConfigurationAppState(
    var rewardsProgramName: String? = null,
    var legacyFeedTitle: String? = null,
    var rewardsSummaryInfo: String? = null,
    var showPoweredByDoshMessage: Boolean = true
)
