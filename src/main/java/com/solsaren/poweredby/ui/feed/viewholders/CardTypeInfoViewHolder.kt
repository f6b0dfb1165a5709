/*
 * Binds a feed section that shows which payment card types are accepted: an optional title, a
 * caption, an optional action link and a nested list of card images. The outer holder merges the
 * supported and unsupported images into one list of (image, supported) pairs and hands it to a
 * private adapter. Each inner holder loads its image with Glide and dims and strikes through the
 * unsupported ones. Impressions are reported for the whole section from the last bound item.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.model.Image

internal class CardTypeInfoViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.CardTypeInfo, FeedListener>(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val cardsRecyclerView: RecyclerView = itemView.findViewById(R.id.cardsRecyclerView)
    private val supportedCardsText: TextView = itemView.findViewById(R.id.supportedCardsText)
    private val actionText: TextView = itemView.findViewById(R.id.actionText)
    /**
     * One adapter per outer holder, attached once in init, so each later bind only swaps its data
     * rather than the adapter.
     */
    private val cardTypeAdapter: CardTypeAdapter = CardTypeAdapter()

    init {
        cardsRecyclerView.adapter = cardTypeAdapter
    }

    override fun bind(wrapperItem: FeedItemWrapper.CardTypeInfo, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // A null or empty title hides the view. The else branch makes it visible again because a
        // recycled holder may have been hidden by an earlier item.
        if (wrapperItem.title.isNullOrEmpty()) {
            titleView.gone()
        } else {
            titleView.visible()
            titleView.text = wrapperItem.title
        }

        supportedCardsText.text = wrapperItem.supportedCardText

        // Supported card images first, then unsupported ones, each tagged with its support state
        cardTypeAdapter.supportCardTypeStates = wrapperItem.supportedCardsImages.map {
            it to true
        } + wrapperItem.unsupportedCardsImages.map {
            it to false
        }

        if (wrapperItem.actionButton == null) {
            actionText.gone()
        } else {
            actionText.visible()
            actionText.text = wrapperItem.actionButton.title
            // The listener is set on every bind so a recycled view fires the current item's action
            // rather than a previous one's.
            actionText.setOnClickListener { listener.onDeepLinkAction(wrapperItem.actionButton.action) }
        }
    }

    /**
     * Returns null while no item has been bound. Otherwise it returns a single impression for the
     * entire section, with null passed as the third argument.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.let { section ->
            listOf(ImpressionMetadata(section.id, CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, section.analytics))
        }
    }

    private class CardTypeAdapter : RecyclerView.Adapter<CardTypeViewHolder>() {

        /**
         * Every assignment calls notifyDataSetChanged, so the whole inner list rebinds on each
         * outer bind, even when the list is unchanged.
         */
        var supportCardTypeStates: List<Pair<Image, Boolean>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardTypeViewHolder {
            return CardTypeViewHolder.create(parent)
        }

        override fun onBindViewHolder(holder: CardTypeViewHolder, position: Int) {
            // The position indexes the current pair list: first is the image, second is the
            // supported flag.
            holder.bind(supportCardTypeStates[position].first, supportCardTypeStates[position].second)
        }

        override fun getItemCount(): Int {
            return supportCardTypeStates.size
        }
    }

    private class CardTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            fun create(parent: ViewGroup): CardTypeViewHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.dosh_supported_card_layout, parent, false)
                return CardTypeViewHolder(itemView)
            }

            private const val SUPPORTED_ALPHA = 1f
            private const val NON_SUPPORTED_ALPHA = 0.5f
        }

        private val supportedCardImage = itemView.findViewById<ImageView>(R.id.supportedCardImage)
        private val cardStrikeThrough = itemView.findViewById<FrameLayout>(R.id.cardStrikeThrough)

        init {
            // Clipping to the outline keeps the loaded image within the view's outline shape.
            supportedCardImage.clipToOutline = true
        }

        fun bind(image: Image, supported: Boolean) {
            // Clearing the bitmap first keeps a recycled view from briefly showing the previous
            // card while Glide loads the new one.
            supportedCardImage.setImageBitmap(null)
            Glide.with(supportedCardImage)
                .load(image.url)
                .setScaleMode(image.scalingMode)
                .into(supportedCardImage)
            // Both branches set alpha and strike-through so recycled views never keep stale state;
            // for example, an unsupported card gets alpha 0.5 and a visible strike-through
            // overlay.
            if (supported) {
                supportedCardImage.alpha = SUPPORTED_ALPHA
                cardStrikeThrough.gone()
            } else {
                supportedCardImage.alpha = NON_SUPPORTED_ALPHA
                cardStrikeThrough.visible()
            }
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): CardTypeInfoViewHolder {
            // Inflating with attachToRoot false leaves attaching the view to the RecyclerView.
            val view = layoutInflater.inflate(R.layout.dosh_feed_section_item_card_type_info, parent, false)
            return CardTypeInfoViewHolder(view)
        }
    }
}
