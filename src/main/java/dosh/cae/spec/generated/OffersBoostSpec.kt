package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class OffersBoostSpec {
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
   * This event is sent when the customer successfully enables a boost.
   */
  class OfferBoosted(
    /**
     * Determines from where the user came.
     */
    source: Source,
    /**
     * The amount for which the user gets cash back.
     */
    boostedCashBack: String,
    /**
     * Id of the brand we try to boost
     */
    brandId: String,
    /**
     * The brand we try to boost
     */
    brandName: String,
    activationContext: String,
  ) : OffersBoostSpec.Event {
    override val name: String = "OfferBoosted"

    /**
     * activationContext is stored like the other fields. boostedCashBack is a String here, unlike
     * the Int cash back fields in the brand details and map events.
     */
    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("source", source),
      Pair("boostedCashBack", boostedCashBack),
      Pair("brandId", brandId),
      Pair("brandName", brandName),
      Pair("activationContext", activationContext)
    )
  }

  /**
   * Determines from where the user came.
   */
  enum class Source {
    /**
     * "brandDetails" also appears in OffersButtonSpec.ButtonOfferSource, but the two enums are
     * distinct types and are not interchangeable.
     */
    @SerializedName("contentFeed")
    CONTENT_FEED,
    @SerializedName("brandDetails")
    BRAND_DETAILS,
  }
}
