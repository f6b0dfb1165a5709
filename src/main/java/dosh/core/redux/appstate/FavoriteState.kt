/*
 * Tracks a brand's favorite flag optimistically: dirtyUpdate saves the old value and marks a
 * request in flight, and rollback restores that value.
 */
package dosh.core.redux.appstate

data class FavoriteState(
  var brandName: String? = null,
  var isFavorite: Boolean,
  var isRequestInFlight: Boolean = false,
  var wasAttemptToFavoriteSuccessful: Boolean? = null
) {

  private var previousFavorite: Boolean? = null

  fun rollback() {
    // If dirtyUpdate was never called, previousFavorite is null, so this sets false.
    isFavorite = previousFavorite ?: false
    isRequestInFlight = false
    wasAttemptToFavoriteSuccessful = false
  }

  fun dirtyUpdate(favorite: Boolean) {
    previousFavorite = isFavorite
    isFavorite = favorite
    isRequestInFlight = true
  }

}
