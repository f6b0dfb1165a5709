/*
 * Binds a feed section header: a pill, the title, an optional tappable title icon, an optional
 * action button and an optional description. Each optional part is shown and enabled only when its
 * data is present. If that data carries a deep link action, that action must not be NotHandled.
 * Otherwise the part is hidden or disabled, so a reused holder drops the state of the header it
 * showed before. All taps go to listener.onHeaderActionClicked, together with the header's
 * analytics. The header reports no impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.changeTextColorToActionButtonColors
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setImageBase64
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedSectionPillView
import dosh.cae.event.ImpressionMetadata
import dosh.core.deeplink.DeepLinkAction
import kotlinx.android.synthetic.main.dosh_feed_section_title.view.*

class TitleViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.Title, FeedListener>(itemView) {
    // The child views are looked up once, when the holder is built, and reused on every bind.
    private val pillView: ContentFeedSectionPillView = itemView.pill
    private val titleView: TextView = itemView.title
    private val titleIcon: ImageView = itemView.titleIcon
    private val actionButtonView: TextView = itemView.actionButton
    private val descriptionView: TextView = itemView.description

    override fun bind(wrapperItem: FeedItemWrapper.Title, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        pillView.bind(wrapperItem.pill)
        titleView.text = wrapperItem.title

        // The icon and title become tappable only when all three tests pass. For example, an icon
        // whose titleAction resolves to NotHandled leaves the icon hidden and the title not
        // clickable. Both views send the same titleAction.
        @Suppress("ComplexCondition")
        if (wrapperItem.titleIconBase64 != null && wrapperItem.titleAction != null && wrapperItem.titleAction.deepLinkAction !is DeepLinkAction.NotHandled) {
            titleIcon.visible()
            titleIcon.setImageBase64(wrapperItem.titleIconBase64)
            titleIcon.apply {
                isEnabled = true
                setOnClickListener { listener.onHeaderActionClicked(wrapperItem.titleAction, wrapperItem.analytics) }
            }
            titleView.setOnClickListener { listener.onHeaderActionClicked(wrapperItem.titleAction, wrapperItem.analytics) }
        } else {
            titleIcon.gone()
            titleIcon.isEnabled = false
            // Clearing the listener does not reset clickability, which an earlier non-null
            // listener turned on. That is why isClickable is set to false explicitly.
            titleView.setOnClickListener(null)
            titleView.isClickable = false
        }

        // The button colours are applied on every bind, whether or not the button ends up shown.
        actionButtonView.changeTextColorToActionButtonColors()

        // The button is shown only when it exists and its own action is handled. A tap sends the
        // button's action, not titleAction.
        @Suppress("ComplexCondition")
        if (wrapperItem.actionButton != null && wrapperItem.actionButton.action.deepLinkAction !is DeepLinkAction.NotHandled) {
            actionButtonView.visible()
            actionButtonView.text = wrapperItem.actionButton.title
            actionButtonView.apply {
                isEnabled = true
                setOnClickListener { listener.onHeaderActionClicked(wrapperItem.actionButton.action, wrapperItem.analytics) }
            }
        } else {
            actionButtonView.gone()
            actionButtonView.isEnabled = false
        }

        // A missing description hides the view instead of leaving stale text in place.
        wrapperItem.description?.also {
            descriptionView.visible()
            descriptionView.text = it
        } ?: descriptionView.gone()
    }

    // Title headers add nothing to impression tracking.
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = null

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): TitleViewHolder {
            // The view is inflated without being attached to the parent.
            val itemView = layoutInflater.inflate(R.layout.dosh_feed_section_title, parent, false)
            return TitleViewHolder(itemView)
        }
    }

}
