/*
 * Declares the introductory offer selection screen and the events for picking and changing that
 * offer. Only the selection event carries attributes, including whether the pick was a
 * reselection.
 */
package dosh.cae.spec.generated

class OffersWelcomeSpec {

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

    class IntroductoryOfferSelectionScreen : Screen {
        override val name: String = "IntroductoryOfferSelectionScreen"
    }

    class IntroductoryOfferSelected(
        brandId: String,
        brandName: String,
        didReselect: Boolean,
        matchType: String
    ) : Event {
        override val name: String = "IntroductoryOfferSelected"
        /**
         * didReselect has no default, so every caller must state it. It is held as a boxed Boolean
         * in the Any? slot.
         */
        val attributes = arrayOf<Pair<String, Any?>>(
                "brandId" to brandId,
                "brandName" to brandName,
                "didReselect" to didReselect,
                "matchType" to matchType
            )
    }

    class ChangeIntroductoryOfferTapped : Event {
        override val name: String = "ChangeIntroductoryOfferTapped"
    }

}
