package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class OffersButtonSpec {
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
   * This event is sent when the user clicks on the offer button.
   */
  class ButtonFlowStarted(
    /**
     * Advertiser id associated with offer
     */
    brandId: String,
    /**
     * Advertiser name associated with offer
     */
    brandName: String,
    /**
     * Id of the button
     */
    buttonId: String,
    /**
     * Which form of button offer
     */
    buttonOfferSource: ButtonOfferSource,
    /**
     * The button brand url.
     */
    buttonBrandUrl: String,
    /**
     * The button pub ref value.
     */
    buttonPubRef: String,
  ) : OffersButtonSpec.Event {
    override val name: String = "ButtonFlowStarted"

    /**
     * All six arguments are required and non-null, so every key in this array always holds a
     * value.
     */
    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("brandId", brandId),
      Pair("brandName", brandName),
      Pair("buttonId", buttonId),
      Pair("buttonOfferSource", buttonOfferSource),
      Pair("buttonBrandUrl", buttonBrandUrl),
      Pair("buttonPubRef", buttonPubRef)
    )
  }

  /**
   * Which form of button offer
   */
  enum class ButtonOfferSource {
    /**
     * Gson writes these by annotation value, so BRAND_DETAILS_RESTRICTIONS is written as
     * "brandDetailsRestrictions".
     */
    @SerializedName("brandDetails")
    BRAND_DETAILS,
    @SerializedName("brandDetailsRestrictions")
    BRAND_DETAILS_RESTRICTIONS,
  }
}
