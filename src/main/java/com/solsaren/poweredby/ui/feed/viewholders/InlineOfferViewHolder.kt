/*
 * Binds an inline offer feed item into a constraint-based row with a title (plus an icon for
 * instant offers), a description, an optional more-info link and an icon action button. Each bind
 * rewrites the row's constraints through a cloned ConstraintSet, so a recycled row drops the
 * layout left by its previous item. Clicks go to the FeedListener, and a bound item yields one
 * impression record.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.IconActionButtonView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem

class InlineOfferViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.InlineOffer, FeedListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): InlineOfferViewHolder =
            InlineOfferViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_item_inline_offer, parent, false))
    }

    private val rootContainer = itemView.findViewById<ConstraintLayout>(R.id.rootContainer)
    private val titleView = itemView.findViewById<TextView>(R.id.title)
    private val descriptionView = itemView.findViewById<TextView>(R.id.description)
    val moreInfoView: AppCompatTextView = itemView.findViewById(R.id.moreInfo)
    val iconActionButtonView: IconActionButtonView = itemView.findViewById(R.id.iconActionButton)

    override fun bind(wrapperItem: FeedItemWrapper.InlineOffer, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item

        bindTitleText(titleView, item)
        descriptionView.text = item.description

        val moreInfo = item.moreInfo
        // Both branches set the more-info visibility and the button's bottom constraint, because a
        // recycled holder still carries whatever the last bound item applied.
        if (moreInfo != null) {
            applyLayoutChange { layout ->
                layout.setVisibility(moreInfoView.id, View.VISIBLE)
                // Clearing the bottom constraint undoes the link to the description's bottom that
                // the other branch connects.
                layout.clear(iconActionButtonView.id, ConstraintSet.BOTTOM)
            }
            moreInfoView.text = moreInfo.title
            moreInfoView.setOnClickListener {
                listener.displayOfferMoreInfo(item)
            }

        } else {
            // Without more info, anchor the action button to the description's bottom
            applyLayoutChange { layout ->
                layout.setVisibility(moreInfoView.id, View.GONE)
                layout.connect(iconActionButtonView.id, ConstraintSet.BOTTOM, descriptionView.id, ConstraintSet.BOTTOM)
            }

        }

        iconActionButtonView.bind(item.iconActionButton) { urlAction ->
            listener.onDeepLinkAction(urlAction)
        }
    }

    /**
     * Sets the title and, for instant offers, puts the instant-offer icon on the start side (the
     * relative API takes start, top, end, bottom) at its intrinsic size; otherwise it removes
     * every compound drawable so a reused view loses an earlier icon.
     */
    private fun bindTitleText(titleTextView: TextView, inlineOffer: SectionContentItem.ContentFeedItemInlineOffer) {
        val hasPostfix = inlineOffer.isInstantOffer
        titleTextView.text = inlineOffer.title
        if (hasPostfix) {
            val postfixDrawable = ContextCompat.getDrawable(
                itemView.context,
                com.solsaren.poweredby.R.drawable.dosh_instant_offer_icon
            )
            titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                postfixDrawable,
                null,
                null,
                null
            )
        } else {
            titleTextView.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun applyLayoutChange(func: (set: ConstraintSet) -> Unit) {

        // Cloning rootContainer's current constraints keeps everything func leaves untouched, and
        // applyTo then writes the edited set back in one step.
        val set = ConstraintSet()
        set.clone(rootContainer)
        func(set)
        set.applyTo(rootContainer)
    }

    /**
     * Null until an item has been bound; after that, one impression built from the item's id and
     * analytics, with the third argument null.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = lastWrapperItem?.item?.run {
        listOf(ImpressionMetadata(id, CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, analytics))
    }
}
