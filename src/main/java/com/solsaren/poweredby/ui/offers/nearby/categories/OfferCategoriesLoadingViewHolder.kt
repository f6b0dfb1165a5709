/*
 * Shows a placeholder card with a shimmer animation while categories load. The animation starts
 * when the holder is bound and stops when it is recycled, so a reused holder does not keep
 * animating.
 */
package com.solsaren.poweredby.ui.offers.nearby.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper.Loading

import dosh.core.ui.common.adapter.GenericViewHolder

import io.supercharge.shimmerlayout.ShimmerLayout

class OfferCategoriesLoadingViewHolder(itemView: View) : GenericViewHolder<Loading, OfferCategoriesListener>(itemView) {
	public override fun bind(wrapperItem: Loading, listener: OfferCategoriesListener) {
		super.bind(wrapperItem, listener)
		layoutShimmer.startShimmerAnimation()
	}

	override fun recycle() {
		super.recycle()
		layoutShimmer.stopShimmerAnimation()
	}

    /**
     * Found at construction, so it is ready before the first bind or recycle call.
     */
    private val layoutShimmer: ShimmerLayout = itemView.findViewById(R.id.layoutShimmer)

	companion object {
		fun create(layoutInflater: LayoutInflater, parent: ViewGroup): OfferCategoriesLoadingViewHolder {
			val view = layoutInflater.inflate(R.layout.dosh_category_card_loading, parent, false)
			return OfferCategoriesLoadingViewHolder(view)
		}
	}
}
