/*
 * Shows a product offer in the feed: its image, title, subtitle and an icon for whether the offer
 * is activated, and it reports one impression per bound item. Bind works out the activation state,
 * sets the icon without animation and installs a click listener based on that state. Tapping an
 * item that is not activated runs a shrink-then-spring animation on the icon, and only when it
 * finishes does it activate the offer, fire the item's action and install a listener that just
 * fires the action. The running animation is kept in one field so that a new update or recycling
 * can cancel it.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.image.DoshImageProcessorWrapper
import com.solsaren.poweredby.core.image.GlideImageProcessWrapper
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.utils.SpringInterpolator

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem

class ProductOfferActivationViewHolder(
    itemView: View,
    private val imageLoader: DoshImageProcessorWrapper
) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.ProductOfferActivation, FeedListener>(itemView) {

    val imageContainerView: View = itemView.findViewById<View>(R.id.imageContainer)
    val offerImageView: ImageView = itemView.findViewById<ImageView>(R.id.offerImage)
    val titleView: TextView = itemView.findViewById<TextView>(R.id.title)
    val subtitleView: TextView = itemView.findViewById<TextView>(R.id.subtitle)
    val activationImageView: ImageView = itemView.findViewById<ImageView>(R.id.activationImage)

    /**
     * Holds whichever animation stage is running; the second stage's end action sets it back to
     * null.
     */
    private var animator: ViewPropertyAnimator? = null

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.ProductOfferActivation, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        val item = wrapperItem.item
        imageLoader.showLogo(offerImageView, item.image)
        titleView.text = item.title
        subtitleView.text = item.subtitle

        // The item counts as activated if either the wrapper flag or the item's activation details
        // say so.
        val activated = wrapperItem.activated || item.offerItemActivationDetails.activated
        // No animation here, so a reused view shows the final icon at once; this call also cancels
        // any animation left from the previous item.
        updateActivationImage(activated, false)
        setupClickListener(wrapperItem.item, activated, listener)
    }

    private fun setupClickListener(
        item: SectionContentItem.ContentFeedItemProductOfferActivation,
        activated: Boolean,
        listener: FeedListener
    ) {
        // The lambda captures the activated value from bind time, so the unactivated branch
        // replaces this listener itself once activation finishes.
        itemView.setOnClickListener {
            if (activated) {
                listener.onFeedItemActionClicked(item.action, item.analytics)
            } else {
                // Cleared first so that taps during the animation cannot start a second
                // activation.
                itemView.setOnClickListener(null)
                // withEndAction runs only if the animation ends normally, so a cancelled animation
                // never requests activation and leaves the view with no click listener until it is
                // bound again.
                updateActivationImage(true, true) {
                    listener.activateProductOffer(item.offerItemActivationDetails)
                    listener.onFeedItemActionClicked(item.action, item.analytics)
                    itemView.setOnClickListener {
                        listener.onFeedItemActionClicked(item.action, item.analytics)
                    }
                }
            }
        }
    }

    /**
     * lastWrapperItem comes from the base class; before any bind it is null, and this returns
     * null.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.item?.let {
            listOf(
                ImpressionMetadata(
                    it.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    it.analytics
                )
            )
        }
    }

    override fun recycle() {
        super.recycle()
        // Stops an activation animation from running on a view that is being reused.
        animator?.cancel()
    }

    private fun updateActivationImage(
        activated: Boolean,
        animated: Boolean,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        animator?.cancel()
        // A cancelled animation can leave the icon part-way through scaling, for example at 0.4,
        // so the scale is reset before any new state is shown.
        activationImageView.scaleX = 1f
        activationImageView.scaleY = 1f
        if (activated) {
            if (animated) {
                animateActivation(onAnimationEnd)
            } else {
                activationImageView.setImageResource(R.drawable.dosh_product_offer_activated)
            }
        } else {
            activationImageView.setImageResource(R.drawable.dosh_product_offer_activate)
        }
    }

    /**
     * The first stage shrinks the icon to 0 over 125 ms, and the second springs it back to 1 over
     * 300 ms.
     */
    private fun animateActivation(onAnimationEnd: (() -> Unit)?) {
        val newAnimator = activationImageView.animate()
        newAnimator.apply {
            duration = 125
            scaleX(0f)
            scaleY(0f)
            withEndAction {
                activationImageView.animate().apply {
                    duration = 300
                    interpolator = SpringInterpolator(0.6f)
                    scaleX(1f)
                    scaleY(1f)
                    // The drawable is swapped while the icon is at scale 0, so the change is
                    // hidden.
                    activationImageView.setImageResource(R.drawable.dosh_product_offer_activated)
                    withEndAction {
                        onAnimationEnd?.invoke()
                        animator = null
                    }
                }.also { newAnimator ->
                    newAnimator.start()
                    // Points the field at the second stage so that a cancel stops the stage that
                    // is running.
                    animator = newAnimator
                }
            }
        }
        newAnimator.start()
        animator = newAnimator
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false, so the parent is used only for layout
         * parameters; by default, images load through the Glide wrapper.
         */
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            imageLoader: DoshImageProcessorWrapper = GlideImageProcessWrapper()
        ): ProductOfferActivationViewHolder {
            return ProductOfferActivationViewHolder(
                itemView = layoutInflater.inflate(
                    R.layout.dosh_feed_section_item_product_offer_activation,
                    parent,
                    false
                ),
                imageLoader = imageLoader
            )
        }
    }
}
