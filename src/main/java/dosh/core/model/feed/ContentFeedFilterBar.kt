/*
 * Describes a filter bar: a title, selectors that each offer options, and the options already
 * chosen. Only Selector and Option are Parcelable. A Selector writes its id, title and mode name,
 * then the option count and each option in order. createFromParcel reads them back in exactly that
 * sequence, so both sides must change together.
 */
package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable

data class ContentFeedFilterBar (
    val title: String,
    val showByOptions: List<Selector>,
    val selectedOptions: List<Option>?
){
    data class Selector(
        val id: String,
        val title: String,
        val mode: Mode,
        val options: List<Option>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            // Mode is stored by name, and Mode.valueOf throws on a name it does not know.
            parcel.writeString(mode.name)
            // Option count precedes the options themselves
            parcel.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Selector> {
            override fun createFromParcel(parcel: Parcel): Selector {
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                val mode = Mode.valueOf(parcel.readString()!!)
                val size = parcel.readInt()
                // The capacity comes from the written count; for example, a count of 3 means three
                // Option records are read right after it.
                val options = ArrayList<Option>(size)
                repeat(size) {
                    options.add(Option.CREATOR.createFromParcel(parcel))
                }
                return Selector(id, title, mode, options)
            }

            override fun newArray(size: Int) = arrayOfNulls<Selector>(size)
        }

        enum class Mode {
            SINGLE, MULTIPLE
        }
    }

    data class Option(
        val id: String,
        val selectorId: String,
        val title: String,
        val isSelected: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(selectorId)
            parcel.writeString(title)
            // Booleans travel as ints, 1 for true and 0 for false; reading treats any non-zero
            // value as true.
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Option> {
            /**
             * Fields are read in write order: id, selectorId, title, then the selected flag.
             */
            override fun createFromParcel(parcel: Parcel) = Option(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<Option>(size)
        }
    }
}
