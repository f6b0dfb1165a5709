/*
 * Declares the donation tracking records: a screen whose name is a spaced, dashed label rather
 * than a class-style name, an invalid-URL error, and two events.
 */
package dosh.cae.spec.generated

import kotlin.Pair

class DonationSpec {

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

    //Screens
    class WalletDonateModal : Screen {
        override val name: String = "Wallet - Donate Modal"
    }

    /**
     * url defaults to null, which is why attributes is typed Any?; called with no argument, the
     * array still holds the pair ("url", null) rather than dropping the key.
     */
    class DonationInvalidUrl(url: String? = null) : Error {
        override val name: String = "donation_invalid_url"
        override val severity: String = "major"
        override val message =
            "The app attempted to present a web view to complete a donation, but the URL was invalid."
        val attributes: Array<Pair<String, Any?>> = arrayOf(Pair("url", url))
    }

    //Events
    class DidTapCharity : Event {
        override val name: String = "DidTapCharity"
    }

    class DidSuccessDonate(charityName: String, transferAmount: Float) : Event {
        override val name: String = "DidSuccessDonate"
        /**
         * charityName and the boxed Float amount are stored as given, with no check on either
         * value.
         */
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("charityName", charityName), Pair("transferAmount", transferAmount))
    }
}
