/*
 * Turns the user-configuration query result into a ConfigurationResponse. convertConfigurations
 * first requires the userConfiguration block to be present, then builds experiments and features
 * from the same data through the two public flag converters. Each converter first collects entries
 * into a name-keyed map through a private helper. Features are then looked up by fixed server key
 * names, with a fallback when a key is absent, and flags whose names are not in
 * FeatureFlagsManager.knownFeatureKeys are stored disabled. The remaining response fields are read
 * directly from the query data.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.ConfigurationResponse
import dosh.core.model.Experiment
import dosh.core.model.Experiments
import dosh.core.model.Feature
import dosh.core.model.Features
import dosh.core.model.VendorKeys
import dosh.core.model.features.ProjectJoinFeature
import dosh.schema.model.authed.GetUserConfigurationQuery

object UserConfigurationMapper {
    fun convertConfigurations(data: GetUserConfigurationQuery.Data): ConfigurationResponse {
        // The result is discarded. The call only throws IllegalStateException when the block is
        // null, so a missing configuration aborts the whole mapping rather than producing empty
        // flags.
        data.userConfiguration() ?: error("User Configuration cannot be null")

        val experiments = convertToExperimentFlags(data)
        val features = convertToFeatureFlags(data)
        val vendorKeys = VendorKeys(data.vendorKeys()?.buttonApplicationId())
        val externalUserId = data.userConfiguration()?.user()?.externalUserId()
        val consumerAppEventsFeatureExclusions = data.consumerAppEventsConfig()?.exclusions()
        val marketplaceEnvironment = data.userConfiguration()?.user()?.marketplaceEnvironment()?.let {
            MarketplaceEnvironmentMapper.fromMarketplaceEnvironment(it)
        }

        // userId and marketId fall back to empty strings when the user or its ids are null, while
        // externalUserId, eventExclusions and marketplaceEnvironment stay null in that case.
        return ConfigurationResponse(
            features = features,
            experiments = experiments,
            userId = data.userConfiguration()?.user()?.userId() ?: "",
            marketId = data.userConfiguration()?.user()?.marketplaceUserId() ?: "",
            vendorKeys = vendorKeys,
            externalUserId = externalUserId,
            eventExclusions = consumerAppEventsFeatureExclusions,
            marketplaceEnvironment = marketplaceEnvironment
        )
    }

    fun convertToExperimentFlags(data: GetUserConfigurationQuery.Data): Experiments {
        val experimentsMap = convertToExperimentMap(data)
        return Experiments(experimentsMap)
    }

    private fun convertToExperimentMap(data: GetUserConfigurationQuery.Data): HashMap<String, Experiment> {
        val output = HashMap<String, Experiment>()
        // Keys are experiment names, so when two fragments share a name the later one replaces the
        // earlier. A null experiments list yields an empty map.
        data.userConfiguration()?.experiments()?.forEach { fragment ->
            output[fragment.name()] = Experiment(
                name = fragment.name(),
                variant = fragment.variant()
            )
        }
        return output
    }

    fun convertToFeatureFlags(data: GetUserConfigurationQuery.Data): Features {
        val featuresMap = convertToFeatureMap(data)

        // A flag absent from the response gets a fallback. Most keys use Feature() with its
        // default arguments, but travelPromoCode, unauthenticatedOnboarding and
        // ca_travel_property_details_v2 fall back to an explicitly enabled Feature.
        val travelComparePricing = featuresMap["travelComparePricing"] ?: Feature()
        val travelPromo = featuresMap["travelPromo"] ?: Feature()
        val buttonOfferPromo = featuresMap["buttonOfferPromo"] ?: Feature()
        val travelPromoCode = featuresMap["travelPromoCode"] ?: Feature(enabled = true)
        val cardLinkRegistration = featuresMap["ca_onboarding_card_link_v2"] ?: Feature()
        val unauthenticatedOnboarding = featuresMap["unauthenticatedOnboarding"] ?: Feature(enabled = true)
        val travelPropertyDetails = featuresMap["ca_travel_property_details_v2"] ?: Feature(enabled = true)
        // There is no fallback here, so ProjectJoinFeature receives null when
        // ca_onboarding_join_card is absent.
        val projectJoin = ProjectJoinFeature(featuresMap["ca_onboarding_join_card"])
        val onboardingEmailFirst = featuresMap["ca_onboarding_email_first"] ?: Feature()
        val instantOfferIcons = featuresMap["ca_instant_offer_icons"] ?: Feature()
        val contentFeedSearch = featuresMap["ca_content_feed_search"] ?: Feature()
        val showCfsWidget = featuresMap["ca_show_cfs_widget"] ?: Feature()
        val moreInfoButtons = featuresMap["ca_more_info_buttons"] ?: Feature()
        val boost = featuresMap["ca_boost_v1"] ?: Feature()
        val depositOfferShare = featuresMap["ca_deposit_offer_share_v1"] ?: Feature()
        val brandOfferShare = featuresMap["ca_brand_offer_share_v1"] ?: Feature()
        val spotlightCards = featuresMap["ca_spotlight_cards_v1"] ?: Feature()

        return Features(
            travelComparePricing = travelComparePricing,
            travelPromo = travelPromo,
            buttonOfferPromo = buttonOfferPromo,
            travelPromoCodeField = travelPromoCode,
            cardLinkRegistration = cardLinkRegistration,
            unauthenticatedOnboarding = unauthenticatedOnboarding,
            travelPropertyDetailsV2 = travelPropertyDetails,
            projectJoin = projectJoin,
            onboardingEmailFirst = onboardingEmailFirst,
            instantOffersIcon = instantOfferIcons,
            searchContentFeed = contentFeedSearch,
            showCfsWidget = showCfsWidget,
            moreInfoButtons = moreInfoButtons,
            boostV1 = boost,
            shareButtonDeposit = depositOfferShare,
            shareButtonBrandDetails = brandOfferShare,
            spotLightCards = spotlightCards
        )
    }

    private fun convertToFeatureMap(data: GetUserConfigurationQuery.Data): HashMap<String, Feature> {
        val output = HashMap<String, Feature>()
        data.userConfiguration()?.features()?.forEach { feature ->
            val name = feature.name()
            val nameIsKnown = FeatureFlagsManager.knownFeatureKeys.contains(name)
            // A flag is enabled only if the server enables it and its name is known. For example,
            // an unknown name arriving with enabled true is stored with enabled false, yet it is
            // still put in the map.
            val enabled = feature.enabled() && nameIsKnown
            // These features carry their variables as a map; all others carry a list
            when (name) {
                "ca_onboarding_card_link_v2", "ca_onboarding_join_card" -> {
                    // The safe cast yields null when variables is not a LinkedHashMap, so a
                    // payload of the wrong shape loses its variables instead of throwing.
                    output[name] = Feature(enabled, feature.variables() as? LinkedHashMap<*, *>, name)
                }
                else -> {
                    // The same applies here: anything other than an ArrayList becomes null
                    // variables.
                    output[name] = Feature(enabled, feature.variables() as? ArrayList<*>, name)
                }
            }
        }
        return output
    }
}
