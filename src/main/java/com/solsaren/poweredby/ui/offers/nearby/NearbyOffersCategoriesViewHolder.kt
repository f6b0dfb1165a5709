/*
 * Uses an OfferCategoriesView, created in code from the parent's context, as the whole row and
 * fills it from a Categories item.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.ViewGroup

import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesView

import dosh.core.ui.common.adapter.GenericViewHolder

internal class NearbyOffersCategoriesViewHolder(private val categoriesView: OfferCategoriesView) :
    GenericViewHolder<NearbyOffersWrapper.Categories, NearbyOffersListener>(categoriesView) {

    companion object {
        fun create(parent: ViewGroup): NearbyOffersCategoriesViewHolder {
            return NearbyOffersCategoriesViewHolder(OfferCategoriesView(parent.context))
        }
    }

    override fun bind(wrapperItem: NearbyOffersWrapper.Categories, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // While the item is loading, only the loading state is shown and categoryRows is not read.
        // Otherwise the rows and the listener are handed to the view.
        if (wrapperItem.isLoading) {
            categoriesView.showLoading()
        } else {
            categoriesView.bind(wrapperItem.categoryRows, listener)
        }
    }
}
