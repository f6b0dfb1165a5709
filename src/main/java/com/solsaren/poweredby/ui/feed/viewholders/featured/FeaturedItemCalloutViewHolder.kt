/*
 * Binds one featured content-feed entry to a card: offer text, logo, background image, an optional
 * icon action button, an overlay pill and a details area. The details area shows a callout button,
 * a text cash-back callout or a boost toggle. bind is the single entry point and calls one private
 * helper per area. Most helpers set both the shown and the hidden state of their views, because a
 * reused holder would otherwise keep the previous entry's state. Clicks go to the adapter
 * listener's onClicked with an action and analytics, and boosting goes to onBoost with the entry.
 */
package com.solsaren.poweredby.ui.feed.viewholders.featured

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.core.extensions.setScaleMode
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.applyCashBackRepresentableDetails
import com.solsaren.poweredby.ui.common.extensions.applyCashBackLabel
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.logo.LogoBitmapLoader

import dosh.core.SectionContentItem
import dosh.core.model.IconActionButton
import dosh.core.model.Image
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedItemFeaturedDetails
import dosh.core.model.feed.ContentFeedItemOverlayPill
import dosh.core.model.feed.FeedItemFeaturedBackground
import dosh.core.ui.common.adapter.GenericViewHolder

class FeaturedItemCalloutViewHolder(itemView: View) : GenericViewHolder<FeaturedItemWrapper.Item, FeaturedItemAdapter.Listener>(itemView) {
    /**
     * Every view is looked up once, when the holder is built, from the layout that create
     * inflates; a missing id there would fail at construction, not at bind.
     */
    private val banner: ImageView = itemView.findViewById(R.id.banner)

    private val offerLogo: ImageView = itemView.findViewById(R.id.offerLogo)
    private val calloutPreface: TextView = itemView.findViewById(R.id.calloutPreface)
    private val calloutTitle: TextView = itemView.findViewById(R.id.calloutTitle)
    private val calloutButton: TextView = itemView.findViewById(R.id.calloutButton)
    private val calloutSubtitle: TextView = itemView.findViewById(R.id.calloutSubtitle)
    private val offerTitle: TextView = itemView.findViewById(R.id.offerTitle)
    private val offerSubtitle: TextView = itemView.findViewById(R.id.offerSubtitle)
    private val lockedView: TextView = itemView.findViewById(R.id.lockedView)
    private val iconActionButtonContainer: ConstraintLayout = itemView.findViewById(R.id.iconActionButtonContainer)
    private val iconActionButtonIcon: ImageView = itemView.findViewById(R.id.iconActionButtonIcon)
    private val iconActionButtonText: TextView = itemView.findViewById(R.id.iconActionButtonText)

    private val pillContainer: LinearLayout = itemView.findViewById(R.id.pillContainer)
    private val pillIcon: ImageView = itemView.findViewById(R.id.pillIcon)
    private val pillTitle: TextView = itemView.findViewById(R.id.pillTitle)
    private val boostToggle: BoostToggle = itemView.findViewById(R.id.boostToggle)

    /**
     * Settings here apply once per holder and are not repeated in bind, so every later bind shares
     * them.
     */
    init {
        itemView.apply {
            // Gives the whole card a hardware layer, so it is drawn into an offscreen texture that
            // the GPU can recompose cheaply.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        boostToggle.apply {
            // Fixes the toggle's final cash-back label text size at 40, with light theme and
            // right-aligned cash back, for every entry this holder shows.
            updateFinalCashBackLabelTextSize = 40f
            displayMode = BoostToggle.DisplayMode(
                theme = BoostToggle.Theme.LIGHT,
                cashBackAlignment = BoostToggle.CashBackAlignment.RIGHT
            )
        }
    }

    override fun bind(wrapperItem: FeaturedItemWrapper.Item, listener: FeaturedItemAdapter.Listener) {
        super.bind(wrapperItem, listener)

        val item = wrapperItem.item

        offerTitle.text = item.title
        offerSubtitle.text = item.subtitle

        loadLogo(item.icon)
        loadBackground(item.background)
        // This runs before handleDetails, so a detail-level button keeps its own listener separate
        // from the whole-card click.
        handleItemClick(item.action, item.analytics, listener)
        handleDetails(
            details = item.details,
            analytics = item.analytics,
            item = item,
            listener = listener
        )
        bindIconActionButton(iconActionButton = item.iconActionButton, listener = listener)
        bindPill(item.pill)

        // The lock check comes after handleDetails, so a locked entry hides the boost toggle even
        // when the cash-back path had just shown it. An unlocked entry keeps whatever visibility
        // handleDetails chose.
        if (wrapperItem.locked) {
            lockedView.visible()
            boostToggle.gone()
        } else {
            lockedView.gone()
        }
    }

    private fun loadLogo(icon: Image?) {
        if (icon != null) {
            offerLogo?.visible()
            // A new loader is created on every bind; the logo view is shown before loading so the
            // bitmap has somewhere visible to land.
            LogoBitmapLoader().loadLogoBitmap(offerLogo, icon.url)
        } else {
            offerLogo?.gone()
        }
    }

    private fun handleItemClick(action: UrlAction?, analytics: List<Analytic>?, listener: FeaturedItemAdapter.Listener) {
        if (action != null) {
            // The listener captures this bind's action and analytics; passing null when there is
            // no action removes a listener left from an earlier entry.
            itemView.setOnClickListener {
                listener.onClicked(action, analytics)
            }
        } else {
            itemView.setOnClickListener(null)
        }
    }

    private fun handleDetails(
        details: ContentFeedItemFeaturedDetails?,
        analytics: List<Analytic>?,
        item: SectionContentItem.ContentFeedItemFeatured,
        listener: FeaturedItemAdapter.Listener
    ) {
        // Each branch sets the visibility of the preface, title, subtitle, button and toggle, so
        // no choice depends on an earlier bind.
        when (details) {
            is ContentFeedItemFeaturedDetails.Callout -> {
                handleDetailsForCallout(
                    details = details,
                    analytics = analytics,
                    listener = listener
                )
            }

            is ContentFeedItemFeaturedDetails.CashBack -> {
                handleDetailsForCashBack(
                    details = details,
                    item = item,
                    listener = listener
                )
            }

            // With no details, every detail view is hidden and only the offer text, logo and
            // background remain.
            null -> {
                calloutButton.gone()
                calloutTitle.gone()
                calloutSubtitle.gone()
                calloutPreface.gone()
                boostToggle.gone()
            }
        }
    }

    private fun handleDetailsForCallout(
        details: ContentFeedItemFeaturedDetails.Callout,
        analytics: List<Analytic>?,
        listener: FeaturedItemAdapter.Listener
    ) {
        // Zero for all four sides clears any compound drawables on the button, so none from an
        // earlier use of the view stay visible.
        calloutButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        calloutButton.setOnClickListener {
            // The button's action can differ from the card's action, but both clicks send the same
            // entry analytics.
            listener.onClicked(details.button.action, analytics)
        }
        calloutButton.text = details.button.title
        calloutSubtitle.text = details.subtitle
        calloutButton.visible()
        calloutSubtitle.visible()
        calloutTitle.gone()
        calloutPreface.gone()
        boostToggle.gone()
    }

    private fun handleDetailsForCashBack(
        details: ContentFeedItemFeaturedDetails.CashBack,
        item: SectionContentItem.ContentFeedItemFeatured,
        listener: FeaturedItemAdapter.Listener
    ) {
        val activationDetails = details.activationDetails

        // Activation details decide between two layouts: present gives the boost toggle, absent
        // gives a plain text callout.
        if (activationDetails != null) {
            calloutTitle.gone()
            calloutSubtitle.gone()
            calloutPreface.gone()
            boostToggle.visible()

            if (activationDetails.activated) {
                // An activated entry only shows its cash back; one that is not yet activated is
                // bound as boostable, and starting a boost hands the whole entry to
                // listener.onBoost.
                boostToggle.bindAsCashBack(details)
            } else {
                boostToggle.bindAsBoostable(
                    cashBack = details,
                    boostListener = object : BoostToggle.BoostListener {
                        override fun onBoostStarted() {
                            listener.onBoost(item)
                        }
                    }
                )
            }
        } else {
            // Title and subtitle both come from details.cashBack; the preface is shown only when
            // cashBackPreface is non-null and is hidden otherwise.
            calloutTitle.applyCashBackRepresentableDetails(details.cashBack)
            calloutSubtitle.applyCashBackLabel(details.cashBack)

            details.cashBackPreface?.let {
                calloutPreface.text = it
                calloutPreface.visible()
            } ?: run { calloutPreface.gone() }

            calloutTitle.visible()
            calloutSubtitle.visible()

            boostToggle.gone()
        }

        // Neither cash-back layout uses the callout button, so it is hidden on both paths.
        calloutButton.gone()
    }

    private fun loadBackground(background: FeedItemFeaturedBackground?) {
        when (background) {
            is FeedItemFeaturedBackground.AsImage -> {
                // Any exception while starting the image request is logged under the
                // "FeaturedItemCallout" tag, and the rest of bind still runs.
                try {
                    val image = background.image
                    Glide.with(banner)
                        .load(image.url)
                        .apply(RequestOptions().setScaleMode(image.scalingMode))
                        .into(banner)
                } catch (e: Exception) {
                    Log.e("FeaturedItemCallout", Log.getStackTraceString(e))
                }
            }

            is FeedItemFeaturedBackground.AsVideo -> Unit
            null -> Unit
        }
    }

    private fun bindIconActionButton(iconActionButton: IconActionButton?, listener: FeaturedItemAdapter.Listener) {
        // A null button hides the whole container; otherwise the container is shown and its icon
        // and title are filled in.
        iconActionButton?.also {
            iconActionButtonContainer.visible()
            val icon = it.icon
            if (icon != null) {
                iconActionButtonIcon.visible()
                // Clearing the drawable first keeps the previous entry's icon from showing while
                // Glide loads the new one.
                iconActionButtonIcon.setImageDrawable(null)
                Glide.with(iconActionButtonIcon)
                    .load(icon.url)
                    .apply(RequestOptions().setScaleMode(icon.scalingMode))
                    .into(iconActionButtonIcon)
                    ?: run { iconActionButtonIcon.gone() }
            } else {
                iconActionButtonIcon.gone()
            }
            iconActionButtonText.text = it.title

            // This click sends null analytics, unlike the card and callout clicks.
            iconActionButtonContainer.setOnClickListener { _ ->
                listener.onClicked(it.action, null)
            }
        } ?: run { iconActionButtonContainer.gone() }

    }

    private fun bindPill(pill: ContentFeedItemOverlayPill?) {
        // The pill is hidden only when it is null or has neither icon nor title. Example: title
        // "New" with no icon shows the text and hides the icon.
        if (pill == null || (pill.icon == null && pill.title == null)) {
            pillContainer.gone()
        } else {
            pillContainer.visible()
            pillTitle.text = pill.title
            // The icon is cleared before every bind, even when the pill has no icon, so no earlier
            // image remains.
            pillIcon.setImageDrawable(null)
            pill.icon?.let {
                pillIcon.visible()
                Glide.with(pillIcon)
                    .load(it.url)
                    .setScaleMode(it.scalingMode)
                    .into(pillIcon)
            } ?: run {
                pillIcon.gone()
            }
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): FeaturedItemCalloutViewHolder {
            // attachToRoot is false because the list attaches the returned view itself; the parent
            // still supplies layout parameters.
            val view = layoutInflater.inflate(R.layout.dosh_featured_offer_item, parent, false)
            return FeaturedItemCalloutViewHolder(view)
        }
    }
}
