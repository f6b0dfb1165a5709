/*
 * Supplies the divider row. create inflates the divider layout against the parent without
 * attaching it, and the holder does no binding beyond what the base class does.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

internal class NearbyOffersDividerViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.Subtitle, NearbyOffersListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersDividerViewHolder {
            val v = layoutInflater.inflate(R.layout.dosh_offers_divider, parent, false)
            return NearbyOffersDividerViewHolder(v)
        }
    }
}
