/*
 * Builds the row for one search result. The title is the location's name. The subtitle is its
 * description, or else the text resource of its poiType when there is no description. A tap hands
 * the bound item to the listener's onLocationSelected.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

internal class SearchResultViewHolder(itemView: View) :
        GenericViewHolder<LocationItemWrapper.Result.SearchResult, LocationItemListener>(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val subtitleView: TextView = itemView.findViewById(R.id.subtitle)

    override fun bind(wrapperItem: LocationItemWrapper.Result.SearchResult, listener: LocationItemListener) {
        super.bind(wrapperItem, listener)
        titleView.text = wrapperItem.location.name

        // run is evaluated only when description is null. In that case poiType.textResId is
        // resolved through the row's context, so a result without a description still gets a
        // subtitle.
        val description = wrapperItem.location.description ?: run {
            val type = wrapperItem.location.poiType
            itemView.context.getString(type.textResId)
        }
        subtitleView.text = description

        // Captures this bind's item, so a recycled view reports the result it currently shows.
        itemView.setOnClickListener { listener.onLocationSelected(wrapperItem) }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SearchResultViewHolder {
            // Uses the same cell layout as the other location rows, so all of them share the title
            // and subtitle ids.
            return SearchResultViewHolder(layoutInflater.inflate(R.layout.dosh_location_search_result_cell, parent, false))
        }
    }
}
