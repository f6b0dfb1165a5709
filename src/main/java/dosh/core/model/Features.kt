/*
 * Groups the app's feature flags into one immutable value; every entry has a default, so
 * Features() built with no arguments is complete and copy can change single entries.
 */
package dosh.core.model

import dosh.core.model.features.ProjectJoinFeature

/**
 * Five entries start from Feature(true) and the rest from Feature(), except projectJoin, which
 * uses its own ProjectJoinFeature type.
 */
data class Features(
    val travelComparePricing: Feature = Feature(),
    val travelPromo: Feature = Feature(),
    val buttonOfferPromo: Feature = Feature(),
    val travelPromoCodeField: Feature = Feature(true),
    val cardLinkRegistration: Feature = Feature(),
    val unauthenticatedOnboarding: Feature = Feature(true),
    val travelPropertyDetailsV2: Feature = Feature(true),
    val projectJoin: ProjectJoinFeature = ProjectJoinFeature(),
    val onboardingEmailFirst: Feature = Feature(),
    val instantOffersIcon: Feature = Feature(),
    val searchContentFeed: Feature = Feature(),
    val showCfsWidget: Feature = Feature(true),
    val favoriting: Feature = Feature(true),
    val moreInfoButtons: Feature = Feature(),
    val boostV1: Feature = Feature(),
    val shareButtonDeposit: Feature = Feature(),
    val shareButtonBrandDetails: Feature = Feature(),
    val spotLightCards: Feature = Feature()
)
