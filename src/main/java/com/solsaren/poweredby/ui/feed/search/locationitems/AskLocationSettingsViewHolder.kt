/*
 * Builds the list row that sends the user to location settings. It shows the same fixed title and
 * subtitle as the permission row, set once at creation. Only the tap action differs: bind routes
 * it to the listener's askForLocationSettings.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

internal class AskLocationSettingsViewHolder(itemView: View) : GenericViewHolder<LocationItemWrapper.AskLocationSettings, LocationItemListener>(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val subtitleView: TextView = itemView.findViewById(R.id.subtitle)

    /**
     * Set once because the bound item carries no data that could change these texts.
     */
    init {
        titleView.setText(R.string.current_location)
        subtitleView.setText(R.string.tapToEnableLocationServices)
    }

    override fun bind(wrapperItem: LocationItemWrapper.AskLocationSettings, listener: LocationItemListener) {
        super.bind(wrapperItem, listener)
        // Replaces any listener from an earlier bind, so a recycled view calls the newest
        // listener.
        itemView.setOnClickListener { listener.askForLocationSettings() }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): AskLocationSettingsViewHolder {
            return AskLocationSettingsViewHolder(layoutInflater.inflate(R.layout.dosh_location_search_result_cell, parent, false))
        }
    }
}
