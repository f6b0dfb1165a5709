/*
 * Shows a subtitle row whose text is a string resource id on the Subtitle item. The id is resolved
 * through the view's context at bind time and written into the layout's headerText view.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

class NearbyOffersSubtitleViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.Subtitle, NearbyOffersListener>(itemView) {
    /**
     * Looked up once per holder; the subtitle layout exposes its label under the headerText id.
     */
    private val headerText = itemView.findViewById<TextView>(R.id.headerText)

    override fun bind(wrapperItem: NearbyOffersWrapper.Subtitle, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // The string is resolved again on each bind, so a reused holder shows the new item's text.
        headerText.text = itemView.context.getString(wrapperItem.text)
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersSubtitleViewHolder {
            val view =
                layoutInflater.inflate(R.layout.dosh_nearby_offers_subtitle, parent, false)
            return NearbyOffersSubtitleViewHolder(view)
        }
    }
}
