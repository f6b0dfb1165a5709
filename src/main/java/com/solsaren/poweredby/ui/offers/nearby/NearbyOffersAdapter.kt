/*
 * Turns a list of NearbyOffersWrapper items into rows, picking each row's view holder by the
 * item's concrete class. It also offers helpers that query or prune the item list. GenericAdapter
 * holds items and layoutInflater. The removal helpers assign a filtered copy back to items instead
 * of editing the list in place.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

class NearbyOffersAdapter(
    context: Context,
    val fragmentManager: FragmentManager,
    listener: NearbyOffersListener
) : GenericAdapter<NearbyOffersWrapper, NearbyOffersListener>(context, listener) {

    /**
     * A fresh map is built on every read, from each wrapper class to a factory that takes the
     * parent view group. Categories is the only entry that builds its view from the parent's
     * context instead of inflating a layout.
     */
    override val viewHolderCreators: Map<Class<out NearbyOffersWrapper>, (parent: ViewGroup) -> GenericViewHolder<out NearbyOffersWrapper, out NearbyOffersListener>>
        get() {
            val map = HashMap<Class<out NearbyOffersWrapper>, (parent: ViewGroup) -> GenericViewHolder<out NearbyOffersWrapper, out NearbyOffersListener>>()
            map[NearbyOffersWrapper.Loading::class.java] = { NearbyOffersLoadingViewHolder.create(layoutInflater, it) }
            map[NearbyOffersWrapper.Header::class.java] = { NearbyOffersHeaderViewHolder.create(layoutInflater, it) }
            map[NearbyOffersWrapper.Subtitle::class.java] = { NearbyOffersSubtitleViewHolder.create(layoutInflater, it) }
            map[NearbyOffersWrapper.SubtitleText::class.java] = { NearbyOffersSubtitleTextViewHolder.create(layoutInflater, it) }
            map[NearbyOffersWrapper.NearbyOffer::class.java] = { NearbyOffersOfferViewHolder.create(layoutInflater, it) }
            map[NearbyOffersWrapper.Categories::class.java] = { NearbyOffersCategoriesViewHolder.create(it) }
            map[NearbyOffersWrapper.DisabledLocation::class.java] = { NearbyOffersLocationViewHolder.create(layoutInflater, it) }
            map[NearbyOffersWrapper.CardsNotLinked::class.java] = { NearbyOffersCardsNotLinkedViewHolder.create(layoutInflater, it) }
            map[NearbyOffersWrapper.Divider::class.java] = { NearbyOffersDividerViewHolder.create(layoutInflater, it) }
            map[NearbyOffersWrapper.BlankCell::class.java] = { NearbyOffersBlankCellViewHolder.create(layoutInflater, it) }

            return map
        }

    /**
     * Returns true when at least one actual offer row exists; header, loading, alert and divider
     * rows don't count.
     */
    fun hasRealOfferItems(): Boolean {
        return items.any { it is NearbyOffersWrapper.NearbyOffer }
    }

    /**
     * A list that is still loading counts as not empty. So a list of only Header and Loading rows
     * returns false, while one with only headers and alerts returns true.
     */
    fun isEmpty(): Boolean {
        return items.none { it is NearbyOffersWrapper.NearbyOffer || it is NearbyOffersWrapper.Loading }
    }

    /**
     * Drops every Loading placeholder and keeps the order of the other rows.
     */
    fun cancelLoading() {
        items = items.filterNot { it is NearbyOffersWrapper.Loading }
    }

    /**
     * Removes the card-link alert row wherever it sits, and leaves the list unchanged if there is
     * none.
     */
    fun hideLinkCardAlert() {
        items = items.filterNot { it is NearbyOffersWrapper.CardsNotLinked }
    }
}
