/*
 * Describes the quick-action tap event: QuickActionTapped stores its Id as a single "id" pair in
 * attributes, and Gson renders that Id by its @SerializedName string, such as "viewWallet".
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class QuickActionsSpec {
    enum class Id {
        @SerializedName("viewWallet") VIEW_WALLET,
        @SerializedName("myFavorites") MY_FAVORITES,
        @SerializedName("myLocalOffers") MY_LOCAL_OFFERS
    }

    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    interface Error {
        val severity: String
        val name: String
        val message: String
    }

    class QuickActionTapped(id: Id) : Event {
        override val name = "QuickActionTapped"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "id" to id
        )
    }
}
