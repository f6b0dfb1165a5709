/*
 * Models the content items a feed section can show, as one sealed hierarchy of data classes, so
 * code can branch over every kind with an exhaustive when. Items whose cash back carries a
 * modifier override calculateModifierState and cashBackAmplifiedDetails to reach it through
 * cashBack.cashBackFixedDetails?.modifier. deepCopy returns the same instance unless a variant
 * overrides it; overrides rebuild only the parts named in their bodies and share the rest.
 * ContentFeedItemInlineOffer and ContentFeedItemProductOfferActivation write their own Parcelable
 * code, and each createFromParcel must read fields in exactly the order the matching writeToParcel
 * wrote them; the @Parcelize variants get generated code.
 */
package dosh.core

import android.os.Parcel
import android.os.Parcelable
import dosh.core.extensions.timeToEnd
import dosh.core.model.ActionButton
import dosh.core.model.AspectRatio
import dosh.core.model.Base64Image
import dosh.core.model.ButtonImpressionPayload
import dosh.core.model.CardType
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackModifierRepresentableDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.ContentFeedItemAccountSummaryReward
import dosh.core.model.DynamicColor
import dosh.core.model.FormattedText
import dosh.core.model.IconActionButton
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OfferMoreInfo
import dosh.core.model.PerformsDeepCopy
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.CardText
import dosh.core.model.feed.ContentFeedItemFeaturedDetails
import dosh.core.model.feed.ContentFeedItemOverlayPill
import dosh.core.model.feed.Descriptor
import dosh.core.model.feed.FeedItemFeaturedBackground
import dosh.core.model.feed.OfferRule
import dosh.core.model.feed.Venue
import dosh.core.model.feed.VenueDetails
import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.model.offers.OfferRepresentable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Subclasses override id and pass the same value back to this constructor. A variant that
 * overrides action answers reads of action with its own value even when it passes null here; a
 * variant that does not override it always reports null, because the base default is null.
 */
sealed class SectionContentItem(open val id: String, open val action: UrlAction? = null) : PerformsDeepCopy<SectionContentItem> {

    /**
     * No-op by default. Only ContentFeedItemTimeBasedOfferCard, ContentFeedItemSlideToRevealCard
     * and ContentFeedItemActivation override it, and each calls determinateState on its cash back
     * modifier when that modifier is present.
     */
    open fun calculateModifierState() {}
    /**
     * Null here and in every variant except ContentFeedItemTimeBasedOfferCard and
     * ContentFeedItemSlideToRevealCard, which expose their fixed cash back modifier.
     */
    open val cashBackAmplifiedDetails: CashBackAmplifiedDetails? get() = null
    /**
     * Returns the receiver itself, so a variant without an override shares one instance between
     * original and copy. For example, setting name on the deepCopy result of a
     * ContentFeedItemAccountSummary changes the original too.
     */
    override fun deepCopy(): SectionContentItem = this

    companion object {
        /**
         * Compile-time constant, so the Kotlin compiler inlines its value at each Kotlin call
         * site.
         */
        const val FAVORITE_STATUS: String = "FAVORITE_STATUS"
    }

    /**
     * isFavorite and shouldAnimate are vars so they can be changed in place. Both take part in the
     * generated equals and hashCode, so a change also alters equality with other instances.
     */
    data class ContentFeedItemBrandInfo(
        override val id: String,
        val analytics: List<Analytic>?,
        val logo: Image,
        val title: String,
        val cashBack: CashBackRepresentableDetails,
        val numberOfOffers: Int,
        val hasInstantOffer: Boolean,
        val additionalInfo: String?,
        override val action: UrlAction?,
        val buttonImpressionPayload: ButtonImpressionPayload?,
        val displayPreference: String,
        var isFavorite: Boolean,
        var shouldAnimate: Boolean? = false,
    ) : SectionContentItem(id) {
        /**
         * A shallow copy: the new instance has its own isFavorite and shouldAnimate slots, so
         * toggling them on the copy leaves the original alone, while logo, cashBack and analytics
         * stay shared references.
         */
        override fun deepCopy(): SectionContentItem = this.copy()
    }

    data class ContentFeedItemTimeBasedOfferCard(
        override val id: String,
        val analytics: List<Analytic>?,
        val logo: Image,
        val title: String,
        val cashBack: CashBackModifierRepresentableDetails,
        val formattedSubtitle: FormattedText?,
        val tertiaryTitle: String?,
        val hasInstantOffer: Boolean,
        override val action: UrlAction?,
    ) : SectionContentItem(id) {
        /**
         * Each safe call turns this into a no-op when cashBack has no fixed details or those
         * details have no modifier.
         */
        override fun calculateModifierState() {
            val cashBackFixedDetails = cashBack.cashBackFixedDetails
            cashBackFixedDetails?.modifier?.determinateState()
        }

        /**
         * Computed on every read rather than stored, so it always follows the current cashBack.
         */
        override val cashBackAmplifiedDetails: CashBackAmplifiedDetails?
            get() = cashBack.cashBackFixedDetails?.modifier

        override fun deepCopy(): SectionContentItem {
            // Runs the fixed details through the companion copy function and places the result in
            // a copied cashBack instead of reusing the original cashBack reference. All other
            // properties are shared.
            val fixed = CashBackRepresentableDetails.CashBackFixedDetails.copy(cashBack.cashBackFixedDetails)
            return copy(cashBack = cashBack.copy(fixed))
        }
    }

    /**
     * Passes action = null to the base constructor, but reads of action return the overriding
     * constructor value. isRevealed is mutable, and deepCopy carries its current value into the
     * copy.
     */
    data class ContentFeedItemSlideToRevealCard(
        override val id: String,
        val analytics: List<Analytic>?,
        val logo: Image,
        val preface: String,
        val title: String,
        val backgroundColor: String,
        val cashBack: CashBackModifierRepresentableDetails,
        override val action: UrlAction?,
        var isRevealed: Boolean = false
    ) : SectionContentItem(
        id = id,
        action = null
    ) {
        override val cashBackAmplifiedDetails: CashBackAmplifiedDetails? get() = cashBack.cashBackFixedDetails?.modifier

        /**
         * The lambda parameter named modifier actually holds the fixed details. Its modifier
         * property is the one whose state is updated, and nothing happens when either one is null.
         */
        override fun calculateModifierState() {
            cashBack.cashBackFixedDetails?.let { modifier ->
                modifier.modifier?.determinateState()
            }
        }

        /**
         * Falls back to 0 when the fixed details, the modifier or its interval is missing. Callers
         * therefore cannot tell "no interval" apart from an interval that timeToEnd reports as 0.
         */
        fun timeToEnd(): Long = cashBack.cashBackFixedDetails?.modifier?.interval?.timeToEnd() ?: 0L

        /**
         * Rebuilds cashBack the same way as ContentFeedItemTimeBasedOfferCard.deepCopy, so a copy
         * does not carry the original's cashBack reference.
         */
        override fun deepCopy(): SectionContentItem = copy(
            cashBack = cashBack.copy(CashBackRepresentableDetails.CashBackFixedDetails.copy(cashBack.cashBackFixedDetails))
        )
    }

    /**
     * Like ContentFeedItemSlideToRevealCard, it passes null as the base action while overriding
     * action with its own value. With no deepCopy override, a copy is the same instance.
     */
    data class ContentFeedItemCard(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String,
        val subtitle: String,
        val tertiaryTitle: String?,
        override val action: UrlAction?,
        val isInstantOffer: Boolean,
        val descriptor: Descriptor?,
        val cardImage: Image,
        val buttonImpressionPayload: ButtonImpressionPayload?
    ) : SectionContentItem(
        id = id,
        action = null
    )

    /**
     * The only variant here that holds a nested enum; displaySize selects one of its two sizes.
     */
    data class ContentFeedItemFeatured(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        override val action: UrlAction?,
        val icon: Image?,
        val background: FeedItemFeaturedBackground?,
        val details: ContentFeedItemFeaturedDetails?,
        val displaySize: DisplaySize,
        val iconActionButton: IconActionButton?,
        val pill: ContentFeedItemOverlayPill?
    ) : SectionContentItem(id) {
        enum class DisplaySize {
            DEFAULT,
            SHORT
        }

        // Only the details are copied deeply; all other properties are shared.
        override fun deepCopy(): ContentFeedItemFeatured = copy(
            details = details?.deepCopy()
        )
    }

    /**
     * These variants have no custom behaviour: calculateModifierState does nothing,
     * cashBackAmplifiedDetails is null and deepCopy returns the same instance.
     */
    data class ContentFeedItemIconTitle(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String,
        override val action: UrlAction?,
        val icon: Image
    ) : SectionContentItem(id)

    /**
     * Has no action parameter, so action is always null.
     */
    data class ContentFeedItemMap(
        override val id: String,
        val analytics: List<Analytic>?,
        val venues: List<Venue>
    ) : SectionContentItem(id)

    /**
     * Has no action parameter either; htmlText is stored as given.
     */
    data class ContentFeedItemHTMLText(
        override val id: String,
        val analytics: List<Analytic>?,
        val htmlText: String
    ) : SectionContentItem(id)

    /**
     * Carries cashBack but does not override calculateModifierState, so any modifier inside it is
     * never updated through this item.
     */
    data class ContentFeedItemOfferShare(
        override val id: String,
        val analytics: List<Analytic>?,
        val cashBack: CashBackRepresentableDetails,
        val offerId: String,
        val offerName: String,
        val offerLogo: Image?,
        val shareText: String,
        val buttonTitle: String,
    ) : SectionContentItem(id)

    data class ContentFeedItemVenues(
        override val id: String,
        val analytics: List<Analytic>?,
        val venues: List<VenueDetails>,
        val showSupportedCards: Boolean,
        val loadMoreTitle: String,
        val offerName: String,
        val offerId: String,
    ) : SectionContentItem(id)

    data class ContentFeedItemIconLarge(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        override val action: UrlAction?,
        val icon: Image,
    ) : SectionContentItem(id)

    data class ContentFeedItemSmallLogo(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String,
        val subtitle: String?,
        override val action: UrlAction?,
        val logo: Image,
    ) : SectionContentItem(id)

    data class ContentFeedItemImageCard(override val id: String,
                                        val analytics: List<Analytic>?,
                                        override val action: UrlAction?,
                                        val cardImage: Image,
                                        val cardText: CardText?
    ) : SectionContentItem(id)

    /**
     * The Parcelize plugin generates writeToParcel and CREATOR from the primary constructor, so id
     * and bonus are the only values that survive parcelling.
     */
    @Parcelize
    data class ContentFeedItemBonus(override val id: String, val bonus: Bonus?) : SectionContentItem(id), Parcelable
    
    data class ContentFeedItemImageCardFullWidth(override val id: String,
                                                 val analytics: List<Analytic>?,
                                                 override val action: UrlAction?,
                                                 val cardImage: Image,
                                                 val aspectRatio: AspectRatio
    ) : SectionContentItem(id)
    
    /**
     * buttonAction is a separate property; the inherited action stays null.
     */
    data class ContentFeedItemWelcomeOffer(override val id: String,
                                           val offers: List<WelcomeOfferDetails>,
                                           val button: String?,
                                           val buttonAction: UrlAction?,
                                           val selectedOffer: WelcomeOfferDetails?,
                                           val subText: FormattedText?
    ) : SectionContentItem(id)

    /**
     * name and profileImageUrl are vars and can be updated in place. Because deepCopy is not
     * overridden, such updates are visible through every reference to the item.
     */
    data class ContentFeedItemAccountSummary(
        override val id: String,
        var name: String?,
        var profileImageUrl: String?,
        val subtitle: String?,
        override val action: UrlAction?,
        val lifeTimeReward: ContentFeedItemAccountSummaryReward.LifetimeRewards,
        val currentYearReward: ContentFeedItemAccountSummaryReward.CurrentYearRewards
    ) : SectionContentItem(id, null)

    data class ContentFeedItemActivation(
        override val id: String,
        val analytics: List<Analytic>?,
        val logo: Image,
        val title: String,
        val description: String?,
        val offerItemActivationDetails: OfferItemActivationDetails,
        val cashBack: CashBackRepresentableDetails,
        override val action: UrlAction?,
        val expiration: DateTime?,
        val textItems: List<String>?
    ) : SectionContentItem(id, null) {

        // Updates the modifier inside cashBack, the same as the time-based card, and does nothing
        // when either level is null.
        override fun calculateModifierState() {
            cashBack.cashBackFixedDetails?.modifier?.determinateState()
        }

        // Only offerItemActivationDetails is rebuilt, through its own deepCopy. cashBack,
        // including the modifier that calculateModifierState updates, is shared with the original.
        override fun deepCopy() = copy(
            offerItemActivationDetails = offerItemActivationDetails.deepCopy()
        )

    }


    data class ContentFeedItemActivationCard(
        override val id: String,
        val analytics: List<Analytic>?,
        val logo: Image,
        val title: String,
        val description: String?,
        val offerItemActivationDetails: OfferItemActivationDetails,
        val cashBack: CashBackRepresentableDetails,
        override val action: UrlAction?,
        val expiration: DateTime?
    ) : SectionContentItem(id, null) {

        /**
         * Same copy rule as ContentFeedItemActivation, but this variant has no
         * calculateModifierState override.
         */
        override fun deepCopy(): SectionContentItem = copy(
            offerItemActivationDetails = offerItemActivationDetails.deepCopy()
        )

    }

    /**
     * urlAction is independent of the inherited action, which stays null.
     */
    data class ContentFeedItemCallout(
        override val id: String,
        val analytics: List<Analytic>?,
        val backgroundColor: DynamicColor?,
        val formattedText: FormattedText,
        val urlAction: UrlAction?
    ) : SectionContentItem(id)

    data class ContentFeedItemHeroOffer(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val description: String?,
        val tertiaryTitle: String?,
        val titleIconBase64: Base64Image?,
        val actionButton: IconActionButton?,
        val offer: OfferRepresentable?,
        val rules: List<OfferRule>?
    ) : SectionContentItem(id) {

        // Copies the offer's cash back details and activation details; everything else is shared.
        override fun deepCopy(): SectionContentItem {
            // With no offer there is nothing to rebuild, so the same instance is returned.
            if (offer == null) return this
            val copyOffer = offer.copy(
                cashBack = offer.cashBack.copy(
                    cashBackFixedDetails = CashBackRepresentableDetails.CashBackFixedDetails.copy(
                        offer.cashBack.cashBackFixedDetails
                    )
                ),
                activationDetails = offer.activationDetails?.deepCopy()
            )
            // Only offer is replaced; every other property of the copy refers to the same objects
            // as the original.
            return this.copy(offer = copyOffer)
        }
    }

    data class ContentFeedItemCardTypeInfo(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val supportedCardTypes: List<CardType>,
        val allPossibleCardTypes: List<CardType>,
        val actionButton: ActionButton?
    ) : SectionContentItem(id)

    data class ContentFeedItemInlineOffer(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String,
        val description: String?,
        val moreInfo: OfferMoreInfo?,
        val iconActionButton: IconActionButton?,
        val offer: OfferRepresentable,
        val isInstantOffer: Boolean
    ) : SectionContentItem(id, null), Parcelable {

        /**
         * 0 declares that the parcelled data contains no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is id, analytics, title, description, moreInfo, iconActionButton, offer,
         * isInstantOffer. For example, two analytics are written as the ints 1 and 2 followed by
         * two analytic payloads, while null analytics becomes a single 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // Nullable values are preceded by an int marker: 1 when present, 0 when null
            val analytics = this.analytics
            if (analytics != null) {
                parcel.writeInt(1)
                parcel.writeInt(analytics.size)
                for (analytic in analytics) {
                    analytic.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            // Strings need no marker, because Parcel.writeString accepts null and readString
            // returns it. That is why description can be written directly, and why title can be
            // read back with !!.
            parcel.writeString(title)
            parcel.writeString(description)
            val moreInfo = this.moreInfo
            if (moreInfo != null) {
                parcel.writeInt(1)
                moreInfo.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            val iconActionButton = this.iconActionButton
            if (iconActionButton != null) {
                parcel.writeInt(1)
                iconActionButton.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            offer.writeToParcel(parcel, 0)
            // Parcel has no boolean write here, so the flag goes out as 1 or 0, and any non-zero
            // value reads back as true.
            parcel.writeInt(if (isInstantOffer) 1 else 0)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * Parcel looks up when it recreates the object.
         */
        companion object CREATOR : Parcelable.Creator<ContentFeedItemInlineOffer> {
            override fun createFromParcel(parcel: Parcel): ContentFeedItemInlineOffer {
                val id = parcel.readString()!!
                val analytics: ArrayList<Analytic>?
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    // The list is pre-sized to the written count, and the loop below reads exactly
                    // that many Analytic payloads.
                    analytics = ArrayList(count)
                    while (count != 0) {
                        analytics.add(parcelableCreator<Analytic>().createFromParcel(parcel) as Analytic)
                        count--
                    }
                } else {
                    analytics = null
                }
                // Kotlin evaluates arguments left to right, so the reads happen in parameter
                // order, mirroring the write order. Each presence marker is read just before the
                // value it guards.
                return ContentFeedItemInlineOffer(
                    id,
                    analytics,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) OfferMoreInfo.CREATOR.createFromParcel(parcel) as OfferMoreInfo else null,
                    if (parcel.readInt() != 0) parcelableCreator<IconActionButton>().createFromParcel(parcel) as IconActionButton else null,
                    parcelableCreator<OfferRepresentable>().createFromParcel(parcel) as OfferRepresentable,
                    parcel.readInt() != 0
                )
            }

            /**
             * Required by Parcelable.Creator; it returns an array of nulls for the framework to
             * fill.
             */
            override fun newArray(size: Int): Array<ContentFeedItemInlineOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ContentFeedItemEducationCard(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val description: String?,
        val dismissable: Boolean,
        val actionButton: ActionButton?
    ) : SectionContentItem(id, null)

    /**
     * Also hand-parcelled, with the order id, analytics, image, title, subtitle,
     * offerItemActivationDetails, cashBack and, last, action behind a presence marker.
     */
    data class ContentFeedItemProductOfferActivation(
        override val id: String,
        val analytics: List<Analytic>?,
        val image: Image,
        val title: String,
        val subtitle: String,
        val offerItemActivationDetails: OfferItemActivationDetails,
        val cashBack: CashBackRepresentableDetails,
        override val action: UrlAction?
    ) : SectionContentItem(id, null), Parcelable {

        /**
         * 0 signals that no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // Nullable values are preceded by an int marker: 1 when present, 0 when null
            val analytics = this.analytics
            if (analytics != null) {
                parcel.writeInt(1)
                parcel.writeInt(analytics.size)
                for (analytic in analytics) {
                    analytic.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
            image.writeToParcel(parcel, 0)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            offerItemActivationDetails.writeToParcel(parcel, 0)
            cashBack.writeToParcel(parcel, 0)
            // action is written last, so it is also the last value createFromParcel reads.
            val action = this.action
            if (action != null) {
                parcel.writeInt(1)
                action.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<ContentFeedItemProductOfferActivation> {
            override fun createFromParcel(parcel: Parcel): ContentFeedItemProductOfferActivation {
                // The !! assumes id was written as a non-null string, which writeToParcel
                // guarantees because id is non-null.
                val id = parcel.readString()!!
                val analytics: ArrayList<Analytic>?
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    analytics = ArrayList(count)
                    while (count != 0) {
                        analytics.add(parcelableCreator<Analytic>().createFromParcel(parcel) as Analytic)
                        count--
                    }
                } else {
                    analytics = null
                }
                // Arguments are evaluated in order, which matches the write sequence. subtitle is
                // read with !! because it was written from a non-null String.
                return ContentFeedItemProductOfferActivation(
                    id,
                    analytics,
                    parcelableCreator<Image>().createFromParcel(parcel) as Image,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    OfferItemActivationDetails.CREATOR.createFromParcel(parcel) as OfferItemActivationDetails,
                    parcelableCreator<CashBackRepresentableDetails>().createFromParcel(parcel) as CashBackRepresentableDetails,
                    if (parcel.readInt() != 0) UrlAction.CREATOR.createFromParcel(parcel) as UrlAction else null
                )
            }

            /**
             * Required by Parcelable.Creator; it returns an array of nulls.
             */
            override fun newArray(size: Int): Array<ContentFeedItemProductOfferActivation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Generated parcelling covers id, analytics and description only.
     */
    @Parcelize
    data class ContentFeedItemHeroProductOfferActivation(
        override val id: String,
        val analytics: List<Analytic>?,
        val description: String?
    ) : SectionContentItem(id, null), Parcelable

    /**
     * urlAction is separate from the inherited action, which is null.
     */
    data class ContentFeedItemSettingsRow(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String,
        val subtitle: String?,
        val urlAction: UrlAction?
    ) : SectionContentItem(id, null)

    /**
     * Same split as ContentFeedItemSettingsRow: urlAction holds the target and the inherited
     * action stays null.
     */
    data class ContentFeedItemSearch(
        override val id: String,
        val analytics: List<Analytic>?,
        val feedPlaceholder: String?,
        val feedValueTitle: String,
        val urlAction: UrlAction?
    ) : SectionContentItem(id, null)
}
