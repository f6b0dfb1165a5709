/*
 * Builds the row for the device's current location. The title is fixed at creation. Each bind
 * picks the subtitle from how far the lookup has got: no location yet, a location without an
 * address, or a resolved address. A tap hands the bound item to the listener's onLocationSelected.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

internal class CurrentLocationViewHolder(itemView: View) : GenericViewHolder<LocationItemWrapper.Result.CurrentLocation, LocationItemListener>(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val subtitleView: TextView = itemView.findViewById(R.id.subtitle)

    init {
        titleView.setText(R.string.current_location)
    }

    override fun bind(wrapperItem: LocationItemWrapper.Result.CurrentLocation, listener: LocationItemListener) {
        super.bind(wrapperItem, listener)

        // Location is checked first. For example, (null, anything) shows the fetching text,
        // (location, null) shows an empty subtitle, and (location, address) shows
        // address.toString().
        val subtitle = when {
            wrapperItem.location == null -> itemView.context.getString(R.string.fetchingCurrentLocation)
            wrapperItem.address == null -> ""
            else -> wrapperItem.address.toString()
        }

        subtitleView.text = subtitle

        // The tap is active even while the location is still null, so the listener can receive an
        // item that has no location.
        itemView.setOnClickListener { listener.onLocationSelected(wrapperItem) }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): CurrentLocationViewHolder {
            return CurrentLocationViewHolder(layoutInflater.inflate(R.layout.dosh_location_search_result_cell, parent, false))
        }
    }
}
