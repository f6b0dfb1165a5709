/*
 * Shows one nearby venue offer by handing layout creation and binding to
 * BrandInfoViewHolderHelper. create builds the helper from the inflater and parent, and the
 * holder's item view is the helper's itemView.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.BrandInfoViewHolderHelper

import dosh.core.ui.common.adapter.GenericViewHolder

class NearbyOffersOfferViewHolder(private val helper: BrandInfoViewHolderHelper) :
    GenericViewHolder<NearbyOffersWrapper.NearbyOffer, NearbyOffersListener>(helper.itemView) {

    override fun bind(wrapperItem: NearbyOffersWrapper.NearbyOffer, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // Passes the venue and the instant-offers icon flag straight to the helper on each bind.
        helper.bind(wrapperItem.venue, wrapperItem.instantOffersIconFeatureAllowed)
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersOfferViewHolder =
            NearbyOffersOfferViewHolder(BrandInfoViewHolderHelper(layoutInflater, parent))
    }
}
