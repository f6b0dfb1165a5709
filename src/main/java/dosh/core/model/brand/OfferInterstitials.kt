/*
 * OfferInterstitials groups two sets of offer strings, In and Out, and copies them through an
 * Android Parcel. writeToParcel hands the parcel to In and then to Out, and each writes its
 * strings in field order. CREATOR reads them back from the same parcel position in that same
 * order. Adding, removing or reordering a field therefore means changing the writer and the reader
 * together.
 */
package dosh.core.model.brand

import android.os.Parcel
import android.os.Parcelable

/**
 * The backticks let the property be named in, which Kotlin reserves as a keyword.
 */
data class OfferInterstitials(val `in`: In,
                              val out: Out) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferInterstitials> = object : Parcelable.Creator<OfferInterstitials> {
            override fun createFromParcel(parcel: Parcel) = OfferInterstitials(
                    In.CREATOR.createFromParcel(parcel),
                    Out.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<OfferInterstitials?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        `in`.writeToParcel(parcel, 0)
        out.writeToParcel(parcel, 0)
    }

    data class In(val title: String,
                  val termsPrefix: String,
                  val termsAndConditions: String,
                  val buttonTitle: String) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<In> = object : Parcelable.Creator<In> {
                // The four reads match the four writes in writeToParcel one for one. A null string
                // coming back fails at the !!.
                override fun createFromParcel(parcel: Parcel) = In(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )

                override fun newArray(size: Int): Array<In?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(title)
            parcel.writeString(termsPrefix)
            parcel.writeString(termsAndConditions)
            parcel.writeString(buttonTitle)
        }
    }

    /**
     * Out puts a string list between stepsSuffix and buttonTitle, so its reader must call
     * createStringArrayList at that exact point.
     */
    data class Out(val title: String,
                   val stepsPrefix: String,
                   val stepsSuffix: String,
                   val steps: List<String>,
                   val buttonTitle: String) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Out> = object : Parcelable.Creator<Out> {
                override fun createFromParcel(parcel: Parcel) = Out(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Out?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(title)
            parcel.writeString(stepsPrefix)
            parcel.writeString(stepsSuffix)
            parcel.writeStringList(steps)
            parcel.writeString(buttonTitle)
        }
    }
}
