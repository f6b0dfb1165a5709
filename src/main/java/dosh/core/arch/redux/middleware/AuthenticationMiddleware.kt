/*
 * Redux middleware that fetches user configuration and caches it, falling back to the cache when
 * the fetch fails. A FetchFeatureVisibility action starts a request through the thread repository.
 * On success it dispatches UserConfigurationFetched, which comes back through this same
 * middleware. That pass caches features, experiments and event exclusions in global preferences,
 * then dispatches update actions. On failure, the cached values are read back and the same update
 * actions are dispatched. Every preference key carries an authenticated or unauthenticated prefix,
 * so the two caches sit side by side. Experiments and exclusions also keep an index set of the
 * keys they wrote, so the previous batch can be deleted before a new one is saved.
 */
package dosh.core.arch.redux.middleware

import com.solsaren.network.threading.BaseThreadRepository
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.model.ConfigurationResponse
import dosh.core.model.Experiment
import dosh.core.model.Experiments
import dosh.core.model.Feature
import dosh.core.model.Features
import dosh.core.model.features.ProjectJoinFeature
import dosh.core.redux.action.FeatureExperimentAction
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.BaseAppState
import org.rekotlin.Action
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/**
 * Subclasses supply the thread repository, the preferences store and both translators, and may
 * override handleOtherAction to react to the remaining actions.
 */
abstract class AuthenticationMiddleware(
    private val baseThreadRepository: BaseThreadRepository,
    protected val globalPreferences: IGlobalPreferences,
    private val featureTranslator: FeatureTranslator,
    private val rootStateTranslator: RootStateTranslator
) : Middleware<BaseAppState> {

    /**
     * Standard rekotlin middleware currying: the returned function wraps next and gives the
     * dispatch function used for every action.
     */
    override fun invoke(
        dispatch: DispatchFunction,
        state: () -> BaseAppState?
    ): (DispatchFunction) -> DispatchFunction = { next ->
        {
            // The action is forwarded first, so state() below already reflects what the reducers
            // did with it.
            next(it)
            val safeState = state()

            // With no state the action is only forwarded, because every cache key needs the state
            // to choose its prefix.
            if (safeState != null) {
                // Exactly one branch runs, so the two configuration actions never reach
                // handleOtherAction.
                when (it) {
                    is SessionAction.UserConfigurationFetched -> {
                        val response = it.configurationResponse
                        onUserConfigurationFetched(response, safeState, dispatch)
                    }

                    is FeatureExperimentAction.FetchFeatureVisibility -> refreshFeatureFlags(safeState, dispatch)
                    else -> handleOtherAction(it, safeState, dispatch)
                }
            }
        }
    }

    /**
     * Receives every non-null-state action except the two configuration actions; the default does
     * nothing.
     */
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: DispatchFunction) {
        // Optional override in subclass
    }

    /**
     * The endpoint comes from the feature translator and the current state. A success does not
     * cache here: it re-dispatches the response as UserConfigurationFetched, and invoke routes
     * that to onUserConfigurationFetched.
     */
    private fun refreshFeatureFlags(baseAppState: BaseAppState, dispatch: DispatchFunction) {
        baseThreadRepository.getUserConfiguration(
            featureTranslator.getEndPoint(baseAppState),
            { response ->
                dispatch(SessionAction.UserConfigurationFetched(response))
            },
            {
                // On failure the state captured when the request started picks the cache prefix,
                // so the cache read matches the auth status at request time.
                dispatchCachedEvents(baseAppState, dispatch)
            }
        )
    }

    /**
     * Caches the fresh configuration, then announces it with up to four actions, always ending
     * with UserConfigurationUpdated.
     */
    private fun onUserConfigurationFetched(
        configurationResponse: ConfigurationResponse,
        baseAppState: BaseAppState,
        dispatch: DispatchFunction
    ) {
        // Caching happens before the dispatches, so anything reacting to the updates can already
        // read the new values from preferences.
        cacheFeatureFlags(baseAppState, configurationResponse.features)
        cacheExperiments(baseAppState, configurationResponse.experiments)

        dispatch(FeatureExperimentAction.UpdateFeatureVisibility(configurationResponse.features))
        dispatch(FeatureExperimentAction.UpdateExperiments(configurationResponse.experiments))

        // When the response has no exclusions, the cached exclusions stay untouched and
        // ExcludedEventsUpdated is not dispatched.
        configurationResponse.eventExclusions?.let { eventExclusions ->
            cacheEventExclusions(baseAppState, eventExclusions)
            dispatch(SessionAction.ExcludedEventsUpdated(eventExclusions))
        }

        dispatch(SessionAction.UserConfigurationUpdated)
    }

    /**
     * Replaces the whole cached experiment batch. Each experiment is saved under its prefixed
     * name; for example, "x" while authenticated becomes "features_authed_x". An empty map still
     * writes an empty index, which clears the old batch.
     */
    fun cacheExperiments(baseAppState: BaseAppState, experiments: Experiments) {
        removeExperimentsFromPreferences(baseAppState)

        val experimentIds = mutableListOf<String>()

        experiments.experimentsMap.values.forEach { experiment ->
            val key = getCacheKeyWithPrefix(baseAppState, experiment.name)
            globalPreferences.save(key, experiment)
            experimentIds.add(key)
        }
        // The index stores full prefixed keys, so removal and reading use them as they are,
        // without prefixing again. Duplicate keys collapse in the HashSet.
        globalPreferences.save(getCacheKeyWithPrefix(baseAppState, LAST_EXPERIMENTS_SAVED), HashSet(experimentIds))
    }

    /**
     * Same replace-and-index scheme as cacheExperiments. Each exclusion string is both part of its
     * key and the stored value.
     */
    fun cacheEventExclusions(baseAppState: BaseAppState, events: List<String>) {
        removeEventsFromPreferences(baseAppState)

        val exclusionIds = mutableListOf<String>()

        events.forEach { exclusion ->
            val key = getCacheKeyWithPrefix(baseAppState, exclusion)
            globalPreferences.save(key, exclusion)
            exclusionIds.add(key)
        }
        globalPreferences.save(getCacheKeyWithPrefix(baseAppState, LAST_EVENT_EXCLUSIONS_SAVED), HashSet(exclusionIds))
    }

    /**
     * Rebuilds the update sequence from the cache alone. Unlike the fetched path,
     * ExcludedEventsUpdated is always dispatched, with an empty list when nothing was cached.
     */
    protected fun dispatchCachedEvents(baseAppState: BaseAppState, dispatch: DispatchFunction) {
        val cachedFeatures = pullCachedFeatureFlags(baseAppState)
        val cachedExperiments = pullCachedExperiments(baseAppState)
        val cachedEvents = pullCachedEvents(baseAppState)

        dispatch(FeatureExperimentAction.UpdateFeatureVisibility(cachedFeatures))
        dispatch(FeatureExperimentAction.UpdateExperiments(cachedExperiments))
        dispatch(SessionAction.ExcludedEventsUpdated(cachedEvents))
        dispatch(SessionAction.UserConfigurationUpdated)
    }

    private fun removeExperimentsFromPreferences(baseAppState: BaseAppState) {
        // With no index saved yet, the fallback key from getLastExperimentSaved is removed
        // instead.
        val lastExperiments = getLastExperimentSaved(baseAppState)
        lastExperiments.forEach { experimentId ->
            globalPreferences.remove(experimentId)
        }
        globalPreferences.remove(getCacheKeyWithPrefix(baseAppState, LAST_EXPERIMENTS_SAVED))
    }

    private fun removeEventsFromPreferences(baseAppState: BaseAppState) {
        val lastEvents = getLastEventsSaved(baseAppState)
        // A missing index removes nothing here, but the index key removal below still runs.
        lastEvents?.forEach { eventId ->
            globalPreferences.remove(eventId)
        }
        globalPreferences.remove(getCacheKeyWithPrefix(baseAppState, LAST_EVENT_EXCLUSIONS_SAVED))
    }

    /**
     * Returns the indexed keys, or a one-element fallback. For example, an unauthenticated state
     * with no index gives ["features_unauthed_card_linking_experiment"].
     */
    private fun getLastExperimentSaved(baseAppState: BaseAppState): List<String> {
        val lastSaved = globalPreferences.getElements(getCacheKeyWithPrefix(baseAppState, LAST_EXPERIMENTS_SAVED))
        return lastSaved?.toList()
            ?: listOf(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_CARD_LINKING_EXPERIMENT))
    }

    /**
     * Null means no index was ever saved for this prefix; callers treat that as nothing cached.
     */
    private fun getLastEventsSaved(baseAppState: BaseAppState): List<String>? {
        val lastEvents = globalPreferences.getElements(getCacheKeyWithPrefix(baseAppState, LAST_EVENT_EXCLUSIONS_SAVED))
        return lastEvents?.toList()
    }

    /**
     * Writes each flag under its own prefixed key. pullCachedFeatureFlags reads the same keys
     * back, so a key changed here must change there too.
     */
    protected fun cacheFeatureFlags(baseAppState: BaseAppState, featureFlags: Features) {
        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, LAST_SEEN_TRAVEL_COMPARE_PRICING_FEATURE_FLAG),
            featureFlags.travelComparePricing
        )
        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, LAST_SEEN_BUTTON_EDU_FEATURE_FLAG),
            featureFlags.buttonOfferPromo
        )
        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, CARD_LINK_REGISTRATION_FEATURE),
            featureFlags.cardLinkRegistration
        )
        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, "unauthenticatedOnboarding"),
            featureFlags.unauthenticatedOnboarding
        )
        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, LAST_SEEN_TRAVEL_PROPERTY_DETAILS_V2_FEATURE_FLAG),
            featureFlags.travelPropertyDetailsV2
        )
        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, LAST_SEEN_FAVORITES),
            featureFlags.favoriting
        )

        // This key comes from the project join feature's own name, not a constant; nothing is
        // saved when the name is null.
        featureFlags.projectJoin.feature.name?.let {
            globalPreferences.save(getCacheKeyWithPrefix(baseAppState, it), featureFlags.projectJoin.feature)
        }

        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, LAST_SEEN_ONBOARDING_EMAIL_FIRST_FEATURE_FLAG),
            featureFlags.onboardingEmailFirst
        )
        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, LAST_SEEN_INSTANT_OFFERS_ICON_FEATURE_FLAG),
            featureFlags.instantOffersIcon
        )
        // These literal keys are repeated in pullCachedFeatureFlags and must stay identical in
        // both places.
        globalPreferences.save(getCacheKeyWithPrefix(baseAppState, "ca_content_feed_search"), featureFlags.searchContentFeed)
        globalPreferences.save(getCacheKeyWithPrefix(baseAppState, "ca_show_cfs_widget"), featureFlags.showCfsWidget)

        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, "ca_boost_v1"),
            featureFlags.boostV1
        )

        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, "ca_deposit_offer_share_v1"),
            featureFlags.shareButtonDeposit
        )

        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, "ca_brand_offer_share_v1"),
            featureFlags.shareButtonBrandDetails
        )

        globalPreferences.save(
            getCacheKeyWithPrefix(baseAppState, "ca_spotlight_cards_v1"),
            featureFlags.spotLightCards
        )
    }

    /**
     * Reads every cached flag with an empty-string default and rebuilds a Features value.
     */
    protected fun pullCachedFeatureFlags(baseAppState: BaseAppState): Features {
        val travelComparePricing = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_TRAVEL_COMPARE_PRICING_FEATURE_FLAG), "")
        val buttonEdu = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_BUTTON_EDU_FEATURE_FLAG), "")
        // These two values are built fresh on every call, not read from the cache; they fill the
        // second and fourth positional slots of Features.
        val gimmickDisabled = Feature(false)
        val gimmickEnabled = Feature(true)
        val cardLinkRegistration = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, CARD_LINK_REGISTRATION_FEATURE), "")
        val unauthenticatedOnboarding = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, "unauthenticatedOnboarding"), "")
        val travelPropertyDetailsV2 = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_TRAVEL_PROPERTY_DETAILS_V2_FEATURE_FLAG), "")
        val favorites = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_FAVORITES), "")
        // Project join is always read from this fixed key, whatever name it was saved under.
        val projectJoinActive = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, "ca_onboarding_join_card"), "")
        val projectJoin = ProjectJoinFeature(projectJoinActive)
        val onboardingEmailFirst = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_ONBOARDING_EMAIL_FIRST_FEATURE_FLAG), "")
        val instantOffersIcon = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_INSTANT_OFFERS_ICON_FEATURE_FLAG), "")
        val searchCfs = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, "ca_content_feed_search"), "")
        val showCfsWidget = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, "ca_show_cfs_widget"), "")
        val boostV1 = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, "ca_boost_v1"), "")
        val shareButtonDeposit = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, "ca_deposit_offer_share_v1"), "")
        val shareButtonBrandDetails = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, "ca_brand_offer_share_v1"), "")
        val spotLightV1 = globalPreferences.getFeature(getCacheKeyWithPrefix(baseAppState, "ca_spotlight_cards_v1"), "")

        // The first thirteen arguments are positional, so their order must match the Features
        // constructor; the last four are named.
        return Features(
            travelComparePricing,
            gimmickDisabled,
            buttonEdu,
            gimmickEnabled,
            cardLinkRegistration,
            unauthenticatedOnboarding,
            travelPropertyDetailsV2,
            projectJoin,
            onboardingEmailFirst,
            instantOffersIcon,
            searchCfs,
            showCfsWidget,
            favorites,
            boostV1 = boostV1,
            shareButtonDeposit = shareButtonDeposit,
            shareButtonBrandDetails = shareButtonBrandDetails,
            spotLightCards = spotLightV1
        )
    }

    /**
     * Looks up each indexed key, or the fallback key, and skips lookups that return null. The map
     * is keyed by experiment name, so a later experiment with the same name replaces an earlier
     * one.
     */
    fun pullCachedExperiments(baseAppState: BaseAppState): Experiments {
        val experimentsMap = mutableMapOf<String, Experiment>()

        val experimentIds = getLastExperimentSaved(baseAppState)
        experimentIds.forEach { key ->
            val experiment = globalPreferences.getExperiment(key, "")
            experiment?.let {
                experimentsMap[it.name] = it
            }
        }

        return Experiments(experimentsMap)
    }

    /**
     * Collects the stored exclusion strings. Null values are skipped, and the result is empty when
     * no index exists.
     */
    private fun pullCachedEvents(baseAppState: BaseAppState): List<String> {
        val cachedEvents = mutableListOf<String>()
        val eventKeys = getLastEventsSaved(baseAppState)
        eventKeys?.forEach { key ->
            val eventName = globalPreferences.get<String?>(key, null)
            if (eventName != null) {
                cachedEvents.add(eventName)
            }
        }
        return cachedEvents
    }

    /**
     * Only an explicit true from isAuthenticated picks the authenticated prefix; false or null
     * picks the unauthenticated one. For example, "ca_boost_v1" becomes
     * "features_authed_ca_boost_v1" when authenticated.
     */
    fun getCacheKeyWithPrefix(baseAppState: BaseAppState, keyWithoutPrefix: String): String {
        val keyPrefix = if (rootStateTranslator.isAuthenticated(baseAppState) == true) AUTHED_KEY_PREFIX else UNAUTHED_KEY_PREFIX
        return "${keyPrefix}_$keyWithoutPrefix"
    }

    /**
     * Key suffixes and the two prefixes. Changing any value leaves entries already stored under
     * the old key unreadable.
     */
    companion object {
        const val LAST_SEEN_TRAVEL_COMPARE_PRICING_FEATURE_FLAG = "last_seen_travel_compare_pricing_feature_flag"
        const val LAST_SEEN_BUTTON_EDU_FEATURE_FLAG = "last_seen_button_edu_feature_flag"
        const val LAST_SEEN_TRAVEL_PROPERTY_DETAILS_V2_FEATURE_FLAG = "last_seen_travel_property_details_v2_feature_flag"
        const val LAST_SEEN_FAVORITES = "features_favoriting"
        const val LAST_SEEN_CARD_LINKING_EXPERIMENT = "card_linking_experiment"
        const val CARD_LINK_REGISTRATION_FEATURE = "card_link_registration_feature"
        const val LAST_SEEN_ONBOARDING_EMAIL_FIRST_FEATURE_FLAG = "last_seen_onboarding_email_first"
        const val LAST_SEEN_INSTANT_OFFERS_ICON_FEATURE_FLAG = "last_seen_instant_offers_icon"
        const val LAST_EXPERIMENTS_SAVED = "last_experiment_saved"
        const val LAST_EVENT_EXCLUSIONS_SAVED = "last_event_exclusions_saved"
        const val AUTHED_KEY_PREFIX = "features_authed"
        const val UNAUTHED_KEY_PREFIX = "features_unauthed"
    }
}
