/*
 * Shows a shimmering placeholder row while nearby offers load. bind starts the shimmer and recycle
 * stops it, so the two calls bracket the animation for each use of the view.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.R

import dosh.core.ui.common.adapter.GenericViewHolder

import io.supercharge.shimmerlayout.ShimmerLayout

class NearbyOffersLoadingViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.Loading, NearbyOffersListener>(itemView) {
    private val shimmerLayout: ShimmerLayout = itemView.findViewById(R.id.shimmerLayout)

    override fun bind(wrapperItem: NearbyOffersWrapper.Loading, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // The shimmer starts on every bind because recycle stopped it when the holder was last
        // released.
        shimmerLayout.startShimmerAnimation()
    }

    override fun recycle() {
        // Stops the animation begun in bind before the base recycle step runs.
        shimmerLayout.stopShimmerAnimation()
        super.recycle()
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersLoadingViewHolder {
            val view = layoutInflater.inflate(R.layout.dosh_offer_loading_item, parent, false)
            return NearbyOffersLoadingViewHolder(view)
        }
    }
}
