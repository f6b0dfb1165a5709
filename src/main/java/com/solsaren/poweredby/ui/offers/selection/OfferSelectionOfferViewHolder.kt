/*
 * Displays one offer row by handing inflation and binding to a brand-info helper, whose item view
 * becomes this holder's view.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.BrandInfoViewHolderHelper
import dosh.core.ui.common.adapter.GenericViewHolder

internal class OfferSelectionOfferViewHolder(private val helper: BrandInfoViewHolderHelper) :
    GenericViewHolder<OfferSelectionWrapper.Offer, OfferSelectionListener>(helper.itemView) {

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
            OfferSelectionOfferViewHolder(BrandInfoViewHolderHelper(layoutInflater, parent))
    }

    override fun bind(wrapperItem: OfferSelectionWrapper.Offer, listener: OfferSelectionListener) {
        super.bind(wrapperItem, listener)

        // Passes the offer data, the instant-offers icon flag and the locked flag straight to the
        // helper.
        helper.bind(wrapperItem.cardLinkedOffer, wrapperItem.instantOffersIconFeatureAllowed, wrapperItem.locked)
    }
}
