/*
 * Declares one Error type for a failed Voyage navigation. Its name, critical severity and message
 * are the same for every instance, and only the attributes array varies, carrying the caller's
 * text.
 */
package dosh.cae.spec.generated

class AndroidSpec {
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

    class VoyageDirectionsNotFound(message: String) : Error {
        override val name = "VoyageDirectionsNotFound"
        override val severity = "critical"
        override val message = "The user attempted to navigate via Voyage and an error occurred."
        // Refers to the constructor parameter, not the fixed message property
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "message" to message
        )
    }

}
