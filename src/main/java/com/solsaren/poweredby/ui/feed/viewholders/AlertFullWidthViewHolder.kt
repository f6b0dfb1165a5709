/*
 * Shows a full-width alert card whose messages are joined into a single text view, and reports no
 * impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

internal class AlertFullWidthViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.AlertCard, FeedListener>(itemView) {

    private val messages = itemView.findViewById<AppCompatTextView>(R.id.messages)

    companion object {
        // The view is inflated with attachToRoot false, leaving the RecyclerView to attach it.
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) = AlertFullWidthViewHolder(
            layoutInflater.inflate(
                R.layout.dosh_full_width_alert_card,
                parent,
                false
            )
        )
    }

    override fun bind(wrapperItem: FeedItemWrapper.AlertCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        messages.apply {
            // Each message gets its own line: ["A", "B"] becomes "A\nB", and an empty list gives
            // empty text.
            text = wrapperItem.messages.joinToString(separator = "\n")
        }
    }

    /**
     * Returning null means alert cards never produce view impressions.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = null
}
