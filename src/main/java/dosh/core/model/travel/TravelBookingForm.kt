/*
 * Holds a travel booking form's entered text for cvv, name, address and guest name fields, plus an
 * error int and a valid flag for each of the nine fields, and carries all of it through an Android
 * Parcel. writeToParcel and createFromParcel must use the same field order: the nine strings, then
 * the nine error ints, then the nine flags, each flag stored as an int. Because the class is a
 * data class, a change to any field is a new copy.
 */
package dosh.core.model.travel

import android.os.Parcel
import android.os.Parcelable

/**
 * Each field starts as empty text, an error value of -1 and false, so a new form marks no field as
 * valid.
 */
data class TravelBookingForm(
    val cvv: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val zip: String = "",
    val guestFirstName: String = "",
    val guestLastName: String = "",

    val cvvError: Int = -1,
    val firstNameError: Int = -1,
    val lastNameError: Int = -1,
    val addressError: Int = -1,
    val cityError: Int = -1,
    val stateError: Int = -1,
    val zipError: Int = -1,
    val guestFirstNameError: Int = -1,
    val guestLastNameError: Int = -1,

    val cvvValid: Boolean = false,
    val firstNameValid: Boolean = false,
    val lastNameValid: Boolean = false,
    val addressValid: Boolean = false,
    val cityValid: Boolean = false,
    val stateValid: Boolean = false,
    val zipValid: Boolean = false,
    val guestFirstNameValid: Boolean = false,
    val guestLastNameValid: Boolean = false
): Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written by position only, and createFromParcel reads them back in this order.
     * Adding, removing or moving a field means making the same change in both methods, or later
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cvv)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(guestFirstName)
        parcel.writeString(guestLastName)
        parcel.writeInt(cvvError)
        parcel.writeInt(firstNameError)
        parcel.writeInt(lastNameError)
        parcel.writeInt(addressError)
        parcel.writeInt(cityError)
        parcel.writeInt(stateError)
        parcel.writeInt(zipError)
        parcel.writeInt(guestFirstNameError)
        parcel.writeInt(guestLastNameError)
        // Each flag is written as 1 for true or 0 for false; the reader counts any nonzero int as
        // true.
        parcel.writeInt(if (cvvValid) 1 else 0)
        parcel.writeInt(if (firstNameValid) 1 else 0)
        parcel.writeInt(if (lastNameValid) 1 else 0)
        parcel.writeInt(if (addressValid) 1 else 0)
        parcel.writeInt(if (cityValid) 1 else 0)
        parcel.writeInt(if (stateValid) 1 else 0)
        parcel.writeInt(if (zipValid) 1 else 0)
        parcel.writeInt(if (guestFirstNameValid) 1 else 0)
        parcel.writeInt(if (guestLastNameValid) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TravelBookingForm> {
        override fun createFromParcel(parcel: Parcel): TravelBookingForm {
            // The text fields are non-null Strings, so writeToParcel never writes null for them.
            // If a parcel holds a null at one of those positions, the !! on that read throws a
            // NullPointerException.
            return TravelBookingForm(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * The framework asks for an array of the given size, filled with nulls, and fills it with
         * unparceled forms.
         */
        override fun newArray(size: Int) = arrayOfNulls<TravelBookingForm>(size)
    }
}
