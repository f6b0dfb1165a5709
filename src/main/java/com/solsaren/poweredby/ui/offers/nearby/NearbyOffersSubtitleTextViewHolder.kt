/*
 * Shows a subtitle row whose text is held directly on the item. It uses the same subtitle layout
 * and headerText view as the resource-based subtitle holder.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

class NearbyOffersSubtitleTextViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.SubtitleText, NearbyOffersListener>(itemView) {
    private val headerText = itemView.findViewById<TextView>(R.id.headerText)

    override fun bind(wrapperItem: NearbyOffersWrapper.SubtitleText, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // The text is assigned as is, with no resource lookup, unlike
        // NearbyOffersSubtitleViewHolder, which resolves a string id.
        headerText.text = wrapperItem.text
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersSubtitleTextViewHolder {
            // Inflates the shared subtitle layout; passing parent with attachToRoot false supplies
            // layout params without attaching the view.
            val view =
                layoutInflater.inflate(R.layout.dosh_nearby_offers_subtitle, parent, false)
            return NearbyOffersSubtitleTextViewHolder(view)
        }
    }
}
