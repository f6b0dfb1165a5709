/*
 * Declares the tracking records for the cash back push modal as three Event classes, each with a
 * fixed name and an attributes array built from its constructor arguments.
 */
package dosh.cae.spec.generated

import kotlin.Pair

class CashBackAlertSpec {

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

    class CashBackPushModalShown(offerID: String, UUID: String) : Event {
        override val name: String = "CashBackPushModalShown"
        /**
         * The key is written "UUID", exactly as the parameter is named, and all three events in
         * this file use that same key.
         */
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("offerID", offerID), Pair("UUID", UUID))
    }

    class CashBackPushModalSkipped(UUID: String) : Event {
        override val name: String = "CashBackPushModalSkipped"
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("UUID", UUID))
    }

    class CashBackPushModalRefer(UUID: String) : Event {
        override val name: String = "CashBackPushModalRefer"
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("UUID", UUID))
    }
}
