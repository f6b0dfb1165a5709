/*
 * Tells the generic adapter which view holder to create for each kind of location item. Each entry
 * keys on an item's concrete class and maps it to a factory that inflates the matching holder with
 * the adapter's layoutInflater and the parent view group. A new item subtype needs its own entry
 * here, alongside its holder.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.content.Context
import android.view.ViewGroup

import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

internal class LocationItemAdapter(context: Context, listener: LocationItemListener)
    : GenericAdapter<LocationItemWrapper, LocationItemListener>(context, listener) {

    /**
     * Expression body, so every call builds a fresh map with five entries.
     */
    override fun getViewHolderCreators(): MutableMap<Class<out LocationItemWrapper>, (parent: ViewGroup) -> GenericViewHolder<out LocationItemWrapper, out LocationItemListener>> =
        hashMapOf(
                LocationItemWrapper.SearchingLocations::class.java to { parent -> SearchingLocationsViewHolder.create(layoutInflater, parent) },
                LocationItemWrapper.Result.SearchResult::class.java to { parent -> SearchResultViewHolder.create(layoutInflater, parent) },
                LocationItemWrapper.AskLocationPermission::class.java to { parent -> AskLocationPermissionViewHolder.create(layoutInflater, parent) },
                LocationItemWrapper.AskLocationSettings::class.java to { parent -> AskLocationSettingsViewHolder.create(layoutInflater, parent) },
                LocationItemWrapper.Result.CurrentLocation::class.java to { parent -> CurrentLocationViewHolder.create(layoutInflater, parent) }
        )

}
