/*
 * Holds required plain text with optional HTML and Markdown forms, parcelable through @Parcelize.
 */
package dosh.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FormattedText(
    val plainText: String,
    val htmlText: String?,
    val markdownText: String?
) : Parcelable
