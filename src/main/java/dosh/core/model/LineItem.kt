/*
 * Parcelable title with a nullable subtitle, with the parceling code generated by @Parcelize.
 */
package dosh.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LineItem(
    val title: String,
    val subtitle: String?
) : Parcelable
