package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class OffersMapSpec {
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

  class MapScreen() : OffersMapSpec.Screen {
    override val name: String = "Map Screen"
  }

  /**
   * This event is sent when the user clicks on an offer in the map flow.
   */
  class OfferClickedLocal(
    /**
     * Advertiser id associated with offer
     */
    brandId: String,
    /**
     * Advertiser name associated with offer
     */
    brandName: String,
    /**
     * Id of the offer
     */
    offerId: String,
    /**
     * Cash back amount
     */
    cashBackAmount: Int,
    /**
     * Cashback type
     */
    cashBackType: String,
    /**
     * users latitude
     */
    usersLatitude: Float? = null,
    /**
     * users longitude
     */
    usersLongitude: Float? = null,
    /**
     * offer latitude
     */
    offerLatitude: Float,
    /**
     * offer longitude
     */
    offerLongitude: Float,
    /**
     * location was user clicked
     */
    clickLocation: ClickLocation,
  ) : OffersMapSpec.Event {
    override val name: String = "OfferClickedLocal"

    /**
     * usersLatitude and usersLongitude default to null and are still added, so their keys are
     * present with null values when they are not given. They come before required parameters, so a
     * caller that omits them must pass offerLatitude and the later arguments by name. The offer
     * coordinates are always set.
     */
    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("brandId", brandId),
      Pair("brandName", brandName),
      Pair("offerId", offerId),
      Pair("cashBackAmount", cashBackAmount),
      Pair("cashBackType", cashBackType),
      Pair("usersLatitude", usersLatitude),
      Pair("usersLongitude", usersLongitude),
      Pair("offerLatitude", offerLatitude),
      Pair("offerLongitude", offerLongitude),
      Pair("clickLocation", clickLocation)
    )
  }

  /**
   * location was user clicked
   */
  enum class ClickLocation {
    /**
     * Gson writes these as "map" and "list".
     */
    @SerializedName("map")
    MAP,
    @SerializedName("list")
    LIST,
  }
}
