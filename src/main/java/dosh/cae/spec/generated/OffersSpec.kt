/*
 * Declares offer-related events and the Source enum that one of them takes. Each event fixes its
 * name and packs its constructor arguments into an attributes array of key-value pairs, keyed by
 * parameter name. The nested Screen, Event and Error interfaces are distinct types from the
 * same-named interfaces in the other spec classes, so an OffersSpec.Event is not an
 * OnboardingSpec.Event.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
class OffersSpec {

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
     * With Gson, each constant serializes as its annotated string rather than its Kotlin name,
     * e.g. CATEGORY_MAP as "categoryMap".
     */
    enum class Source {
        @SerializedName("categoryList") CATEGORY_LIST,
        @SerializedName("categoryMap") CATEGORY_MAP,
        @SerializedName("hotel") HOTEL
    }

    class OffersClickLocalCategoryTile(
        categoryName: String
    ) : Event {
        override val name: String = "OffersClickLocalCategoryTile"
        val attributes = arrayOf<Pair<String, Any?>>(
                "categoryName" to categoryName
            )
    }

    class LocalOffersCategoryViewed(
        categoryName: String,
        offersCount: Float,
        searchLatitude: Float? = null,
        searchLocationName: String? = null,
        searchLongitude: Float? = null
    ) : Event {
        override val name: String = "LocalOffersCategoryViewed"
        /**
         * The array always has five entries, in declaration order. The three search fields default
         * to null, so an event built with only categoryName and offersCount still holds
         * ("searchLatitude", null).
         */
        val attributes = arrayOf<Pair<String, Any?>>(
                "categoryName" to categoryName,
                "offersCount" to offersCount,
                "searchLatitude" to searchLatitude,
                "searchLocationName" to searchLocationName,
                "searchLongitude" to searchLongitude
            )
    }

    class BrandCashBackEventViewed(
        brandName: String,
        brandId: String
    ) : Event {
        override val name: String = "BrandCashBackEventViewed"
        val attributes = arrayOf<Pair<String, Any?>>(
                "brandName" to brandName,
                "brandId" to brandId
            )
    }

    class OfferViewed(
        brandName: String,
        cashbackAmount: Float,
        offerID: String,
        offerType: String,
        source: dosh.cae.spec.generated.OffersSpec.Source
    ) : Event {
        override val name: String = "OfferViewed"
        /**
         * The source is stored as the enum constant itself. Its string form depends on how the
         * array is later serialized.
         */
        val attributes = arrayOf<Pair<String, Any?>>(
                "brandName" to brandName,
                "cashbackAmount" to cashbackAmount,
                "offerID" to offerID,
                "offerType" to offerType,
                "source" to source
            )
    }

}
