/*
 * Holds a BlankSpace item in a plain empty View that fills a grid cell where a shorter row has no
 * category, and binds nothing beyond the base class.
 */
package com.solsaren.poweredby.ui.offers.nearby.categories

import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper.BlankSpace

import dosh.core.ui.common.adapter.GenericViewHolder

class OfferCategoriesBlankSpaceViewHolder(itemView: View) : GenericViewHolder<BlankSpace, OfferCategoriesListener>(itemView) {
    companion object {
        fun create(parent: ViewGroup): OfferCategoriesBlankSpaceViewHolder = OfferCategoriesBlankSpaceViewHolder(View(parent.context))
    }
}
