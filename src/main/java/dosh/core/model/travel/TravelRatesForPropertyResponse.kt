/*
 * Carries a property's rate search results through an Android Parcel: a session id, optional
 * promotion text, a count-prefixed list of rates and an optional recommended rate. The CREATOR
 * rebuilds an instance through the private constructor, which must read fields in the order
 * writeToParcel writes them.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TravelRatesForPropertyResponse(
    val searchSessionId: String,
    val promotionMessage: String?,
    val rates: List<TravelPropertyRate>,
    val recommendedRate: TravelRecommendedRate?
) : Parcelable {
    /**
     * A null session id makes the !! throw. A count of 0 gives an empty rates list, because 1..0
     * is an empty range.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        (1..parcel.readInt()).mapTo(mutableListOf()) { parcelableCreator<TravelPropertyRate>().createFromParcel(parcel) },
        if (parcel.readInt() != 0) TravelRecommendedRate.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchSessionId)
        dest.writeString(promotionMessage)
        dest.writeInt(rates.size)
        rates.forEach { it.writeToParcel(dest, 0) }
        // A 1 flag goes before the nested rate, and a lone 0 marks null, which is what the
        // constructor's readInt check expects.
        recommendedRate?.apply { dest.writeInt(1) }?.writeToParcel(dest, 0) ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TravelRatesForPropertyResponse> {
        override fun createFromParcel(parcel: Parcel): TravelRatesForPropertyResponse = TravelRatesForPropertyResponse(parcel)

        override fun newArray(size: Int): Array<TravelRatesForPropertyResponse?> = arrayOfNulls(size)
    }
}
