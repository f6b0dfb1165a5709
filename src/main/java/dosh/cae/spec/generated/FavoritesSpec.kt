/*
 * Declares the favorites tracking records: one screen, and favorite and unfavorite events for a
 * brand. Both events carry the brand's id, its name and a Source value telling where the action
 * happened. Gson writes that Source value as its annotated string, and each instance builds its
 * attributes once at construction.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

import kotlin.Pair

class FavoritesSpec {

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
     * Gson writes each constant as its annotated camel-case string, for example CASH_BACK_ALERT as
     * "cashBackAlert".
     */
    enum class Source {
        @SerializedName("brandDetails")
        BRAND_DETAILS,

        @SerializedName("cashBackAlert")
        CASH_BACK_ALERT,

        @SerializedName("favoritesList")
        FAVORITES_LIST,
    }

    //Screens
    class MyFavoritesScreen : Screen {
        override val name: String = "MyFavoritesScreen"
    }

    //Events
    class BrandFavorited(brandId: String, brandName: String, source: Source) : Event {
        override val name: String = "BrandFavorited"
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("brandId", brandId), Pair("brandName", brandName), Pair("source", source))
    }

    /**
     * Takes the same three arguments as BrandFavorited and builds the same keys, so a caller can
     * report either direction with one set of values.
     */
    class BrandUnfavorited(brandId: String, brandName: String, source: Source) : Event {
        override val name: String = "BrandUnfavorited"
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("brandId", brandId), Pair("brandName", brandName), Pair("source", source))
    }
}
