/*
 * Gives the favorites map of a PoweredByAppState. Any other state type gets a newly constructed
 * BrandFavoritesMap instead of null. The class is open, so it can be subclassed.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.BrandFavoritesMap
import dosh.core.redux.appstate.PoweredByAppState

open class PoweredByFavoritesTranslator : BrandFavoritesTranslator {
    override fun getBrandFavoritesMap(appState: BaseAppState) = (appState as? PoweredByAppState)?.favoritesMap ?: BrandFavoritesMap()
}
