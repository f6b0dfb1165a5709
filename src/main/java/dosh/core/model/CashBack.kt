/*
 * Lets a cash-back record of analytic type, amount and display text cross Android process or
 * component boundaries as a Parcelable, written field by field and rebuilt by the nested Creator.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

data class CashBack(val analyticType: String, val analyticAmount: Int, val display: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analyticType)
        parcel.writeInt(analyticAmount)
        parcel.writeString(display)
    }

    class Creator : Parcelable.Creator<CashBack> {

        override fun createFromParcel(parcel: Parcel): CashBack {
            // Reads must match the write order (string, int, string), or fields get misread.
            val analyticType = parcel.readString()
            val analyticAmount = parcel.readInt()
            val display = parcel.readString()
            return CashBack(analyticType!!, analyticAmount, display!!)
        }

        override fun newArray(size: Int): Array<CashBack?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through a static CREATOR field, which this annotation
         * provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CashBack> = Creator()
    }
}
