/*
 * Holds an offer item's activation state and moves it across parcel boundaries using a
 * hand-written Parcelable implementation. writeToParcel writes the flag, then the two strings,
 * then each optional object behind a 1/0 marker. CREATOR reads them back in that same order, so
 * both sides must change together.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Activation state of an offer item and the mutable properties that change in response to user actions, e.g. [activated].
 */
public data class OfferItemActivationDetails(
    var activated: Boolean,
    val activationContext: String,
    val activationId: String,

    val before: CashBackRepresentableDetails?,

    val analyticEvent: UrlActionAnalytics?
) : Parcelable, PerformsDeepCopy<OfferItemActivationDetails> {

    /**
     * Data-class copy is shallow: the copy gets its own activated flag, but before and
     * analyticEvent stay the same instances.
     */
    override fun deepCopy(): OfferItemActivationDetails = copy()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (activated) 1 else 0)
        parcel.writeString(activationContext)
        parcel.writeString(activationId)

        // The 1/0 marker tells the reader whether a nested object follows. No class name is
        // written, so the reader must name the concrete creator itself.
        if (before != null) {
            parcel.writeInt(1)
            before.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (analyticEvent != null) {
            parcel.writeInt(1)
            analyticEvent.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OfferItemActivationDetails> =
            object : Parcelable.Creator<OfferItemActivationDetails> {
                // Fields are read in write order. Each !! throws if the parcel holds a null string
                // at that position.
                override fun createFromParcel(parcel: Parcel): OfferItemActivationDetails = OfferItemActivationDetails(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcelableCreator<CashBackRepresentableDetails>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) UrlActionAnalytics.CREATOR.createFromParcel(parcel) else null
                )

                override fun newArray(size: Int): Array<OfferItemActivationDetails?> = arrayOfNulls(size)
            }
    }
}
