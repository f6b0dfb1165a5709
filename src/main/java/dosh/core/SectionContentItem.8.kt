package dosh.core

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.ActionButton
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.IconActionButton
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OfferMoreInfo
import dosh.core.model.PerformsDeepCopy
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.offers.OfferRepresentable

sealed class SectionContentItem(open val id: String, open val action: UrlAction?) : PerformsDeepCopy<SectionContentItem?> {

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
         * 0 means the parcel holds no file descriptors.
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
                // The element count follows the presence marker, so the reader knows how many
                // entries to read.
                parcel.writeInt(analytics.size)
                for (analytic in analytics) {
                    // Nested values get 0 as flags rather than the incoming flags.
                    analytic.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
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
            // The Boolean is stored as 1 or 0 and read back as "not 0".
            parcel.writeInt(if (isInstantOffer) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ContentFeedItemInlineOffer> {
            /**
             * Reads must mirror writeToParcel field for field, since a Parcel is positional: id,
             * analytics, title, description, moreInfo, iconActionButton, offer, then the flag. One
             * field out of order shifts every later read.
             */
            override fun createFromParcel(parcel: Parcel): ContentFeedItemInlineOffer {
                val id = parcel.readString()!!
                val analytics: ArrayList<Analytic>?
                if (parcel.readInt() != 0) {
                    // The size written before the entries sets how many Analytic records are
                    // consumed, e.g. 3 reads exactly three before title.
                    var count = parcel.readInt()
                    analytics = ArrayList(count)
                    while (count != 0) {
                        analytics.add(Analytic.CREATOR.createFromParcel(parcel) as Analytic)
                        count--
                    }
                } else {
                    analytics = null
                }
                // The title is asserted non-null because it is written from a non-null property.
                // The description is nullable, so it is read as is.
                return ContentFeedItemInlineOffer(
                    id,
                    analytics,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) OfferMoreInfo.CREATOR.createFromParcel(parcel) as OfferMoreInfo else null,
                    if (parcel.readInt() != 0) IconActionButton.CREATOR.createFromParcel(parcel) as IconActionButton else null,
                    OfferRepresentable.CREATOR.createFromParcel(parcel) as OfferRepresentable,
                    parcel.readInt() != 0
                )
            }

            /**
             * Required by Parcelable.Creator for typed arrays, with every slot starting as null.
             */
            override fun newArray(size: Int): Array<ContentFeedItemInlineOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike its siblings, this variant does not implement Parcelable.
     */
    data class ContentFeedItemEducationCard(
        override val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val description: String?,
        val dismissable: Boolean,
        val actionButton: ActionButton?
    ) : SectionContentItem(id, null)

    /**
     * The superclass receives null for action, but the overriding property means reads of action
     * return this constructor value.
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
            // The action goes last, behind its own 1/0 marker, so createFromParcel reads it after
            // cashBack.
            val action = this.action
            if (action != null) {
                parcel.writeInt(1)
                action.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<ContentFeedItemProductOfferActivation> {
            /**
             * Mirrors writeToParcel in order: id, analytics, image, title, subtitle, activation
             * details, cashBack, then the marker-prefixed action.
             */
            override fun createFromParcel(parcel: Parcel): ContentFeedItemProductOfferActivation {
                val id = parcel.readString()!!
                val analytics: ArrayList<Analytic>?
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    analytics = ArrayList(count)
                    while (count != 0) {
                        analytics.add(Analytic.CREATOR.createFromParcel(parcel) as Analytic)
                        count--
                    }
                } else {
                    analytics = null
                }
                return ContentFeedItemProductOfferActivation(
                    id,
                    analytics,
                    Image.CREATOR.createFromParcel(parcel) as Image,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    OfferItemActivationDetails.CREATOR.createFromParcel(parcel) as OfferItemActivationDetails,
                    CashBackRepresentableDetails.CREATOR.createFromParcel(parcel) as CashBackRepresentableDetails,
                    if (parcel.readInt() != 0) UrlAction.CREATOR.createFromParcel(parcel) as UrlAction else null
                )
            }

            override fun newArray(size: Int): Array<ContentFeedItemProductOfferActivation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
