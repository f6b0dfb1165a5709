/*
 * Maps each wrapper subtype to a factory for its view holder, so the generic base adapter can
 * build the right cell view for category, blank-space and loading items.
 */
package com.solsaren.poweredby.ui.offers.nearby.categories

import android.content.Context
import android.view.ViewGroup

import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper.BlankSpace
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper.Category
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper.Loading

import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

import java.util.HashMap

class OfferCategoriesAdapter(context: Context, listener: OfferCategoriesListener) : GenericAdapter<OfferCategoriesWrapper, OfferCategoriesListener>(context, listener) {

	override fun getViewHolderCreators(): Map<Class<out OfferCategoriesWrapper>, (ViewGroup) -> GenericViewHolder<out OfferCategoriesWrapper, out OfferCategoriesListener>> {
		return HashMap<Class<out OfferCategoriesWrapper>, (ViewGroup) -> GenericViewHolder<out OfferCategoriesWrapper, out OfferCategoriesListener>>().apply {
			// The category and loading holders inflate layouts with the adapter's layoutInflater,
			// while the blank-space holder needs only the parent, whose context it uses.
			put(Category::class.java) { parent -> OfferCategoriesCategoryViewHolder.create(layoutInflater, parent) }
			put(BlankSpace::class.java) { parent -> OfferCategoriesBlankSpaceViewHolder.create(parent) }
			put(Loading::class.java) { parent -> OfferCategoriesLoadingViewHolder.create(layoutInflater, parent) }
		}
	}

}
