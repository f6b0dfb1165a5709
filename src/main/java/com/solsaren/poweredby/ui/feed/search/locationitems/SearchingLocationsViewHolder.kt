/*
 * Shows a fixed placeholder row while a location search is running. Both texts are set once from
 * string resources at construction, and this holder adds no per-item binding, so every instance
 * looks the same whatever item it is bound to.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

class SearchingLocationsViewHolder(
    itemView: View
) : GenericViewHolder<LocationItemWrapper.SearchingLocations, LocationItemListener>(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val subtitleView: TextView = itemView.findViewById(R.id.subtitle)

    init {
        titleView.setText(R.string.dosh_searching)
        subtitleView.setText(R.string.dosh_finding_location)
    }

    companion object {
        /**
         * Passing false leaves attaching the inflated row to the list, while the parent still
         * supplies the layout params.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
            SearchingLocationsViewHolder(layoutInflater.inflate(R.layout.dosh_location_search_result_cell, parent, false))
    }
}
