/*
 * Holds a money balance as an integer count of minor units with a scale factor, display text and a
 * locale tag, and parcels it field by field. The decimal amount, digit count and Locale are
 * computed lazily from the constructor fields, so they are never parcelled and play no part in
 * data-class equality.
 */
package dosh.core.model.wallet

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Locale

data class Balance(
        val currency: String,
        val amount: Long,
        val scaleFactor: Long,
        val display: String,
        val formattingLocale: String
) : Parcelable {
    /**
     * Treats amount as an unscaled value, so amount 1234 with scaleFactor 100 gives 12.34.
     */
    val moneyAmount: BigDecimal by lazy { BigDecimal.valueOf(amount, decimalFractionDigits) }

    /**
     * The base-10 log is truncated to an Int, so 100 gives 2 and 1 gives 0.
     */
    val decimalFractionDigits: Int by lazy { Math.log10(scaleFactor.toDouble()).toInt() }

    // Language and country, separated by '-' or '_'
    val locale: Locale by lazy { formattingLocale.split('-', '_').let({ Locale(it[0], it[1]) }) }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(currency)
            writeLong(amount)
            writeLong(scaleFactor)
            writeString(display)
            writeString(formattingLocale)
        }
    }

    companion object CREATOR : Parcelable.Creator<Balance> {
        override fun createFromParcel(parcel: Parcel): Balance {
            return with(parcel) {
                Balance(
                        currency = readString()!!,
                        amount = readLong(),
                        scaleFactor = readLong(),
                        display = readString()!!,
                        formattingLocale = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<Balance?> = arrayOfNulls(size)
    }
}
