/*
 * Inflates a brand-info layout and fills its logo, instant-offer badge, title, cash-back subtitle,
 * details line and locked indicator from one of three sources: a feed wrapper, a map marker or a
 * venue. Every public bind overload calls the same six private binders, so each view is
 * overwritten on every bind and nothing from an earlier item is left behind. The subtitle is built
 * from spans. The unlocked form puts the value on its own styled line, and the locked form puts
 * everything on one plain line in another color. The colors and the bold typeface are resolved
 * lazily from itemView's context on first use.
 */
package com.solsaren.poweredby.ui.common

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.sp
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.utils.CustomTextSizeSpan
import com.solsaren.poweredby.ui.utils.CustomTypeFaceSpan
import dosh.core.model.Image
import dosh.core.model.OffersMapMarkerData
import dosh.core.model.feed.Venue

class BrandInfoViewHolderHelper(layoutInflater: LayoutInflater, parent: ViewGroup) {

    /**
     * Inflated with attachToRoot false, so parent only supplies layout params and the caller is
     * responsible for adding itemView to a container.
     */
    val itemView: View = layoutInflater.inflate(R.layout.dosh_feed_section_brand_info, parent, false)

    private val logoView = itemView.findViewById<DoshLogoImageView>(R.id.logo)
    private val instantOfferView = itemView.findViewById<TextView>(R.id.instantOffer)
    private val titleView = itemView.findViewById<TextView>(R.id.title)
    private val cashBackLabelView = itemView.findViewById<TextView>(R.id.cashBackLabel)
    private val locationDetailsView = itemView.findViewById<TextView>(R.id.locationDetails)
    private val lockedView = itemView.findViewById<TextView>(R.id.lockedView)

    /**
     * Resolved once, on the first unlocked subtitle; if the font resource is not found, the
     * platform default bold typeface is used instead.
     */
    private val markOTBoldTypeFace: Typeface by lazy {
        try {
            ResourcesCompat.getFont(itemView.context, R.font.dosh_font_bold)!!
        } catch (exception: Resources.NotFoundException) {
            Typeface.DEFAULT_BOLD
        }
    }

    private val primaryColor: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.dosh_core_primary)
    }

    private val boulderColor: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.dosh_boulder)
    }

    fun bind(wrapper: FeedItemWrapper.BrandInfo) {
        val item = wrapper.item
        bindLogo(item.logo)
        bindInstantOffer(item.hasInstantOffer && wrapper.instantOffersIconFeatureAllowed)
        bindTitle(item.title)

        // Range details win over fixed details because their branches come first, and within each
        // kind the locked flag picks the subtitle form.
        when {
            item.cashBack.cashBackRangeDetails != null && wrapper.locked -> {
                //up to max * cashback label
                bindSubtitleAsLocked(item.cashBack.cashBackRangeDetails!!.max.getDetailsDisplay(), true, item.cashBack.cashBackRangeDetails!!.label)
            }
            item.cashBack.cashBackRangeDetails != null && !wrapper.locked -> {
                //up to max cashback label
                bindSubtitleAsUnlocked(item.cashBack.cashBackRangeDetails!!.max.getDetailsDisplay(), true, item.cashBack.cashBackRangeDetails!!.label)
            }
            // A locked fixed amount still passes range true, so it gets the up-to prefix, while
            // the unlocked fixed branch below passes false.
            item.cashBack.cashBackFixedDetails != null && wrapper.locked -> {
                //up to number * cashback label
                bindSubtitleAsLocked(item.cashBack.cashBackFixedDetails!!.getDetailsDisplay(), true, item.cashBack.cashBackFixedDetails!!.label)
            }
            item.cashBack.cashBackFixedDetails != null && !wrapper.locked -> {
                //number * cashback label
                bindSubtitleAsUnlocked(item.cashBack.cashBackFixedDetails!!.getDetailsDisplay(), false, item.cashBack.cashBackFixedDetails!!.label)
            }
            else -> {
                // With neither detail present, the value is empty and the null label makes the
                // subtitle fall back to the default cash-back string.
                bindSubtitleAsUnlocked("", false, null)
            }
        }

        var additionalDetailsBuilder: SpannableStringBuilder? = null
        // For example, with 3 offers and non-empty additionalInfo, the builder holds the plural
        // count text, then the delimiter, then additionalInfo, which is appended in
        // bindAdditionalDetails. With 1 offer the builder stays null and only additionalInfo is
        // shown.
        if (BrandInfoViewHolderHelperUtil.shouldShowNumberOfOffers(item.numberOfOffers)) {
            //a specified number of offers
            additionalDetailsBuilder = SpannableStringBuilder()
            additionalDetailsBuilder.append(itemView.context.resources.getQuantityString(R.plurals.dosh_no_offers, item.numberOfOffers, item.numberOfOffers))
            // The span's end is exclusive and is set before anything else is appended, so the
            // delimiter and the additional info keep the view's default color.
            additionalDetailsBuilder.setSpan(ForegroundColorSpan(primaryColor), 0, additionalDetailsBuilder.length, SPAN_INCLUSIVE_EXCLUSIVE)

            if (BrandInfoViewHolderHelperUtil.shouldDelimiterAfterNumberOfOffers(item.numberOfOffers, item.additionalInfo)) {
                additionalDetailsBuilder.append(itemView.context.getString(R.string.dosh_offer_number_delimiter))
            }
        }
        bindAdditionalDetails(item.additionalInfo, additionalDetailsBuilder)

        // Locked View
        bindLocked(wrapper.locked)
    }


    /**
     * Here the instant-offer badge follows only the feature flag, not any per-offer property.
     */
    fun bind(offer: OffersMapMarkerData, instantOffersIconFeatureAllowed: Boolean, locked: Boolean) {
        bindInstantOffer(instantOffersIconFeatureAllowed)
        bindLogo(offer.icon)
        bindTitle(offer.name)
        when {
            // Both branches need a non-null display. If display or cashBack is null, an empty value
            // is shown with the label, in the locked or unlocked form.
            offer.brandOfferNearbyDetails.cashBack != null && offer.brandOfferNearbyDetails.cashBack!!.display != null && locked -> bindSubtitleAsLocked(offer.brandOfferNearbyDetails.cashBack!!.display!!, true, offer.brandOfferNearbyDetails.cashBack!!.label)
            offer.brandOfferNearbyDetails.cashBack != null && offer.brandOfferNearbyDetails.cashBack!!.display != null && !locked -> bindSubtitleAsUnlocked(offer.brandOfferNearbyDetails.cashBack!!.display!!, false, offer.brandOfferNearbyDetails.cashBack!!.label)
            locked -> bindSubtitleAsLocked("", true, offer.brandOfferNearbyDetails.cashBack?.label)
            else -> bindSubtitleAsUnlocked("", false, offer.brandOfferNearbyDetails.cashBack?.label)
        }
        // The distance string is the only details text, so the details line is hidden when the
        // distance is null.
        bindAdditionalDetails(offer.distance, null)
        // Locked View
        bindLocked(locked)
    }

    /**
     * This overload always shows the unlocked form and hides the locked indicator; a missing
     * cash-back shows an empty value with the default label.
     */
    fun bind(venue: Venue, instantOffersIconFeatureAllowed: Boolean) {
        bindInstantOffer(instantOffersIconFeatureAllowed)
        bindLogo(venue.brand.logo)
        bindTitle(venue.brand.name)
        bindSubtitleAsUnlocked(venue.offer.cashBack?.display ?: "", false, venue.offer.cashBack?.label)
        bindAdditionalDetails(venue.distance?.formatted, null)
        bindLocked(false)
    }

    /**
     * This overload is told apart from the two-argument one by arity; note that locked comes
     * before the feature flag here.
     */
    fun bind(venue: Venue, locked: Boolean, instantOffersIconFeatureAllowed: Boolean) {
        bindInstantOffer(instantOffersIconFeatureAllowed)
        bindLogo(venue.brand.logo)
        bindTitle(venue.brand.name)
        if (locked) {
            bindSubtitleAsLocked(venue.offer.cashBack?.display ?: "", true, venue.offer.cashBack?.label)
        } else {
            bindSubtitleAsUnlocked(venue.offer.cashBack?.display ?: "", false, venue.offer.cashBack?.label)
        }
        bindAdditionalDetails(venue.distance?.formatted, null)
        bindLocked(locked)
    }

    private fun bindLogo(image: Image?) {
        if (image != null) {
            logoView.loadLogo(image.url, image.scalingMode)
        } else {
            // The bitmap is cleared so that a view reused for an item without a logo does not keep
            // showing the previous logo.
            logoView.logo.setImageBitmap(null)
        }
    }

    private fun bindInstantOffer(hasInstantOffer: Boolean) {
        if (hasInstantOffer) {
            instantOfferView.visible()
        } else {
            instantOfferView.gone()
        }
    }

    private fun bindTitle(title: String?) {
        titleView.text = title
    }

    /**
     * Example: range true, cashBackText "5%" and a null label give three lines: the up-to prefix
     * in boulder color, "5%" in bold primary color at 16sp, then the default cash-back label. With
     * range false, the first line is omitted.
     */
    private fun bindSubtitleAsUnlocked(cashBackText: CharSequence, range: Boolean, label: String?) {
        // append "Upto" to cash back value if range is true
        val subtitle = SpannableStringBuilder()
        if (range) {
            val upToText = itemView.context.getText(R.string.dosh_up_to_prefix)
            subtitle.append(upToText)
            // Index 0 is a valid start only because the builder is still empty when the prefix is
            // appended.
            subtitle.setSpan(ForegroundColorSpan(boulderColor), 0, upToText.length, SPAN_INCLUSIVE_EXCLUSIVE)

            subtitle.append('\n')
        }

        // bind cash back value in bigger font size
        val start = subtitle.length
        subtitle.append(cashBackText)
        val end = subtitle.length
        subtitle.setSpan(CustomTypeFaceSpan(markOTBoldTypeFace), start, end, SPAN_INCLUSIVE_EXCLUSIVE)
        subtitle.setSpan(ForegroundColorSpan(primaryColor), start, end, SPAN_INCLUSIVE_EXCLUSIVE)

        subtitle.setSpan(CustomTextSizeSpan(16.sp), start, end, SPAN_INCLUSIVE_EXCLUSIVE)

        // append cash back label and display it in new line
        subtitle.append('\n')
        // A null label falls back to the default cash-back string resource.
        val labelText: String = label ?: itemView.context.getText(R.string.dosh_cash_back).toString()
        subtitle.append(labelText)

        cashBackLabelView.text = subtitle
        // The color is set on every call because the locked form sets a different one on the same
        // view.
        cashBackLabelView.setTextColor(ContextCompat.getColor(itemView.context, R.color.dosh_core_black))
    }

    /**
     * Applies no spans and adds no line breaks. The prefix is appended directly before the value
     * with no separator, then a space, then the label. For example, range false, "5%" and a null
     * label give "5% " followed by the default label, all in dark purple.
     */
    private fun bindSubtitleAsLocked(cashBackText: CharSequence, range: Boolean, label: String?) {
        // append "Upto" to cash back value if range is true
        val subtitle = SpannableStringBuilder()
        if (range) {
            val upToText = itemView.context.getText(R.string.dosh_up_to_prefix)
            subtitle.append(upToText)
        }

        // bind cash back value and label in one line
        subtitle.append(cashBackText)
        subtitle.append(' ')

        val labelText = label ?: itemView.context.getText(R.string.dosh_cash_back)
        subtitle.append(labelText)

        cashBackLabelView.text = subtitle
        cashBackLabelView.setTextColor(ContextCompat.getColor(itemView.context, R.color.dosh_dark_purple))
    }

    private fun bindLocked(locked: Boolean) {
        if (locked) {
            lockedView.visible()
        } else {
            lockedView.gone()
        }
    }

    /**
     * When a builder is given it is mutated in place, and the view is shown even if additionalInfo
     * is null. Without a builder, the view is hidden only when additionalInfo is also null.
     */
    private fun bindAdditionalDetails(additionalInfo: CharSequence?, builder: SpannableStringBuilder? = null) {
        if (builder != null) {
            if (additionalInfo != null) {
                builder.append(additionalInfo)
            }
            locationDetailsView.visible()
            locationDetailsView.text = builder
        } else {
            if (additionalInfo != null) {
                locationDetailsView.visible()
                locationDetailsView.text = additionalInfo
            } else {
                locationDetailsView.gone()
            }
        }
    }
}
