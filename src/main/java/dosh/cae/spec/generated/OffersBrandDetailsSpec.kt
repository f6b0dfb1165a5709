package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class OffersBrandDetailsSpec {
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

  class BrandDetailsScreen() : OffersBrandDetailsSpec.Screen {
    override val name: String = "BrandDetailsScreen"
  }

  /**
   * This event is sent when the user views the brand details screen.
   */
  class BrandDetailsViewed(
    /**
     * Advertiser id associated with offer
     */
    brandId: String,
    /**
     * Advertiser name associated with offer
     */
    brandName: String,
  ) : OffersBrandDetailsSpec.Event {
    override val name: String = "BrandDetailsViewed"

    /**
     * Each brand details event records the same brandId and brandName pair; only the name tells
     * them apart.
     */
    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("brandId", brandId),
      Pair("brandName", brandName)
    )
  }

  /**
   * This event is sent when the tap on the "Restrictions" link in the Brand Details screen
   */
  class BrandDetailsRestrictionsTapped(
    /**
     * Advertiser id associated with offer
     */
    brandId: String,
    /**
     * Advertiser name associated with offer
     */
    brandName: String,
  ) : OffersBrandDetailsSpec.Event {
    override val name: String = "BrandDetailsRestrictionsTapped"

    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("brandId", brandId),
      Pair("brandName", brandName)
    )
  }

  /**
   * This event is sent when the tap on the "Load more" link in the Brand details screen
   */
  class BrandDetailsListLoadMoreTapped(
    /**
     * Advertiser id associated with offer
     */
    brandId: String,
    /**
     * Advertiser name associated with offer
     */
    brandName: String,
  ) : OffersBrandDetailsSpec.Event {
    override val name: String = "BrandDetailsListLoadMoreTapped"

    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("brandId", brandId),
      Pair("brandName", brandName)
    )
  }

  /**
   * This event is sent when the user shares a brand.
   */
  class BrandDetailsShared(
    /**
     * Advertiser id associated with offer
     */
    brandId: String,
    /**
     * Advertiser name associated with offer
     */
    brandName: String,
    /**
     * Cash back maximum
     */
    cashBackMax: Int,
    /**
     * Cash back minimum
     */
    cashBackMin: Int? = null,
    /**
     * Cashback type
     */
    cashBackType: String,
    /**
     * The platform the user tries to share the brand with.
     */
    sharePlatform: String,
  ) : OffersBrandDetailsSpec.Event {
    override val name: String = "BrandDetailsShared"

    /**
     * cashBackMin defaults to null and is still added to the array, so its key is always present,
     * possibly with a null value. Because it sits between required parameters, a caller that omits
     * it must pass cashBackType and sharePlatform by name.
     */
    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("brandId", brandId),
      Pair("brandName", brandName),
      Pair("cashBackMax", cashBackMax),
      Pair("cashBackMin", cashBackMin),
      Pair("cashBackType", cashBackType),
      Pair("sharePlatform", sharePlatform)
    )
  }

  /**
   * Invalid brand details offer URL
   *
   * severity: major
   * message: Invalid URL for a brand details offer.
   */
  class BrandDetailsOfferInvalidUrl(
    /**
     * Advertiser id associated with offer
     */
    brandId: String,
    /**
     * Advertiser name associated with offer
     */
    brandName: String,
    /**
     * The type of the offer.
     */
    offerType: OfferType,
    /**
     * The invalid offer URL
     */
    offerUrl: String,
  ) : OffersBrandDetailsSpec.Error {
    override val name: String = "BrandDetailsOfferInvalidUrl"

    /**
     * Severity is a plain string and is not checked against any set of values.
     */
    override val severity: String = "major"

    override val message: String = "Invalid URL for a brand details offer."

    /**
     * offerType is stored as the enum constant. Gson writes it by its SerializedName value, so
     * GIFT_CARD_OFFER is written as "giftCardOffer".
     */
    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("brandId", brandId),
      Pair("brandName", brandName),
      Pair("offerType", offerType),
      Pair("offerUrl", offerUrl)
    )
  }

  /**
   * Invalid share link error for brand details screen
   *
   * severity: major
   * message: GraphQL returned an invalid brand share link.
   */
  class BrandDetailsShareInvalidUrl(
    /**
     * The ID of the brand.
     */
    brandId: String,
    /**
     * The name of the brand.
     */
    brandName: String,
    /**
     * The share url.
     */
    shareUrl: String,
  ) : OffersBrandDetailsSpec.Error {
    override val name: String = "BrandDetailsShareInvalidUrl"

    override val severity: String = "major"

    override val message: String = "GraphQL returned an invalid brand share link."

    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("brandId", brandId),
      Pair("brandName", brandName),
      Pair("shareUrl", shareUrl)
    )
  }

  /**
   * The type of the offer.
   */
  enum class OfferType {
    /**
     * The serialized values set the written form. Renaming the Kotlin constants alone does not
     * change it, but editing an annotation does.
     */
    @SerializedName("buttonOffer")
    BUTTON_OFFER,
    @SerializedName("giftCardOffer")
    GIFT_CARD_OFFER,
    @SerializedName("onlineOffer")
    ONLINE_OFFER,
    @SerializedName("affiliateOffer")
    AFFILIATE_OFFER,
  }

  /**
   * Indicator of from which other screen the user clicked to get to the Brand Details screen.
   */
  enum class BrandDetailsUnlockSource {
    /**
     * This is separate from OfferType, though four constants share names and serialized values
     * with it. A value of one type cannot be used as the other.
     */
    @SerializedName("actionCard")
    ACTION_CARD,
    @SerializedName("buttonOffer")
    BUTTON_OFFER,
    @SerializedName("giftCardOffer")
    GIFT_CARD_OFFER,
    @SerializedName("nearbyOffer")
    NEARBY_OFFER,
    @SerializedName("onlineOffer")
    ONLINE_OFFER,
    @SerializedName("affiliateOffer")
    AFFILIATE_OFFER,
  }
}
