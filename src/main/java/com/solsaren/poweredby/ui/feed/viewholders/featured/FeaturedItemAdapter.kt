/*
 * Supplies a looping pager with featured content cards and answers impression-tracking queries for
 * them. Creation and tracking share the adapter's items list: every FeaturedItemWrapper.Item is
 * built by FeaturedItemCalloutViewHolder, and a tracking key is read as a position in that same
 * list.
 */
package com.solsaren.poweredby.ui.feed.viewholders.featured

import android.content.Context
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.ui.common.adapter.GenericListener
import dosh.core.ui.common.adapter.GenericViewHolder

class FeaturedItemAdapter(
    context: Context,
    listener: Listener
) : LoopRecyclerViewPager.PagerAdapter<FeaturedItemWrapper, GenericListener<FeaturedItemWrapper>>(
    context, listener
), RecyclerViewImpressionExtractor {

    interface Listener : GenericListener<FeaturedItemWrapper> {
        fun onBoost(item: SectionContentItem.ContentFeedItemFeatured)

        fun onClicked(action: UrlAction?, analytics: List<Analytic>?)

        /**
         * The default empty body means implementers need only supply onBoost and onClicked.
         */
        override fun onItemClicked(wrapperItem: FeaturedItemWrapper) {}
    }

    override fun getViewHolderCreators(): Map<Class<out FeaturedItemWrapper>, (ViewGroup) -> GenericViewHolder<out FeaturedItemWrapper, out GenericListener<FeaturedItemWrapper>>> {
        // Keyed by runtime wrapper class, so a wrapper type missing from this map has no creator
        // here.
        return hashMapOf(
            FeaturedItemWrapper.Item::class.java to { parent ->
                FeaturedItemCalloutViewHolder.create(layoutInflater, parent)
            }
        )
    }

    override fun getTrackingInfo(key: Int): List<ImpressionMetadata> {
        val list = mutableListOf<ImpressionMetadata>()
        // getOrNull plus the safe cast turn an out-of-range key or a non-Item wrapper into null
        // instead of throwing; for example, key 5 on a three-item list gives an empty result.
        val item = items.getOrNull(key) as? FeaturedItemWrapper.Item
        item?.item?.let { i ->
            list.add(
                ImpressionMetadata(
                    i.id,
                    ImpressionTrackingViewHolder.CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    i.analytics
                )
            )
        }
        return list
    }
}
