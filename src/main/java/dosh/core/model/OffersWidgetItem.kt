/*
 * Wraps feed activation items as offers-widget entries that support deep copying.
 */
package dosh.core.model

import dosh.core.SectionContentItem

sealed class OffersWidgetItem: PerformsDeepCopy<OffersWidgetItem> {
    data class OffersWidgetItemActivation(val item: SectionContentItem.ContentFeedItemActivation): OffersWidgetItem() {
        /**
         * Deep-copies the wrapped item before wrapping it in the new copy.
         */
        override fun deepCopy(): OffersWidgetItem = copy(item.deepCopy())
    }
}
