package dosh.core.redux.appstate

/**
 * this extension of HashMap supports insert-once behavior
 * once a brand has been inserted it cannot be overwritten with a new value
 * [hasUserEverFavorited] whether the user has ever favorited a brand
 */
data class BrandFavoritesMap(
    var hasUserEverFavorited: Boolean = false
) : HashMap<String, FavoriteState>() {
    /**
     * Insert-once: an existing key keeps its value and that value is returned; only absent keys
     * reach super.put, which returns null.
     */
    override fun put(key: String, value: FavoriteState) = this[key] ?: super.put(key, value)
    /**
     * Keys that were never inserted are ignored.
     */
    fun dirtyUpdate(key: String, favorite: Boolean) {
        this[key]?.dirtyUpdate(favorite)
    }

    fun rollBack(key: String) {
        this[key]?.rollback()
    }
}
