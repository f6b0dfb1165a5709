/*
 * Maps each OfferCategoriesWrapper subclass to a factory for its view holder: Loading, NewOffer
 * and BlankSpace. The keys are exact classes, so any other wrapper subtype has no factory in this
 * map.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.content.Context
import android.view.ViewGroup
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesBlankSpaceViewHolder
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesListener
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesLoadingViewHolder
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

class NewOnDoshCategoryAdapter(context: Context, listener: OfferCategoriesListener) :
    GenericAdapter<OfferCategoriesWrapper, OfferCategoriesListener>(context, listener) {
    override fun getViewHolderCreators(): Map<Class<out OfferCategoriesWrapper>, (ViewGroup) -> GenericViewHolder<out OfferCategoriesWrapper, out OfferCategoriesListener>> {
        // A new map is built on every call, so each factory captures this adapter's
        // layoutInflater.
        val creators = hashMapOf<Class<out OfferCategoriesWrapper>, (ViewGroup) -> GenericViewHolder<out OfferCategoriesWrapper, out OfferCategoriesListener>>()

        creators[OfferCategoriesWrapper.Loading::class.java] = { viewGroup ->
            OfferCategoriesLoadingViewHolder.create(layoutInflater, viewGroup)
        }

        creators[OfferCategoriesWrapper.NewOffer::class.java] = { viewGroup ->
            NewOnDoshCategoriesCategoryViewHolder.create(layoutInflater, viewGroup)
        }

        // Unlike the other two factories, the blank-space holder is built from the parent alone,
        // without the inflater.
        creators[OfferCategoriesWrapper.BlankSpace::class.java] = { viewGroup ->
            OfferCategoriesBlankSpaceViewHolder.create(viewGroup)
        }

        return creators
    }
}
