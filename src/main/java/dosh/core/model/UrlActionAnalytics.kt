/*
 * Carries a named analytics event with string key-value properties across Android Parcels. The
 * parcel constructor must read fields in the same order that writeToParcel writes them: the name,
 * then the pair count, then each pair.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.Pair

data class UrlActionAnalytics(
        val name: String,
        val properties: List<Pair<String, String>>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { size ->
                mutableListOf<Pair<String, String>>().apply {
                    repeat(size) { add(parcel.readSerializable() as Pair<String, String>) }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(properties.size)
        // Each pair is written as a Serializable object, and the reading side casts it back
        // without a type check.
        properties.forEach { parcel.writeSerializable(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UrlActionAnalytics> {
        override fun createFromParcel(parcel: Parcel): UrlActionAnalytics {
            return UrlActionAnalytics(parcel)
        }

        override fun newArray(size: Int): Array<UrlActionAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
