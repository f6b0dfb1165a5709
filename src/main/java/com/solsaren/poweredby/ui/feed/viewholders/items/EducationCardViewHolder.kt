/*
 * Shows a program education card with a title, body copy, an optional action button and an
 * optional close button. Each bind either shows or hides both buttons and replaces their click
 * handlers, so a reused row never keeps the previous card's button state. The action button sends
 * its deep-link action to the listener. The close button asks the listener to remove the card
 * locally, identified by its section id and item id.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata

class EducationCardViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.EducationCard, FeedListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) = EducationCardViewHolder(
            layoutInflater.inflate(R.layout.dosh_feed_section_item_program_education, parent, false)
        )
    }

    private val title = itemView.findViewById<TextView>(R.id.title)
    private val copy = itemView.findViewById<TextView>(R.id.copy)
    private val closeBtn = itemView.findViewById<ImageView>(R.id.close_btn)
    private val infoBtn = itemView.findViewById<Button>(R.id.info_btn)

    /**
     * The title and the description are always assigned; a missing title clears the title text.
     */
    override fun bind(wrapperItem: FeedItemWrapper.EducationCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        this.title.text = wrapperItem.item.title

        this.copy.text = wrapperItem.item.description

        val actionButton = wrapperItem.item.actionButton
        // The button is shown only when the item has an actionButton; copying it into a local val
        // lets the click lambda use it as non-null.
        if (actionButton != null) {
            infoBtn.visible()
            infoBtn.text = actionButton.title
            infoBtn.setOnClickListener { listener.onDeepLinkAction(actionButton.action) }
        } else {
            infoBtn.gone()
        }

        // Only dismissable cards get a close button; for all other cards the button is hidden.
        if (wrapperItem.item.dismissable) {
            closeBtn.visible()
            closeBtn.setOnClickListener {
                // Removal needs both the wrapper's sectionId and the item id, so the listener can
                // find the card inside its section.
                listener.removeProgramEducationItemLocally(
                    wrapperItem.sectionId,
                    wrapperItem.item.id
                )
            }
        } else {
            // A gone view receives no taps, so a click listener left over from an earlier bind
            // cannot fire.
            closeBtn.gone()
        }
    }

    /**
     * Returns null until a wrapper with a non-null item is bound; otherwise returns one impression
     * with the card's id and analytics.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = lastWrapperItem?.item?.let {
        listOf(
            ImpressionMetadata(
                id = it.id,
                eventName = CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                eventAttributes = null,
                analytics = it.analytics
            )
        )
    }
}
