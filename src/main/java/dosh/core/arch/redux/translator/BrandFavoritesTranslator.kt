/*
 * Declares one lookup from an app state to its brand favourites map; unlike most lookups here, the
 * result is non-null.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.BrandFavoritesMap

/**
 * Reads the favourite state of the brands from an app state.
 */
interface BrandFavoritesTranslator {
    fun getBrandFavoritesMap(appState: BaseAppState): BrandFavoritesMap
}
