package com.solsaren.network.apollo.mappers

/**
 * Adding a flag means adding its key to knownFeatureKeys.
 */
object FeatureFlagsManager {

	/**
	 * Keys of the feature flags known to the app.
	 */
	val knownFeatureKeys = listOf(
		"ca_instant_offer_icons",
		"ca_content_feed_search",
		"ca_more_info_buttons",
		"ca_boost_v1",
	)
}
