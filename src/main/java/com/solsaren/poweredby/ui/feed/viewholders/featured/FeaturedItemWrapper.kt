/*
 * Wraps a featured feed item with its locked flag and decides item identity and content equality
 * through Differentiator.
 */
package com.solsaren.poweredby.ui.feed.viewholders.featured

import dosh.core.SectionContentItem
import dosh.core.ui.common.Differentiator

sealed class FeaturedItemWrapper : Differentiator {

    data class Item(
            val item: SectionContentItem.ContentFeedItemFeatured,
            val locked: Boolean
    ) : FeaturedItemWrapper() {
        /**
         * Two wrappers are the same item when both are Item and their ids match; the locked flag
         * and other fields play no part here.
         */
        override fun areItemsTheSame(instance: Differentiator) = instance is Item && instance.item.id == item.id

        /**
         * Only the listed item fields and the locked flag are compared, so toggling locked alone
         * counts as a content change, while any other item field is ignored.
         */
        override fun areContentsTheSame(instance: Differentiator) = instance is Item &&
                instance.item.analytics == item.analytics &&
                instance.item.background == item.background &&
                instance.item.displaySize == item.displaySize &&
                instance.item.icon == item.icon &&
                instance.item.iconActionButton == item.iconActionButton &&
                instance.item.pill == item.pill &&
                instance.item.title == item.title &&
                instance.item.subtitle == item.subtitle &&
                instance.locked == locked
    }
}
