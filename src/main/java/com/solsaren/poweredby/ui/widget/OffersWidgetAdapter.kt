/*
 * Feeds the offers widget's RecyclerView. update replaces the held list, trimmed to the style's
 * maxItems; onCreateViewHolder picks and adjusts the row layout per style; onBindViewHolder binds
 * activation items and flags the last row so its divider is hidden. Items of other kinds are
 * counted but left unbound.
 */
package com.solsaren.poweredby.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.widget.BaseWidgetItemViewHolder.OfferItemActivationViewHolder
import com.solsaren.poweredby.ui.widget.Style.Grid
import com.solsaren.poweredby.ui.widget.Style.HorizontalList
import com.solsaren.poweredby.ui.widget.Style.VerticalList
import dosh.core.model.OffersWidgetItem
import dosh.core.model.OffersWidgetItem.OffersWidgetItemActivation

internal class OffersWidgetAdapter(
    private val widgetStyle: Style,
    private val offerWidgetListener: OfferWidgetListener
) : RecyclerView.Adapter<BaseWidgetItemViewHolder>() {

    /**
     * Only update writes this list.
     */
    private val offers: MutableList<OffersWidgetItem> = mutableListOf()

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseWidgetItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout depends only on widgetStyle, not viewType, so every holder is an
        // OfferItemActivationViewHolder.
        return when (widgetStyle) {
            HorizontalList -> {
                val view = inflater.inflate(R.layout.dosh_item_view_offer, parent, false)
                view?.let {
                    // Horizontal rows wrap their width and get a 16dp end margin as the gap
                    // between cards; the cast expects margin layout params from the parent.
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.layoutParams = layoutParams.apply {
                        marginEnd = 16.dp
                    }
                }
                OfferItemActivationViewHolder(view, offerWidgetListener)
            }

            Grid -> {
                val view = inflater.inflate(R.layout.dosh_item_view_offer, parent, false)
                // Grid cells change only the top padding to 16dp, keeping the other sides from the
                // layout.
                view?.setPadding(view.paddingLeft, 16.dp, view.paddingRight, view.paddingBottom)
                OfferItemActivationViewHolder(view, offerWidgetListener)
            }

            VerticalList -> {
                val view = inflater.inflate(R.layout.dosh_item_view_offer_vertical, parent, false)
                OfferItemActivationViewHolder(view, offerWidgetListener)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseWidgetItemViewHolder, position: Int) {
        // Example: with three items, only position 2 gets hideBottomDivider = true.
        val hideBottomDivider = position == itemCount - 1
        val offersWidgetItem = offers[position]
        if (offersWidgetItem is OffersWidgetItemActivation) {
            bindOfferWidgetItemActivation(holder, offersWidgetItem, hideBottomDivider)
        }
    }

    private fun bindOfferWidgetItemActivation(
        holder: BaseWidgetItemViewHolder,
        offersWidgetItem: OffersWidgetItemActivation,
        hideBottomDivider: Boolean
    ) {
        if (holder is OfferItemActivationViewHolder) {
            holder.bind(offersWidgetItem, hideBottomDivider)
        }
    }

    override fun getItemCount() = offers.size

    override fun getItemViewType(position: Int): Int {
        // One view type per concrete item class, taken from the class's hash code, which keeps
        // recycled rows apart by item kind.
        return offers[position]::class.java.hashCode()
    }

    fun update(offers: List<OffersWidgetItem>?) {
        offers?.let {
            this.offers.clear()
            // A null list leaves the current rows untouched; otherwise, with maxItems 5 and 8
            // offers, only the first 5 are kept and the whole list redraws.
            this.offers.addAll(it.take(widgetStyle.maxItems))
            notifyDataSetChanged()
        }
    }
}
