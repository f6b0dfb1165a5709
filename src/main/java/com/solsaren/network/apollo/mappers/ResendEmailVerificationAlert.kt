/*
 * Carries the title, body, email address and button labels of an alert about resending an email
 * verification, plus an optional text alignment, and implements Parcelable by hand. writeToParcel
 * writes the five strings in constructor order, then a presence flag and the alignment's enum
 * name. CREATOR reads them back in exactly that order, so any change to one side must be mirrored
 * in the other.
 */
package com.solsaren.network.apollo.mappers

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Alert
import dosh.core.model.TextAlignment

data class ResendEmailVerificationAlert(val title: String, val body: String, val email: String, val actionButton: String, val cancelButton: String, val textAlignment: TextAlignment? = TextAlignment.CENTER) : Alert  {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(email)
        parcel.writeString(actionButton)
        parcel.writeString(cancelButton)
        // A leading int tells the reader whether a name string follows: CENTER writes 1 and then
        // its name, while null writes only 0.
        if(textAlignment != null) {
            parcel.run {
                writeInt(1)
                writeString(textAlignment.name)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ResendEmailVerificationAlert> = object : Parcelable.Creator<ResendEmailVerificationAlert> {

            override fun createFromParcel(source: Parcel): ResendEmailVerificationAlert {
                // Each string is read with a non-null assertion; a parcel written by writeToParcel
                // always holds all five, in constructor order.
                return ResendEmailVerificationAlert(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.run {
                    if (readInt() != 0) {
                        // valueOf throws if the stored name is not a TextAlignment constant.
                        TextAlignment.valueOf(readString()!!)
                    } else {
                        null
                    }
                })
            }

            override fun newArray(size: Int): Array<ResendEmailVerificationAlert?> {
                return arrayOfNulls(size)
            }
        }
    }
}
