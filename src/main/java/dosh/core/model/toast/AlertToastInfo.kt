/*
 * Keeps a toast body with its formatting and gives the base class the plain text form as its body.
 * Its parcel layout is title, formatted body, then duration, which differs from the base layout
 * and is read back by this class's creator.
 */
package dosh.core.model.toast

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.FormattedText
import kotlinx.parcelize.parcelableCreator

class AlertToastInfo(override val title: String, val formattedBody: FormattedText, override val duration: Long): ToastInfo(title, formattedBody.plainText, duration) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Written inline with no null marker, so the reader must call the FormattedText creator
        // directly rather than readParcelable.
        formattedBody.writeToParcel(parcel, 0)
        parcel.writeLong(duration)
    }

    companion object CREATOR : Parcelable.Creator<AlertToastInfo> {
        override fun createFromParcel(parcel: Parcel): AlertToastInfo {
            return AlertToastInfo(
                parcel.readString()!!,
                parcelableCreator<FormattedText>().createFromParcel(parcel),
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<AlertToastInfo?> {
            return arrayOfNulls(size)
        }
    }
}
