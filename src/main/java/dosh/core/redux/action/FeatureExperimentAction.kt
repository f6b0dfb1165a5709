/*
 * Actions for feature flags and experiments: the update actions replace featuresAppState or
 * experimentsAppState wholesale with objects built from the given models, while
 * FetchFeatureVisibility and ActivateExperiment keep the empty base reduce and leave state
 * unchanged.
 */
package dosh.core.redux.action

import dosh.core.model.Experiments
import dosh.core.model.Features
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.ExperimentsAppState
import dosh.core.redux.appstate.FeaturesAppState
import dosh.core.redux.appstate.PoweredByAppState

sealed class FeatureExperimentAction : DoshAction() {

    override fun reduce(state: PoweredByAppState) {
    }

    object FetchFeatureVisibility : FeatureExperimentAction()

    class UpdateFeatureVisibility(
        private val featureFlags: Features,
    ) : FeatureExperimentAction() {
        override fun reduce(state: PoweredByAppState) {
            // Arguments before moreInfoButtons are positional, so their order must match the
            // FeaturesAppState constructor; swapping two of the same type still compiles but puts
            // a flag in the wrong field. The leading true is passed regardless of the flags.
            state.featuresAppState = FeaturesAppState(
                true,
                featureFlags.travelComparePricing,
                featureFlags.travelPromo,
                featureFlags.buttonOfferPromo,
                featureFlags.travelPromoCodeField,
                featureFlags.cardLinkRegistration,
                featureFlags.unauthenticatedOnboarding,
                featureFlags.travelPropertyDetailsV2,
                featureFlags.projectJoin,
                featureFlags.onboardingEmailFirst,
                featureFlags.instantOffersIcon,
                featureFlags.searchContentFeed,
                moreInfoButtons = featureFlags.moreInfoButtons,
            )
        }
    }

    class UpdateExperiments(
        val experiments: Experiments,
    ) : FeatureExperimentAction() {
        override fun reduce(state: PoweredByAppState) {
            // The earlier experimentsAppState is replaced, not merged, so experiments absent from
            // the new map disappear.
            state.experimentsAppState = ExperimentsAppState(
                experiments.experimentsMap,
            )
        }
    }

    class ActivateExperiment(
        val featureNames: List<String>,
    ) : FeatureExperimentAction()
}
