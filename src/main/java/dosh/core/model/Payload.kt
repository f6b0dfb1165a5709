/*
 * Carries an optional URI, title and message as an Android Parcelable; writeToParcel and the
 * Creator must use the same field order: url, title, message.
 */
package dosh.core.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

open class Payload(open val url: Uri?,
                   open val title: String?,
                   var message: String? = null): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(url, flags)
            writeString(title)
            writeString(message)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payload> = Creator()
    }

    class Creator: Parcelable.Creator<Payload> {
        override fun createFromParcel(`in`: Parcel): Payload = `in`.run {
            // Always builds a plain Payload, even for subclass instances.
            Payload(readParcelable<Uri>(Payload::class.java.classLoader),
                    readString(), readString())
        }
        override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)
    }
}
