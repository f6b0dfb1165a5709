/*
 * Parcelable button data: a title, a URL action and a nullable icon.
 */
package dosh.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IconActionButton(
    val title: String,
    val action: UrlAction,
    val icon: Image?
) : Parcelable
