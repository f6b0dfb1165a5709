/*
 * Parcelable image reference pairing a URL string with one of three scaling modes.
 */
package dosh.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image(
    val url: String,
    val scalingMode: ScalingMode
) : Parcelable {
    enum class ScalingMode {
        FIT, FILL, UNKNOWN
    }
}
