/*
 * Shows one bank-offer feed item as a horizontal activation card that is built in code rather than
 * inflated from a layout. Each bind passes the offer, its lock state and a boost listener to the
 * view, and routes taps on the card to the offer's deep-link action. Impression reporting
 * describes the wrapper item the holder last held.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bankoffers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.offers.HorizontalActivationView
import dosh.cae.event.ImpressionMetadata

internal class BankOfferHorizontalViewHolder(
    private val horizontalActivationView: HorizontalActivationView
) : ImpressionTrackingViewHolder<FeedItemWrapper.BankOffer, FeedListener>(horizontalActivationView) {

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // Returns null while no wrapper item is held; otherwise returns a single-entry list with
        // the offer's id, the feed-item view event name and its analytics.
        return lastWrapperItem?.item?.let {
            listOf(
                ImpressionMetadata(
                    it.id,
                    ImpressionTrackingViewHolder.CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    it.analytics
                )
            )
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.BankOffer, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        horizontalActivationView.bind(
            source = wrapperItem.item,
            locked = wrapperItem.locked,
            activationListener = BankOfferBoostListener(listener, wrapperItem)
        )
        // Reassigned on every bind, so a recycled holder opens the current offer's action instead
        // of an earlier one.
        itemView.setOnClickListener {
            listener.onDeepLinkAction(wrapperItem.item.action)
        }
    }

    companion object {

        const val DAYS_REMAINING_SLIDE_TO_LEFT_DURATION = 550L
        const val DAYS_REMAINING_FADE_IN_DURATION = 400L

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): BankOfferHorizontalViewHolder {
            val horizontalActivationView = HorizontalActivationView(parent.context)
            // The view is built without a parent, so it needs explicit RecyclerView params: full
            // row width, with the height wrapping its content.
            horizontalActivationView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return BankOfferHorizontalViewHolder(horizontalActivationView)
        }
    }
}
