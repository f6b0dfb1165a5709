/*
 * Declares the offers search screen and two search events. Only DidSearchForOffers carries
 * attributes; the location event takes no constructor parameters.
 */
package dosh.cae.spec.generated

class OffersSearchSpec {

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

    class OffersSearchScreen : Screen {
        /**
         * The reported name contains spaces and differs from the class name. It is a literal, so
         * renaming the class leaves it unchanged.
         */
        override val name: String = "Offers Search Screen"
    }

    class DidSearchForOffers(
        locationQuery: String? = null,
        locationNormalized: String? = null,
        query: String? = null
    ) : Event {
        override val name: String = "DidSearchForOffers"
        /**
         * All three entries are always present, whether or not a value was given. For example,
         * DidSearchForOffers() with no arguments yields three pairs, such as ("query", null).
         */
        val attributes = arrayOf<Pair<String, Any?>>(
                "locationQuery" to locationQuery,
                "locationNormalized" to locationNormalized,
                "query" to query
            )
    }

    class DidSearchForOfferLocation : Event {
        override val name: String = "DidSearchForOfferLocation"
    }

}
