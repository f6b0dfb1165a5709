/*
 * Carries an offer's titled HTML details and optional analytics through a parcel. Both strings are
 * written directly, and the analytics object is written behind a presence marker.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

public data class OfferMoreInfo(
    public val title: String,
    public val html: String,
    public val analyticEvent: UrlActionAnalytics?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(html)

        // A 1 means a nested analytics object follows; a 0 means it was null.
        if (analyticEvent != null) {
            parcel.writeInt(1)
            analyticEvent.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OfferMoreInfo> = object : Parcelable.Creator<OfferMoreInfo> {
            // Reads in write order; the !! throws on a null title or html.
            override fun createFromParcel(parcel: Parcel): OfferMoreInfo = OfferMoreInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) UrlActionAnalytics.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<OfferMoreInfo?> = arrayOfNulls(size)
        }
    }
}
