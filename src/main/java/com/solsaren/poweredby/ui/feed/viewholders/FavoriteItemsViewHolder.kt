/*
 * Binds one favorited brand row in the feed: logo, name, heart button, instant-offer badge and a
 * details line that can start with a colored offer count. bind drives the whole row through the
 * private helpers and picks one of two layouts: a dimmed one for brands with no offers and a full
 * one otherwise. Holders are reused, so each bind resets alpha, visibility, the heart's state and
 * both click listeners. getVisibleImpressions reports the last bound item as one impression for
 * the base class's tracking.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.BrandInfoViewHolderHelperUtil
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.favorites.HeartAnimatorHelper
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.model.Image

class FavoriteItemsViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.FavoritedItem, FeedListener>(itemView) {
    internal val brandLogo: DoshLogoImageView = itemView.findViewById(R.id.logo)
    val locationDetails: TextView = itemView.findViewById(R.id.locationDetails)
    val unFavorite: ImageView = itemView.findViewById(R.id.favoriteButton)
    val name: TextView = itemView.findViewById(R.id.brandName)
    val instantOfferView: TextView = itemView.findViewById(R.id.instantOffer)

    /**
     * Resolved on first use, then reused by every later bind of this holder.
     */
    private val primaryColor: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.dosh_core_primary)
    }

    override fun bind(wrapperItem: FeedItemWrapper.FavoritedItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // shouldAnimate is nullable, so only an explicit true starts the animation; null or false
        // skips it.
        if (wrapperItem.item.shouldAnimate == true) {
            HeartAnimatorHelper.getHeartAnimatorSet(unFavorite).start()
        }
        val favoriteDrawable = if (wrapperItem.item.isFavorite) {
            ContextCompat.getDrawable(itemView.context, R.drawable.dosh_heart_favorited)
        } else {
            ContextCompat.getDrawable(itemView.context, R.drawable.dosh_heart_favorite)
        }
        // If the lookup returns null, the button keeps the image from an earlier bind.
        favoriteDrawable?.let {
            unFavorite.setImageDrawable(it)
        }
        val item = wrapperItem.item
        bindLogo(item.logo)
        bindTitle(item.title)

        // A count below 1, e.g. 0, takes the dimmed path: logo and name at half opacity, details
        // line and instant-offer badge hidden.
        if (item.numberOfOffers < 1) {
            brandLogo.alpha = 0.5f

            name.visible()
            name.text = item.title
            name.alpha = 0.5f

            locationDetails.gone()
            instantOfferView.gone()

        } else {
            // Alpha goes back to 1 because a reused holder may still carry 0.5 from a brand with
            // no offers.
            brandLogo.alpha = 1f
            locationDetails.alpha = 1f
            name.alpha = 1f

            locationDetails.visible()
            name.visible()
            bindInstantOffer(item.hasInstantOffer)

            // Stays null when the helper says the count should not be shown; bindAdditionalDetails
            // then uses additionalInfo alone.
            val offerNumbers: SpannableStringBuilder?
            if (BrandInfoViewHolderHelperUtil.shouldShowNumberOfOffers(item.numberOfOffers)) {
                offerNumbers = SpannableStringBuilder()
                itemView.context.resources.getQuantityString(R.plurals.dosh_no_offers, item.numberOfOffers, item.numberOfOffers).let { offerText ->
                    offerNumbers.append(offerText)
                    // The span covers only the quantity text, and SPAN_INCLUSIVE_EXCLUSIVE keeps
                    // its end from growing. The delimiter and additional info appended later
                    // therefore keep the default color. For example, a 9-character count text is
                    // colored over positions 0 to 9 only.
                    offerNumbers.setSpan(
                            ForegroundColorSpan(primaryColor),
                            0,
                            offerNumbers.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                if (BrandInfoViewHolderHelperUtil.shouldDelimiterAfterNumberOfOffers(item.numberOfOffers, item.additionalInfo)) {
                    offerNumbers.append(itemView.context.getString(R.string.dosh_offer_number_delimiter))
                }
            } else {
                offerNumbers = null
            }

            bindAdditionalDetails(item.additionalInfo, offerNumbers)

        }

        // Non-favorited rows get a disabled, gray heart. Favorited rows clear the filter so a
        // reused holder drops an earlier gray tint.
        if (!item.isFavorite) {
            unFavorite.isEnabled = false;
            unFavorite.setColorFilter(Color.GRAY)
        } else {
            unFavorite.isEnabled = true;
            unFavorite.colorFilter = null;
        }

        // Replaced on each bind so the click uses this item's id and title.
        unFavorite.setOnClickListener {
            listener.onFavoriteSelected(item.id, item.title)
        }
        itemView.setOnClickListener { listener.onFeedItemActionClicked(wrapperItem.item.action, null) }
        brandLogo.clipToOutline = true
    }

    /**
     * A null image clears the bitmap so a reused holder does not show the previous logo.
     */
    private fun bindLogo(source: Image?) {
        source?.let {
            brandLogo.loadLogo(it.url, it.scalingMode)
        } ?: brandLogo.logo.setImageBitmap(null)
    }

    private fun bindInstantOffer(hasInstantOffer: Boolean) {
        if (hasInstantOffer) {
            instantOfferView.visible()
        } else {
            instantOfferView.gone()
        }
    }

    private fun bindTitle(title: String) {
        name.text = title
    }

    /**
     * If a prefix is given, additionalInfo (if any) is appended to it in place and the result is
     * shown. If there is no prefix, additionalInfo alone is shown. If neither is present, the line
     * is hidden.
     */
    private fun bindAdditionalDetails(additionalInfo: CharSequence?, preString: SpannableStringBuilder? = null) {
        preString?.let { ssb ->
            additionalInfo?.let {
                ssb.append(it)
            }
            locationDetails.visible()
            locationDetails.text = ssb
        } ?: additionalInfo?.let {
            locationDetails.visible()
            locationDetails.text = it
        } ?: locationDetails.gone()
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): FavoriteItemsViewHolder {
            return FavoriteItemsViewHolder(layoutInflater.inflate(R.layout.dosh_item_favorites_feed, parent, false))
        }
    }

    /**
     * Null while lastWrapperItem is null; otherwise one impression carrying the item's id and
     * analytics, with no extra attributes.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.item?.let {
            listOf(ImpressionMetadata(id = it.id,
                    eventName = CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    analytics = it.analytics,
                    eventAttributes = null))
        }
    }
}
