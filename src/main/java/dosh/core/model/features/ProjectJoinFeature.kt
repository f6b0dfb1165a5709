/*
 * Reads a Feature's variables map once, at construction, into typed fields, adding a leading '#'
 * to colors, and then pushes them to an ExperimentHandler. applyExperiment always reports
 * visibility, animated when the delay is positive. Only when the feature is enabled and a map was
 * found does it go on to call the layout, color, screen-specific text and button callbacks, in
 * that order. showCard reports visibility only. Equality and hashing depend only on the wrapped
 * feature.
 */
package dosh.core.model.features

import dosh.core.model.Feature
import java.math.BigDecimal

class ProjectJoinFeature(featureToHandle: Feature? = null) {

    /**
     * Used to fire onCardColor delegate callback
     */
    private var backgroundColor: String? = null
    private var titleColor: String? = null
    private var detailColor: String? = null

    /**
     * Used to fire onNewLayout delegate callback
     */
    private var isNewLayout = false

    /**
     * Used to fire onLearnMoreButtonConfigurations delegate callback
     */
    private var moreTitle: String? = null
    private var moreTitleColor: String? = null
    private var moreBackgroundColor: String? = null

    /**
     * Used to fire onJoinButtonConfigurations delegate callback
     */
    private var joinTitle: String? = null
    private var joinTitleColor: String? = null
    private var joinBackgroundColor: String? = null

    /**
     * Used to fire onCardDataConfiguration delegate callback
     */
    private var feedTitle: String? = null
    private var feedDetail: String? = null
    private var brandTitle: String? = null
    private var brandDetail: String? = null
    private var categoryTitle: String? = null
    private var categoryDetail: String? = null

    /**
     * Zero means no animated presentation; it keeps zero unless the map holds a BigDecimal.
     */
    private var presentationDelay = 0F
    /**
     * Set only by setupVariable; reassigning this or feature later does not refresh the parsed
     * fields.
     */
    var variables: LinkedHashMap<String, Any>? = null
    /**
     * Falls back to a Feature named PROJECT_JOIN_FEATURE when none is passed.
     */
    var feature: Feature = featureToHandle ?: Feature(true, name = PROJECT_JOIN_FEATURE)


    /**
     * Must follow the feature declaration, because property initializers and init blocks run in
     * order and setupVariable reads feature.
     */
    init {
        setupVariable()
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupVariable() {
        // A map that is not a LinkedHashMap yields null, so every field keeps its default.
        variables = feature.variables as? LinkedHashMap<String, Any>
        variables?.let {
            // Only a BigDecimal counts, e.g. 1.5 becomes 1.5F; a Double or Int gives 0F and
            // disables the animation.
            presentationDelay = (it[PRESENTATION_DELAY] as? BigDecimal)?.toFloat() ?: 0F
            isNewLayout = it[IS_NEW_LAYOUT] as? Boolean ?: false

            backgroundColor = parseColor(it[BACKGROUND_COLOR] as? String)
            titleColor = parseColor(it[TITLE_COLOR] as? String)
            detailColor = parseColor(it[DETAIL_COLOR] as? String)

            moreTitle = it[MORE_TITLE] as? String
            moreTitleColor = parseColor(it[MORE_TITLE_COLOR] as? String)
            moreBackgroundColor = parseColor(it[MORE_BACKGROUND_COLOR] as? String)

            joinTitle = it[JOIN_TITLE] as? String
            joinTitleColor = parseColor(it[JOIN_TITLE_COLOR] as? String)
            joinBackgroundColor = parseColor(it[JOIN_BACKGROUND_COLOR] as? String)

            feedTitle = it[FEED_TITLE] as? String
            feedDetail = it[FEED_DETAIL] as? String
            brandTitle = it[BRAND_TITLE] as? String
            brandDetail = it[BRAND_DETAIL] as? String
            categoryTitle = it[CATEGORY_TITLE] as? String
            categoryDetail = it[CATEGORY_DETAIL] as? String
        }
    }

    /**
     * True only when the caller has not disabled it and the feature is enabled.
     */
    private fun shouldShowCard(isDisabled: Boolean): Boolean = isDisabled.not() && feature.enabled

    fun applyExperiment(
        handler: ExperimentHandler,
        screen: Screens,
        isDisabled: Boolean
    ) {
        // Runs even for a disabled feature, so the handler is always told whether to hide the
        // card.
        handleEnable(handler, screen, isDisabled)

        // Without a parsed map the remaining callbacks are skipped and the handler keeps its own
        // defaults.
        if (feature.enabled && variables != null) {
            handleNewLayout(handler)
            handleCardColor(handler)
            handleCardDataConfiguration(handler, screen)
            handleLearnMoreButtonConfigurations(handler)
            handleJoinButtonConfigurations(handler)
        }
    }
    /**
     * Visibility only; no styling or text callbacks fire.
     */
    fun showCard(handler: ExperimentHandler, screen: Screens, isDisabled: Boolean) {
        handleEnable(handler, screen, isDisabled)
    }

    private fun handleEnable(
        handler: ExperimentHandler,
        screen: Screens,
        isDisabled: Boolean
    ) {
        val shouldShow = shouldShowCard(isDisabled)
        // A zero or negative delay takes the plain onEnable path.
        if (presentationDelay > 0) {
            val animationDuration = getDelayedTimeByScreen(screen)
            handler.onEnableWithAnimation(
                shouldShow,
                presentationDelay,
                animationDuration
            )
        } else {
            handler.onEnable(shouldShow)
        }
    }
    private fun getDelayedTimeByScreen(screen: Screens): Long {
        // Exhaustive over Screens, so a new screen needs a branch here: FEED gets 1000, BRAND and
        // CATEGORY get 800.
        return when (screen) {
            Screens.FEED -> 1000
            Screens.BRAND, Screens.CATEGORY -> 800
        }
    }
    private fun handleCardColor(handler: ExperimentHandler) {
        handler.onCardColor(backgroundColor, titleColor, detailColor)
    }

    private fun handleNewLayout(handler: ExperimentHandler) {
        handler.onNewLayout(isNewLayout)
    }

    private fun handleCardDataConfiguration(handler: ExperimentHandler, screen: Screens) {
        // Picks the title and detail pair for the screen; either may be null if its key was
        // missing or not a String.
        val (title: String?, detail: String?) = when (screen) {
            Screens.FEED -> Pair(feedTitle, feedDetail)
            Screens.BRAND -> Pair(brandTitle, brandDetail)
            Screens.CATEGORY -> Pair(categoryTitle, categoryDetail)
        }
        handler.onCardDataConfiguration(title, detail)
    }

    private fun handleLearnMoreButtonConfigurations(handler: ExperimentHandler) {
        handler.onLearnMoreButtonConfigurations(moreTitle, moreTitleColor, moreBackgroundColor)
    }

    private fun handleJoinButtonConfigurations(handler: ExperimentHandler) {
        handler.onJoinButtonConfigurations(joinTitle, joinTitleColor, joinBackgroundColor)
    }

    /**
     * Null or empty gives null; "FF0000" becomes "#FF0000" and "#FF0000" is kept as is. The hex
     * digits themselves are not checked.
     */
    private fun parseColor(colorHex: String?): String? = colorHex?.takeIf { it.isNotEmpty() }?.let {
        if (it[0] != '#') "#$it" else it
    }
    companion object {
        /**
         * Feature name used by the default Feature; the keys below index feature.variables.
         */
        const val PROJECT_JOIN_FEATURE = "ca_onboarding_join_card"

        const val PRESENTATION_DELAY = "presentation_delay"
        const val IS_NEW_LAYOUT = "is_new_layout"
        const val BACKGROUND_COLOR = "background_color"
        const val TITLE_COLOR = "title_color"
        const val DETAIL_COLOR = "detail_color"
        const val MORE_TITLE = "more_title"
        const val MORE_TITLE_COLOR = "more_title_color"
        const val MORE_BACKGROUND_COLOR = "more_background_color"
        const val JOIN_TITLE = "join_title"
        const val JOIN_TITLE_COLOR = "join_title_color"
        const val JOIN_BACKGROUND_COLOR = "join_background_color"
        const val FEED_TITLE = "feed_title"
        const val FEED_DETAIL = "feed_detail"
        const val BRAND_TITLE = "brand_title"
        const val BRAND_DETAIL = "brand_detail"
        const val CATEGORY_TITLE = "category_title"
        const val CATEGORY_DETAIL = "category_detail"
    }

    /**
     * Receives the parsed configuration; a null argument means the value was absent or of the
     * wrong type in the map.
     */
    interface ExperimentHandler {
        fun onEnable(enabled: Boolean)
        fun onEnableWithAnimation(enabled: Boolean, presentationDelay: Float, animationDuration: Long)
        fun onCardColor(backgroundColor: String?, titleColor: String?, detailColor: String?)
        fun onNewLayout(isNewLayout: Boolean)
        fun onCardDataConfiguration(title: String?, detail: String?)
        fun onLearnMoreButtonConfigurations(moreTitle: String?, moreTitleColor: String?, moreBackgroundColor: String?)
        fun onJoinButtonConfigurations(joinTitle: String?, joinTitleColor: String?, joinBackgroundColor: String?)
    }

    /**
     * Chooses both the animation duration and which title and detail pair is sent.
     */
    enum class Screens {
        FEED, BRAND, CATEGORY
    }

    /**
     * Two instances are equal when their features are equal; any other type falls back to identity
     * comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ProjectJoinFeature) {
            other.feature == feature
        } else {
            super.equals(other)
        }
    }

    /**
     * Matches equals; since feature is mutable, the hash changes if it is reassigned.
     */
    override fun hashCode(): Int {
        return feature.hashCode()
    }
}
