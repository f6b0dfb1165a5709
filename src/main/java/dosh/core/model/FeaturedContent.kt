/*
 * Models featured content as a closed hierarchy where each item has a title, description, optional
 * deep-link action and optional background, and is either a brand offer with cashback or a promo.
 * `when` over the sealed types can cover every case.
 */
package dosh.core.model

import dosh.core.deeplink.DeepLinkAction

sealed class FeaturedContent {
  abstract val title: String
  abstract val description: String
  abstract val action: DeepLinkAction?
  abstract val background: Background?

  sealed class Background {
    class AsImage(val image: Image?) : Background()
    class AsVideo(val thumbnail: Image?, val playlist: String) : Background()
  }

  data class AsOffer(
      override val title: String,
      override val description: String,
      override val action: DeepLinkAction?,
      override val background: Background?,
      val brand: Brand,
      val searchText: String?,
      val offerId: String?,
      val details: OfferDetails,
  ) : FeaturedContent()

  /**
   * Details are nullable, so a promo may have neither cashback nor callout, unlike `AsOffer`.
   */
  data class AsPromo(
      override val title: String,
      override val description: String,
      override val action: DeepLinkAction?,
      override val background: Background?,
      val details: PromoDetails?,
  ) : FeaturedContent()

  sealed class PromoDetails {
    class AsCashBack(val cashback: CashBack, val cashbackPreface: String?) : PromoDetails()
    class AsCallout(val button: Button, val subtitle: String?) : PromoDetails()
  }

  data class Brand(
      val id: String,
      val name: String,
      val logo: Image?,
  )

  data class OfferDetails(
      val cashback: CashBack,
  )
}
