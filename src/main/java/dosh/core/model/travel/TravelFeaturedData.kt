/*
 * Bundles a search context for featured travel with its list of sections and parcels them: the
 * context first, then a section count, then each section. The Parcel constructor rebuilds the list
 * as an ArrayList by reading that count and then one section per loop pass.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

data class TravelFeaturedData(
        val searchContext: TravelFeaturedSearchContext,
        val sections: List<TravelFeaturedSection>
): Parcelable {
    constructor(parcel: Parcel) : this(
            searchContext = TravelFeaturedSearchContext.CREATOR.createFromParcel(parcel),
            sections = arrayListOf<TravelFeaturedSection>().apply {
                // With two sections the writer stores 2 and then both sections, so this count goes
                // 2, 1, 0 and adds one section per pass. An empty list reads back as 0 with no
                // sections.
                var itemCount = parcel.readInt()
                while (itemCount != 0) {
                    add(TravelFeaturedSection.CREATOR.createFromParcel(parcel))
                    itemCount--
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        searchContext.writeToParcel(parcel, 0)
        parcel.writeInt(sections.size)
        for (section in sections) {
            section.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelFeaturedData> {
        override fun createFromParcel(parcel: Parcel): TravelFeaturedData {
            return TravelFeaturedData(parcel)
        }

        override fun newArray(size: Int): Array<TravelFeaturedData?> {
            return arrayOfNulls(size)
        }
    }
}
