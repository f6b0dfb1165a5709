package dosh.cae.spec.generated

@Suppress("EnumEntryName")
class InterstitialsSpec {

    /**
     * These interfaces are separate types from the identically named ones in the other spec
     * classes.
     */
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
     * A cash back deposit interstitial is presented to the user
     */
    class CashBackDepositInterstitial : Screen {
        /**
         * Screens report only this name, which here matches the class name, unlike the spaced
         * "Menu Screen" in GlobalSpec.
         */
        override val name = "CashBackDepositInterstitial"
    }

    /**
     * An educational alert is presented to the user
     */
    class EducationalAlert : Screen {
        override val name = "EducationalAlert"
    }

    /**
     * A Brand Details Restriction alert is presented to user
     */
    class BrandDetailsRestrictionsAlert : Screen {
        override val name = "BrandDetailsRestrictionsAlert"
    }

    /**
     * App activated, clients receives an alert modal blocking.
     */
    class AppOpenAlertModalBlockingDisplayed(
        title: String,
        body: String,
        action: String
    ) : Event {
        override val name = "AppOpenAlertModalBlockingDisplayed"
        /**
         * All three strings are required and stored as given, so the alert's title, body and
         * action text appear verbatim in the attributes.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf("title" to title, "body" to body, "action" to action)
    }

    /**
     * App activated, clients receives an alert modal non blocking.
     */
    class AppOpenAlertModalNonBlockingDisplayed(
        title: String,
        body: String,
        action: String
    ) : Event {
        override val name = "AppOpenAlertModalNonBlockingDisplayed"
        val attributes: Array<Pair<String, Any?>> = arrayOf("title" to title, "body" to body, "action" to action)
    }

    /**
     * App termination alert is displayed, blocking normal app usage.
     */
    class AppTerminateAlertDisplayed : Event {
        override val name = "AppTerminateAlertDisplayed"
    }

    /**
     * A card of an educational alert is updated
     */
    class EducationalAlertCardUpdated(
        educationalAlertId: String,
        cardIndex: Int
    ) : Event {
        override val name = "EducationalAlertCardUpdated"
        /**
         * cardIndex is passed through unchecked. No range, and no zero- or one-based rule, is
         * enforced here.
         */
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "educationalAlertId" to educationalAlertId,
            "cardIndex" to cardIndex
        )
    }
}
