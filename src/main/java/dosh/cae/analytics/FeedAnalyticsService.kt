/*
 * Turns feed, act-and-earn bonus, welcome-offer and content-filter interactions into analytics
 * calls. Each public method builds a generated spec object for the interaction and passes its name
 * and attribute pairs to the inherited track method. Some methods first extend those attributes
 * with feed Analytic key/value pairs or filter selections. Screen views are sent by wrapping a
 * spec name in Screen instead. The class declares no fields besides one constant key.
 */
package dosh.cae.analytics

import dosh.cae.extensions.mergeAttributeWithAnalytics
import dosh.cae.spec.generated.ActAndEarnSpec
import dosh.cae.spec.generated.ContentFeedFilterSpec
import dosh.cae.spec.generated.ContentFeedSpec
import dosh.cae.spec.generated.OffersBrandDetailsSpec
import dosh.cae.spec.generated.OffersWelcomeSpec
import dosh.cae.spec.generated.OnboardingUnauthedAppSpec
import dosh.cae.spec.generated.PoweredBySpec
import dosh.core.SectionContentItem
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.WelcomeOfferDetails

open class FeedAnalyticsService(analyticsProvidersDAO: AnalyticsProvidersDAO) : AnalyticsService(analyticsProvidersDAO) {

    fun trackBonusDescriptionModalShown() {
        track(ActAndEarnSpec.ActEarnBonusDescriptionModal().name)
    }

    fun trackBonusTutorialShown() {
        track(ActAndEarnSpec.ActEarnEducation().name)
    }

    fun trackInterstitialBonusModalShown() {
        track(ActAndEarnSpec.ActEarnEarnedBonusModal().name)
    }

    open fun trackActEarnOptedIn(bonusId: String) {
        val activity = ActAndEarnSpec.ActEarnOptedIn(bonusId)
        track(activity.name, *activity.attributes)
    }

    fun trackBonusItemTapped(contentFeedItemBonus: SectionContentItem.ContentFeedItemBonus) {
        // A bonus item without a bonus produces no event at all.
        val bonus = contentFeedItemBonus.bonus ?: return
        val visualState = when (bonus.metadata.state) {
            ContentFeedItemBonusState.LOCKED -> ActAndEarnSpec.VisualState.LOCKED
            ContentFeedItemBonusState.UNLOCKED -> ActAndEarnSpec.VisualState.UNLOCKED
            ContentFeedItemBonusState.COMPLETED -> ActAndEarnSpec.VisualState.COMPLETED
            // Items in the UNKNOWN state have no matching visual state, so nothing is tracked for
            // them.
            ContentFeedItemBonusState.UNKNOWN -> return
        }
        // Text and URL come from the alert's action button and stay null when there is no alert,
        // button or deep link.
        val buttonText = bonus.metadata.alert?.actionButton?.title
        val eventType = bonus.metadata.alert?.let { alert ->
            alert.actionButton?.action?.deepLinkAction?.rawAction
        }
        // Only award-reward bonuses carry a cashback amount; every other bonus type reports null.
        val cashback = (bonus as? Bonus.ContentFeedItemBonusAwardReward)?. let {
            it.cashBack.amount.amount
        }

        val activity = ActAndEarnSpec.ActEarnBonusDetailsTapped(
            bonusId = contentFeedItemBonus.id,
            visualState = visualState,
            actionText = buttonText,
            actionUrl = eventType,
            cashBack = cashback
        )
        track(activity.name, *activity.attributes)
    }

    fun trackBonusActionButtonTapped(contentFeedItemBonus: SectionContentItem.ContentFeedItemBonus) {
        val bonus = contentFeedItemBonus.bonus ?: return

        // These are vars because they are assigned inside the let block; without an alert both
        // stay null in the event.
        var buttonText: String? = null
        var eventType: String? = null

        bonus.metadata.alert?.let { alert ->
            buttonText = alert.actionButton?.title
            eventType = alert.actionButton?.action?.deepLinkAction?.rawAction
        }

         val activity = ActAndEarnSpec.ActEarnBonusDetailsButtonTapped(
            bonusId = contentFeedItemBonus.id,
            actionText = buttonText,
            actionUrl = eventType
        )
        track(activity.name, *activity.attributes)
    }

    /**
     * Sends the feed item's own Analytic entries as the event attributes, so a null list yields a
     * bare event.
     */
    open fun trackContentFeedItemTapped(analytics: List<Analytic>?){
        trackFeedEvent(ContentFeedSpec.ContentFeedItemTapped().name, analytics)
    }

    open fun trackContentFeedSectionHeaderActionTapped(analytics: List<Analytic>?){
        trackFeedEvent(ContentFeedSpec.ContentFeedSectionHeaderActionTapped().name, analytics)
    }

    open fun trackDailyOfferRevealed(timeLeftToRedeem: Int, analytics: List<Analytic>?) {
        val activity = ContentFeedSpec.DailyOfferRevealed(timeLeftToRedeem)
        // The spec's timer attribute and the feed analytics are combined through
        // mergeAttributeWithAnalytics before tracking.
        val mergeAttributes = activity.attributes.mergeAttributeWithAnalytics(analytics)
        track(activity.name, *mergeAttributes)
    }

    open fun trackSDKCallback(name: String, payload: String?) {
        val activity = PoweredBySpec.SDKCallbackTriggered(name, payload)
        track(activity.name, *activity.attributes)
    }

    open fun trackWelcomeOfferModalShown() {
        val screen = OffersWelcomeSpec.IntroductoryOfferSelectionScreen()
        // Tracked as a Screen view rather than as a named event with attributes.
        track(Screen(screen.name))
    }

    fun trackWelcomeOfferActivated(offer: WelcomeOfferDetails, didReselect: Boolean) {
        val offerId = offer.id
        val brandCatalogId = offer.title
        // The match type is the value of the first analytic whose key is "matchType". When
        // analytics is null or has no such key, an empty string is sent.
        val matchType = offer.analytics?.find {
            it.key == MATCH_TYPE
        }?.value ?: ""

        val screen = OffersWelcomeSpec.IntroductoryOfferSelected(offerId, brandCatalogId, didReselect, matchType)
        track(screen.name, *screen.attributes)
    }

    fun trackChangeWelcomeOfferTapped() {
        val screen = OffersWelcomeSpec.ChangeIntroductoryOfferTapped()
        track(screen.name)
    }

    fun trackMainFeedScreen() {
        val screen = ContentFeedSpec.MainContentFeedScreen()
        track(screen.name)
    }

    fun trackScreenLoaded(header: ContentFeedScreen.Header, authenticated: Boolean) {
        // The screen name depends on the header type and on sign-in. For example, a Logo header
        // while unauthenticated reports UnauthenticatedBrandDetailsScreen. Header types other than
        // these three give null, and nothing is tracked.
        val screenName = when(header) {
            is ContentFeedScreen.Header.Banner -> {
                if (authenticated) ContentFeedSpec.CollectionContentFeedScreen().name
                else OnboardingUnauthedAppSpec.UnauthenticatedCollectionContentFeedScreen().name
            }
            is ContentFeedScreen.Header.Basic -> {
                if (authenticated) ContentFeedSpec.DetailContentFeedScreen().name
                else OnboardingUnauthedAppSpec.UnauthenticatedDetailContentFeedScreen().name
            }
            is ContentFeedScreen.Header.Logo -> {
                if (authenticated) OffersBrandDetailsSpec.BrandDetailsScreen().name
                else OnboardingUnauthedAppSpec.UnauthenticatedBrandDetailsScreen().name
            }
            else -> null
        }
        screenName?.let { track(Screen(it)) }
    }

    fun trackContentFeedShowByTapped(feedId: String) {
        val screen = ContentFeedFilterSpec.ContentFeedShowByTapped(feedId)
        track(screen.name, *screen.attributes)
    }

    fun trackContentFeedFilterApplied(feedId: String, showByOptions: List<FeedContext.ShowByOption>?) {
        val screen = ContentFeedFilterSpec.ContentFeedFilterApplied(feedId)
        // The spec's own attributes come first, followed by one pair per show-by option, keyed by
        // the option id and holding its options. A null list sends only the spec attributes.
        val attributes = mutableListOf(*screen.attributes)
        showByOptions?.forEach {
            attributes.add(Pair(it.id, it.options))
        }
        track(screen.name, *attributes.toTypedArray())
    }

    fun trackContentFeedFilterClearAll(feedId: String) {
        val screen = ContentFeedFilterSpec.ContentFeedFilterClearAll(feedId)
        track(screen.name, *screen.attributes)
    }

    fun trackContentFeedFilterRemove(feedId: String, selectorId: String, optionId: String) {
        val screen = ContentFeedFilterSpec.ContentFeedFilterRemoved(feedId)
        val attributes = mutableListOf(*screen.attributes)
        // The removed selection is sent as a one-element list under the selector id, matching the
        // list shape used when filters are applied.
        attributes.add(selectorId to listOf(optionId))
        track(screen.name, *attributes.toTypedArray())
    }

    /**
     * Maps each Analytic to a key/value pair in list order. Duplicate keys are kept as separate
     * pairs, and a null list becomes an empty attribute array.
     */
    private fun trackFeedEvent(eventName: String, analytics: List<Analytic>?) {
        val pairs = analytics.orEmpty()
            .map { it.key to it.value }
            .toTypedArray()
        track(eventName, *pairs)
    }

    companion object {
        /**
         * Key searched for in a welcome offer's analytics to fill the match type attribute.
         */
        private const val MATCH_TYPE = "matchType"
    }
}
