/*
 * Shows a feed card as one rounded image whose height follows the item's aspect ratio, and sends
 * taps to the listener with the item's action and analytics. Bind sets the ratio first and then
 * loads the image with Glide. If the view has no settled layout yet, the load waits in a one-shot
 * layout listener. Impressions come from the last bound item, as one entry built from its id and
 * analytics.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.utils.AspectRatioImageView
import com.solsaren.poweredby.ui.utils.GlideHelper
import dosh.cae.event.ImpressionMetadata

class FullWidthCardViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.FullWidthCard, FeedListener>(itemView) {

    /**
     * The inflated root itself must be an AspectRatioImageView, or this cast throws when the
     * holder is created.
     */
    internal val imageView: AspectRatioImageView = itemView as AspectRatioImageView

    override fun bind(wrapperItem: FeedItemWrapper.FullWidthCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        val item = wrapperItem.item
        // Set before loading, since a new ratio can change the view's size and trigger a new
        // layout.
        imageView.aspectRatio = item.aspectRatio.ratio

        // Glide sizes its transformations to the view, so the load waits until layout has finished
        // and none is pending. Otherwise it would work from stale or zero dimensions.
        if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested) {
            Glide.with(imageView)
                .load(item.cardImage.url)
                .transform(
                    MultiTransformation(
                        GlideHelper.getTransformationForScalingMode(item.cardImage.scalingMode),
                        RoundedCorners(17.dp)
                    )
                )
                .into(imageView)
        } else {
            // Load the image once the view has been laid out
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the load happens only once; otherwise every later layout
                    // pass would start a new request.
                    view.removeOnLayoutChangeListener(this)
                    Glide.with(imageView)
                        .load(item.cardImage.url)
                        .transform(
                            MultiTransformation(
                                GlideHelper.getTransformationForScalingMode(item.cardImage.scalingMode),
                                RoundedCorners(17.dp)
                            )
                        )
                        .into(imageView)
                }
            })
        }

        // Replaces any click handler from an earlier bind, so taps always report the current item.
        itemView.setOnClickListener { listener.onFeedItemActionClicked(item.action, item.analytics) }
    }

    /**
     * Null before any bind, or if the item is null; otherwise one entry with the item id, the
     * shared feed-item event name, a null third argument and the item's analytics.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? =
        lastWrapperItem?.item?.let { item ->
            listOf(
                ImpressionMetadata(
                    item.id,
                    ImpressionTrackingViewHolder.CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    item.analytics
                )
            )
        }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): FullWidthCardViewHolder {
            val itemView = layoutInflater.inflate(R.layout.dosh_full_width_image_card, parent, false)
            return FullWidthCardViewHolder(itemView)
        }
    }
}
