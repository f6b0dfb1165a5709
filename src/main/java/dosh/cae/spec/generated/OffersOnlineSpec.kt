/*
 * Fixed names for the offers-online screens and events. In each class, name equals the class's own
 * name. The Error interface also requires a severity and a message.
 */
package dosh.cae.spec.generated

class OffersOnlineSpec {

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

    class OnlineOfferInterstitialOutScreen : Screen {
        override val name: String = "OnlineOfferInterstitialOutScreen"
    }

    class OnlineOfferInterstitialInScreen : Screen {
        override val name: String = "OnlineOfferInterstitialInScreen"
    }

    /**
     * Event classes differ from screen classes only by the interface they implement.
     */
    class OnlineOfferInterstitialOutAcknowledgmentTapped : Event {
        override val name: String = "OnlineOfferInterstitialOutAcknowledgmentTapped"
    }

    class OnlineOfferInterstitialInAcknowledgmentTapped : Event {
        override val name: String = "OnlineOfferInterstitialInAcknowledgmentTapped"
    }

}
