/*
 * Builds the list row that asks the user to grant location permission. The row has no data of its
 * own, so its title and subtitle are fixed once when the holder is created, and bind only wires a
 * tap to the listener's askForLocationPermissions.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

internal class AskLocationPermissionViewHolder(itemView: View) : GenericViewHolder<LocationItemWrapper.AskLocationPermission, LocationItemListener>(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val subtitleView: TextView = itemView.findViewById(R.id.subtitle)

    /**
     * Texts are set per inflated view rather than per bind, because every bind shows the same
     * strings.
     */
    init {
        titleView.setText(R.string.current_location)
        subtitleView.setText(R.string.tapToEnableLocationServices)
    }

    override fun bind(wrapperItem: LocationItemWrapper.AskLocationPermission, listener: LocationItemListener) {
        super.bind(wrapperItem, listener)
        // Each bind replaces the previous click listener, so a recycled view calls only the
        // listener from its latest bind.
        itemView.setOnClickListener { listener.askForLocationPermissions() }
    }

    companion object {
        /**
         * Inflates with attachToRoot false so the list attaches the row itself; the layout must
         * hold views with ids title and subtitle.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): AskLocationPermissionViewHolder {
            return AskLocationPermissionViewHolder(layoutInflater.inflate(R.layout.dosh_location_search_result_cell, parent, false))
        }
    }
}
