/*
 * Holds one Feature per flag plus a configurationUpdated marker, each with a default, so
 * FeaturesAppState() gives a full starting state.
 */
package dosh.core.redux.appstate

import dosh.core.model.Feature
import dosh.core.model.features.ProjectJoinFeature

/**
 * Every flag is a val, so changing one means copy(); configurationUpdated alone is a var and can
 * change in place, yet still counts in equals. Five flags default to Feature(enabled = true); the
 * rest take Feature()'s own defaults.
 */
data class FeaturesAppState(
    var configurationUpdated: Boolean = false,
    val travelComparePricing: Feature = Feature(),
    val travelPromo: Feature = Feature(),
    val buttonEdu: Feature = Feature(enabled = true),
    val travelPromoCodeField: Feature = Feature(enabled = true),
    val cardLinkRegistration: Feature = Feature(),
    val unAuthenticatedOnboarding: Feature = Feature(enabled = true),
    val travelPropertyDetailsV2: Feature = Feature(enabled = true),
    val projectJoin: ProjectJoinFeature = ProjectJoinFeature(),
    val onboardingEmailFirst: Feature = Feature(),
    val instantOffersIcon: Feature = Feature(),
    val searchContentFeed: Feature = Feature(),
    val showCfsWidget: Feature = Feature(),
    val showFavoritesSideMenu: Feature = Feature(enabled = true),
    val moreInfoButtons: Feature = Feature(),
    val boostV1: Feature = Feature(),
    val shareButtonDeposit: Feature = Feature(),
    val shareButtonBrandDetails: Feature = Feature(),
    val spotLightCards: Feature = Feature()
)
