/*
 * Wraps a list of OfferCategory values and, unlike them, is not Parcelable.
 */
package dosh.core.model

data class OfferCategoryRow(
  val categories: List<OfferCategory>
)
