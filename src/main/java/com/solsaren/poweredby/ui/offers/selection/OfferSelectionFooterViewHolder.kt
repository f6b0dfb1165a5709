/*
 * Shows the footer row of the offer-selection list. Its text comes from the wrapper's string
 * resource, and tapping that text asks the listener to close the sheet.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsaren.poweredby.R
import dosh.core.ui.common.adapter.GenericViewHolder

internal class OfferSelectionFooterViewHolder(itemView: View) :
    GenericViewHolder<OfferSelectionWrapper.Footer, OfferSelectionListener>(itemView) {

    private val footerText = itemView.findViewById<TextView>(R.id.text)

    override fun bind(wrapperItem: OfferSelectionWrapper.Footer, listener: OfferSelectionListener) {
        super.bind(wrapperItem, listener)

        footerText.text = itemView.context.getString(wrapperItem.textId)
        // Clears any click listener on the whole row, so only the text reacts and taps elsewhere
        // on the footer do nothing.
        itemView.setOnClickListener(null)
        footerText.setOnClickListener {
            listener.onCloseClicked()
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
            OfferSelectionFooterViewHolder(layoutInflater.inflate(R.layout.dosh_offer_selection_footer, parent, false))
    }
}
