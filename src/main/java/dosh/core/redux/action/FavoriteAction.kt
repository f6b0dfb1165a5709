/*
 * Redux actions that keep per-brand favorite entries in PoweredByAppState.favoritesMap, keyed by
 * brand id. An attempt action updates or creates the entry, and a later success, failure or clear
 * action for the same id adjusts it. Those follow-up actions only touch entries already present,
 * so the attempt must be reduced first.
 */
package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.FavoriteState
import dosh.core.redux.appstate.PoweredByAppState

sealed class FavoriteAction : DoshAction() {

    /**
     * Default for subclasses with no state effect, such as UpdateUserHasFavorited and
     * FavoritesScreenAnalytic, which leave state unchanged.
     */
    override fun reduce(state: PoweredByAppState) {
        // NOOP
    }

    data class UpdateUserHasFavorited(
        val hasUserEverFavorited: Boolean,
    ) : FavoriteAction()

    data class AttemptToFavoriteBrand(
        val brandId: String,
        val brandName: String,
        val source: BrandFavoritedSource,
    ) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            // An existing entry keeps its object and gets dirtyUpdate(true); an unseen brand id
            // gets a fresh FavoriteState instead, so after this step the map holds an entry for
            // brandId.
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.dirtyUpdate(true)
            } ?: state.favoritesMap.put(brandId, FavoriteState(brandName, true, true))
        }
    }

    data class AttemptToUnFavoriteBrand(
        val brandId: String,
        val brandName: String,
        val source: BrandFavoritedSource,
    ) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            // Passes false, the opposite of AttemptToFavoriteBrand; a later failure can roll it
            // back.
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.dirtyUpdate(false)
            } ?: state.favoritesMap.put(brandId, FavoriteState(brandName, false, true))
        }
    }

    data class FavoriteFailure(val brandId: String = "") : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            // A missing id is a no-op; otherwise the entry is rolled back rather than removed,
            // even when the attempt just created it.
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.rollback()
            }
        }
    }

    data class UnFavoriteFailure(val brandId: String) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.rollback()
            }
        }
    }

    data class UnFavoriteSuccess(val brandId: String) : FavoriteAction() {
        /**
         * Three separate lookups, each skipped if the id is absent; wasAttemptToFavoriteSuccessful
         * becomes true here too, so it marks a successful request, not a favorited result.
         */
        override fun reduce(state: PoweredByAppState) {
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.isRequestInFlight = false
            }
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.isFavorite = false
            }
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.wasAttemptToFavoriteSuccessful = true
            }
        }
    }

    data class FavoriteSuccess(val brandId: String) : FavoriteAction() {
        /**
         * Same steps as UnFavoriteSuccess except that isFavorite ends true.
         */
        override fun reduce(state: PoweredByAppState) {
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.isRequestInFlight = false
            }
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.isFavorite = true
            }
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.wasAttemptToFavoriteSuccessful = true
            }
        }
    }

    data class ClearSuccessfulAttempt(val brandId: String) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            // Resets the flag set by either success action back to null without removing the
            // entry.
            state.favoritesMap[brandId]?.also { dirty ->
                dirty.wasAttemptToFavoriteSuccessful = null
            }
        }
    }

    object FavoritesScreenAnalytic : FavoriteAction()

    enum class BrandFavoritedSource {
        CASHBACK_ALERT,
        BRAND_FAVORITES,
        FAVORITES_LIST,
    }
}
