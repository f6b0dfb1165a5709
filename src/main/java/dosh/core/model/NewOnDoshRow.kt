/*
 * Holds a list of NewOnDoshOffer values and is not itself Parcelable.
 */
package dosh.core.model

data class NewOnDoshRow(
  val newOnDoshOffer: List<NewOnDoshOffer>
)
