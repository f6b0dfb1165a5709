/*
 * Carries the data for a shared offer image preview: display text, offer title, an optional url,
 * the offer locations and the share text. It moves between components as a Parcelable.
 * writeToParcel and Creator must keep the same field order, because a parcel is read back strictly
 * in the order it was written.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.OfferLocation

data class ShareOfferImagePreviewData(val display: String,
                                      val offerTitle: String,
                                      val url: String?,
                                      val locations: List<OfferLocation>,
                                      val shareText: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(display)
        writeString(offerTitle)
        writeString(url)
        // The count goes first so the reader knows how many locations follow. An empty list writes
        // 0 and then no location entries.
        writeInt(locations.size)
        locations.forEach {writeParcelable(it, flags)}
        writeString(shareText)
    }

    class Creator : Parcelable.Creator<ShareOfferImagePreviewData> {
        override fun createFromParcel(parcel: Parcel): ShareOfferImagePreviewData {
            return with(parcel) {
                // Every field except url is read with !!, so a null in one of those slots throws
                // here. readInt gives the list its size, and each location is then read in turn.
                ShareOfferImagePreviewData(
                        readString()!!,
                        readString()!!,
                        readString(),
                        MutableList(readInt()) { readParcelable<OfferLocation>(ShareOfferImagePreviewData::class.java.classLoader)!! },
                        readString()!!,
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<ShareOfferImagePreviewData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareOfferImagePreviewData> = Creator()
    }
}
