/*
 * Supplies the view holder factories that let the shared generic adapter build filter rows for the
 * feed. The map is keyed by the concrete class of each row model, and the factory for that class
 * inflates its view holder with the base adapter's layoutInflater. Radio groups, checkbox groups
 * and dividers are the only row types with a factory.
 */
package com.solsaren.poweredby.ui.feed.filter

import android.content.Context
import android.view.ViewGroup

import com.solsaren.poweredby.ui.feed.filter.view.FeedFilterCheckBoxGroupViewHolder
import com.solsaren.poweredby.ui.feed.filter.view.FeedFilterDividerViewHolder
import com.solsaren.poweredby.ui.feed.filter.view.FeedFilterRadioGroupViewHolder

import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

internal class FeedFilterAdapter constructor(
    context: Context,
    listener: FeedFilterListener
) : GenericAdapter<FeedFilterItemWrapper, FeedFilterListener>(context, listener) {

    /**
     * Keys are exact classes, not supertypes. The Divider key is the class of the singleton
     * object, so a row model whose class is not one of these three keys has no factory in this
     * map.
     */
    override fun getViewHolderCreators(): Map<Class<out FeedFilterItemWrapper>, (ViewGroup) -> GenericViewHolder<out FeedFilterItemWrapper, out FeedFilterListener>> =
        hashMapOf<Class<out FeedFilterItemWrapper>, (ViewGroup) -> GenericViewHolder<out FeedFilterItemWrapper, out FeedFilterListener>>(
            FeedFilterItemWrapper.RadioGroup::class.java to { parent: ViewGroup -> FeedFilterRadioGroupViewHolder.create(layoutInflater, parent) },
            FeedFilterItemWrapper.CheckBoxGroup::class.java to { parent: ViewGroup -> FeedFilterCheckBoxGroupViewHolder.create(layoutInflater, parent) },
            FeedFilterItemWrapper.Divider::class.java to { parent: ViewGroup -> FeedFilterDividerViewHolder.create(layoutInflater, parent) }
        )
}
