/*
 * Pairs a search session id with the list of properties it returned. It parcels them by hand as a
 * count-prefixed list of nested TravelProperty items.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

data class TravelPropertySearchResponse(
    val searchSessionId: String,
    val properties: List<TravelProperty>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(searchSessionId)
        // The size goes in before the items so the reader knows how many properties to pull; an
        // empty list writes just a zero.
        dest.writeInt(properties.size)
        properties.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TravelPropertySearchResponse> {
        override fun createFromParcel(parcel: Parcel): TravelPropertySearchResponse {
            val searchSessionId = parcel.readString()!!
            val numOfProperties = parcel.readInt()
            // The list is presized to the read count, and each TravelProperty is rebuilt through
            // its own creator in the order it was written.
            val properties = ArrayList<TravelProperty>(numOfProperties)
            repeat(numOfProperties) {
                properties.add(TravelProperty.CREATOR.createFromParcel(parcel))
            }
            return TravelPropertySearchResponse(searchSessionId, properties)
        }

        override fun newArray(size: Int): Array<TravelPropertySearchResponse?> = arrayOfNulls(size)
    }
}
