/*
 * Binds an image-card feed item to its row. bind loads the card image, scaling it first and then
 * rounding its corners, makes the whole row open the item's action, and shows or hides the
 * caption. getVisibleImpressions reports one impression for the item the base class last recorded.
 * bind calls super.bind first, so that record matches what the row shows.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.utils.GlideHelper

import dosh.cae.event.ImpressionMetadata

internal class ImageCardViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.ImageCard, FeedListener>(itemView) {

    companion object {
        /**
         * Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to
         * the parent.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): ImageCardViewHolder {
            return ImageCardViewHolder(layoutInflater.inflate(R.layout.dosh_feed_section_item_image_card, parent, false))
        }
    }

    private val imageView: ImageView = itemView.findViewById(R.id.image)
    private val title: TextView = itemView.findViewById(R.id.title)

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.ImageCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item
        // The transformations run in the order listed, so corners of radius 17.dp are cut after
        // the scaling mode has shaped the bitmap, and the mask drawable shows until the load
        // finishes.
        Glide.with(imageView)
            .load(item.cardImage.url)
            .apply(
                RequestOptions()
                    .transform(
                        MultiTransformation(
                            GlideHelper.getTransformationForScalingMode(item.cardImage.scalingMode),
                            RoundedCorners(17.dp)
                        )
                    )
                    .placeholder(R.drawable.dosh_feed_image_card_mask)
            ).into(imageView)

        // Set again on every bind because holders are recycled; the lambda captures this bind's
        // item, so a click reports the current card's action and analytics.
        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(item.action, item.analytics)
        }

        // The title is hidden when cardText is null so that a recycled row does not keep an
        // earlier card's caption.
        item.cardText?.let {
            title.visible()
            title.text = it.text
        } ?: title.gone()

    }

    /**
     * Returns null before any item is bound, otherwise a single impression keyed by the item id.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return getLastWrapperItem()?.item?.let { item ->
            listOf(
                ImpressionMetadata(
                    item.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    item.analytics
                )
            )
        }
    }
}
