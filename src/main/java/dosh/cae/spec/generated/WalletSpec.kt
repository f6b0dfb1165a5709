/*
 * Wallet screen names. Unlike the offers-online spec, WalletScreen's name contains a space and
 * differs from its class name.
 */
package dosh.cae.spec.generated

class WalletSpec {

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

    class WalletScreen : Screen {
        override val name = "Wallet Screen"
    }

}
