/*
 * Declares the screens and events for a user who is not signed in, and three enums recording where
 * a learn-more, log-in or sign-up choice came from. Each of the three selection events takes
 * exactly one of those enums and stores it under a single key; the screens and the wallet modal
 * close event carry only names. The enums share several constant names but are separate types, so
 * a LogInSource cannot be passed where a SignUpSource is expected.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
class OnboardingUnauthedAppSpec {

    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    interface Error {
        val name: String
        val severity: String
        val message: String
    }

    /**
     * Under Gson, WALLET here and WALLET in the other two enums all serialize as "wallet", so the
     * serialized string alone does not show which enum it came from.
     */
    enum class LearnMoreSource {
        @SerializedName("contentFeedWelcomeCard") CONTENT_FEED_WELCOME_CARD,
        @SerializedName("wallet") WALLET,
        @SerializedName("refer") REFER,
        @SerializedName("activity") ACTIVITY
    }

    /**
     * DEEP_LINK appears in LogInSource and SignUpSource but not in LearnMoreSource, so a
     * learn-more selection cannot be tagged as coming from a deep link.
     */
    enum class LogInSource {
        @SerializedName("contentFeed") CONTENT_FEED,
        @SerializedName("travel") TRAVEL,
        @SerializedName("wallet") WALLET,
        @SerializedName("refer") REFER,
        @SerializedName("activity") ACTIVITY,
        @SerializedName("deepLink") DEEP_LINK
    }

    /**
     * Has eight constants, the most of the three enums. Only this enum has the brand-details and
     * travel-create-wallet-modal origins.
     */
    enum class SignUpSource {
        @SerializedName("contentFeed") CONTENT_FEED,
        @SerializedName("brandDetailsRestrictions") BRAND_DETAILS_RESTRICTIONS,
        @SerializedName("travel") TRAVEL,
        @SerializedName("travelCreateWalletModal") TRAVEL_CREATE_WALLET_MODAL,
        @SerializedName("wallet") WALLET,
        @SerializedName("refer") REFER,
        @SerializedName("activity") ACTIVITY,
        @SerializedName("deepLink") DEEP_LINK
    }

    class UnauthenticatedMainContentFeedScreen : Screen {
        /**
         * Every screen here reports a name identical to its class name, unlike the spaced names in
         * OnboardingSpec. The string is a literal, so a class rename does not change it.
         */
        override val name: String = "UnauthenticatedMainContentFeedScreen"
    }

    class UnauthenticatedTravelScreen : Screen {
        override val name: String = "UnauthenticatedTravelScreen"
    }

    class UnauthenticatedWalletScreen : Screen {
        override val name: String = "UnauthenticatedWalletScreen"
    }

    class UnauthenticatedReferScreen : Screen {
        override val name: String = "UnauthenticatedReferScreen"
    }

    class UnauthenticatedActivityScreen : Screen {
        override val name: String = "UnauthenticatedActivityScreen"
    }

    class UnauthenticatedDetailContentFeedScreen : Screen {
        override val name: String = "UnauthenticatedDetailContentFeedScreen"
    }

    class UnauthenticatedCollectionContentFeedScreen : Screen {
        override val name: String = "UnauthenticatedCollectionContentFeedScreen"
    }

    class UnauthenticatedBrandDetailsScreen : Screen {
        override val name: String = "UnauthenticatedBrandDetailsScreen"
    }

    class UnauthenticatedMapScreen : Screen {
        override val name: String = "UnauthenticatedMapScreen"
    }

    class UnauthenticatedTravelSearchResultsScreen : Screen {
        override val name: String = "UnauthenticatedTravelSearchResultsScreen"
    }

    class UnauthenticatedTravelCreateWalletModalScreen : Screen {
        override val name: String = "UnauthenticatedTravelCreateWalletModalScreen"
    }

    class UnauthenticatedOnboardingLearnMoreSelected(
        learnMoreSource: dosh.cae.spec.generated.OnboardingUnauthedAppSpec.LearnMoreSource
    ) : Event {
        override val name: String = "UnauthenticatedOnboardingLearnMoreSelected"
        /**
         * The key is the parameter name and the value is the enum constant. The log-in and sign-up
         * events below use the same one-pair shape.
         */
        val attributes = arrayOf<Pair<String, Any?>>(
                "learnMoreSource" to learnMoreSource
            )
    }

    class UnauthenticatedOnboardingLogInSelected(
        logInSource: dosh.cae.spec.generated.OnboardingUnauthedAppSpec.LogInSource
    ) : Event {
        override val name: String = "UnauthenticatedOnboardingLogInSelected"
        val attributes = arrayOf<Pair<String, Any?>>(
                "logInSource" to logInSource
            )
    }

    class UnauthenticatedOnboardingSignUpSelected(
        signUpSource: dosh.cae.spec.generated.OnboardingUnauthedAppSpec.SignUpSource
    ) : Event {
        override val name: String = "UnauthenticatedOnboardingSignUpSelected"
        val attributes = arrayOf<Pair<String, Any?>>(
                "signUpSource" to signUpSource
            )
    }

    class UnauthenticatedTravelWalletModalCloseSelected : Event {
        /**
         * Takes no arguments and has no attributes property. Since attributes exists only on the
         * concrete classes, code that reads through the Event interface sees just the name for any
         * event.
         */
        override val name: String = "UnauthenticatedTravelWalletModalCloseSelected"
    }

}
