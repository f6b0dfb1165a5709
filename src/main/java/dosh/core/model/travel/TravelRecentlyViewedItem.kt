/*
 * Pairs a viewed property with the search criteria used to find it, and moves both through a
 * Parcel by delegating to their own CREATORs and writeToParcel methods.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

data class TravelRecentlyViewedItem(
    val property: TravelProperty,
    val searchCriteria: TravelSearchCriteria
) : Parcelable {
    private constructor(parcel: Parcel): this(TravelProperty.CREATOR.createFromParcel(parcel), TravelSearchCriteria.CREATOR.createFromParcel(parcel))

    /**
     * Both fields are non-null, so they are written back to back with no presence flags, in the
     * order the constructor reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            property.writeToParcel(this, 0)
            searchCriteria.writeToParcel(this, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TravelRecentlyViewedItem> {
        override fun createFromParcel(parcel: Parcel): TravelRecentlyViewedItem = TravelRecentlyViewedItem(parcel)

        override fun newArray(size: Int): Array<TravelRecentlyViewedItem?> = arrayOfNulls(size)
    }
}
