/*
 * Feeds welcome offer items to a looping pager and reports impression data for each position. Only
 * the Item wrapper type has a view holder creator. Tracking metadata is built from the item found
 * at the requested position.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import android.content.Context
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import dosh.cae.event.ImpressionMetadata
import dosh.core.ui.common.adapter.GenericListener
import dosh.core.ui.common.adapter.GenericViewHolder

class WelcomeOffersAdapter(
    context: Context,
    listener: Listener
) : LoopRecyclerViewPager.PagerAdapter<WelcomeOfferItemWrapper, GenericListener<WelcomeOfferItemWrapper>>(
    context,
    listener
), RecyclerViewImpressionExtractor {

    /**
     * Wrapper subclasses other than Item have no creator registered in this map.
     */
    override fun getViewHolderCreators() = hashMapOf<Class<out WelcomeOfferItemWrapper>, (ViewGroup) -> GenericViewHolder<out WelcomeOfferItemWrapper, out GenericListener<WelcomeOfferItemWrapper>>>().apply {
        this[WelcomeOfferItemWrapper.Item::class.java] =
            { WelcomeOfferBrandViewHolder.create(layoutInflater, it) }
    }

    /**
     * The key is a position in items. A position out of range or holding a non-Item wrapper yields
     * an empty list. Otherwise the list has one entry built from the item's id, the content feed
     * view event name, a null value and the item's analytics.
     */
    override fun getTrackingInfo(key: Int): List<ImpressionMetadata> = mutableListOf<ImpressionMetadata>().apply {
        (items.getOrNull(key) as? WelcomeOfferItemWrapper.Item)?.item?.let {
            add(
                ImpressionMetadata(
                    it.id,
                    ImpressionTrackingViewHolder.CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    it.analytics
                )
            )
        }
    }

    interface Listener : GenericListener<WelcomeOfferItemWrapper> {
        /**
         * The click default is a no-op, so implementers override only the callbacks they need.
         */
        override fun onItemClicked(wrapperItem: WelcomeOfferItemWrapper) {}
    }
}
