/*
 * Gives the offer-selection list one view-holder factory per item type, so offer rows and the
 * footer row each inflate their own holder inside the parent view group. Clicks are reported to
 * the OfferSelectionListener passed in.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.content.Context
import android.view.ViewGroup
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder
import java.util.HashMap

internal class OfferSelectionAdapter(context: Context,
                                     listener: OfferSelectionListener
) : GenericAdapter<OfferSelectionWrapper, OfferSelectionListener>(context, listener) {

    /**
     * The map is keyed by the exact wrapper subclass, so any new subclass of OfferSelectionWrapper
     * needs its own entry here.
     */
    override fun getViewHolderCreators(): Map<Class<out OfferSelectionWrapper>, (parent: ViewGroup) -> GenericViewHolder<out OfferSelectionWrapper, out OfferSelectionListener>> =
        HashMap<Class<out OfferSelectionWrapper>, (parent: ViewGroup) -> GenericViewHolder<out OfferSelectionWrapper, out OfferSelectionListener>>().apply {
            put(OfferSelectionWrapper.Offer::class.java) {
                OfferSelectionOfferViewHolder.create(layoutInflater, it)
            }
            put(OfferSelectionWrapper.Footer::class.java) {
                OfferSelectionFooterViewHolder.create(layoutInflater, it)
            }
        }
}
