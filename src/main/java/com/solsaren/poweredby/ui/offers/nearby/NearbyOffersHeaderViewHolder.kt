/*
 * Shows a header row whose text comes from a string resource. create inflates the header layout,
 * and bind resolves the Header item's resource id and writes the result into the layout's single
 * TextView.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

class NearbyOffersHeaderViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.Header, NearbyOffersListener>(itemView) {
    private val headerText = itemView.findViewById<TextView>(R.id.headerText)

    override fun bind(wrapperItem: NearbyOffersWrapper.Header, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // The item holds a resource id rather than text, so the id is resolved through the item
        // view's context on every bind.
        headerText.text = itemView.context.getString(wrapperItem.text)
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersHeaderViewHolder {
            // Passing parent with attachToRoot false lets the inflater apply the parent's layout
            // params while leaving the list to attach the view.
            val view = layoutInflater.inflate(R.layout.dosh_nearby_offers_header, parent, false)
            return NearbyOffersHeaderViewHolder(view)
        }
    }
}
