/*
 * Declares the nearby-offers event types: one event records a phone call being started, along with
 * its brand and venue identifiers.
 */
package dosh.cae.spec.generated

class OffersNearbySpec {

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

    class NearbyOfferPhoneCallStarted(
        brandId: String,
        brandName: String,
        venueId: String
    ) : Event {
        override val name: String = "NearbyOfferPhoneCallStarted"
        /**
         * Keys are fixed strings. Values come straight from the constructor parameters, which are
         * not kept as properties, so this array is the only place they can be read.
         */
        val attributes = arrayOf<Pair<String, Any?>>(
                "brandId" to brandId,
                "brandName" to brandName,
                "venueId" to venueId
            )
    }

}
