/*
 * Binds the header rows of an inline feed (margin, search bar, segment bar and filter bar) by
 * mapping each FeedItemWrapper header subclass to a factory that inflates its view holder with the
 * adapter's layoutInflater. The map is handed to GenericAdapter through getViewHolderCreators.
 * After GenericAdapter binds each row, onBindViewHolder strips its top and bottom padding and
 * margins so the header rows sit flush against each other.
 */
package com.solsaren.poweredby.ui.feed.inline

import android.content.Context
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.extensions.updateMargin
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.viewholders.FilterBarViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.InlineHeaderMarginViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SearchItemViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SegmentBarViewHolder
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

class InlineHeaderFeedAdapter(context: Context, listener: FeedListener) : GenericAdapter<FeedItemWrapper, FeedListener>(
    context, listener
) {

    /**
     * The override only forwards to GenericAdapter's property, so assigning items behaves exactly
     * as it does in the base class.
     */
    override var items: List<FeedItemWrapper>
        get() = super.items
        set(value) {
            super.items = value
        }

    /**
     * @return A map of feed item view holder creators with the item wrapper type
     */
    override fun getViewHolderCreators(): Map<Class<out FeedItemWrapper>, ((ViewGroup) -> GenericViewHolder<out FeedItemWrapper, out FeedListener>)> =
        hashMapOf<Class<out FeedItemWrapper>, (ViewGroup) -> GenericViewHolder<out FeedItemWrapper, out FeedListener>>(
            FeedItemWrapper.HeaderItem.InlineHeaderMargin::class.java to { layoutInflater.let { lf -> InlineHeaderMarginViewHolder.create(lf, it) } },
            FeedItemWrapper.HeaderItem.SearchBarItem::class.java to { layoutInflater.let { lf -> SearchItemViewHolder.create(lf, it) } },
            FeedItemWrapper.HeaderItem.SegmentBarItem::class.java to { layoutInflater.let { lf -> SegmentBarViewHolder.create(lf, it) } },
            FeedItemWrapper.HeaderItem.FilterBarItem::class.java to { layoutInflater.let { lf -> FilterBarViewHolder.create(lf, it) } },
        )

    // removes the vertical paddings and margins of the bound item view
    override fun onBindViewHolder(holder: GenericViewHolder<FeedItemWrapper, FeedListener>, position: Int) {
        // The base bind runs first, so any vertical padding or margin a view holder sets while
        // binding is then reset to zero.
        super.onBindViewHolder(holder, position)

        val itemView = holder.itemView
        // Left and right padding are read back and kept, so only the vertical spacing changes; for
        // example, padding 16,8,16,8 becomes 16,0,16,0.
        itemView.setPadding(itemView.paddingLeft, 0, itemView.paddingRight, 0)
        itemView.updateMargin(top = 0, bottom = 0)
    }
}
