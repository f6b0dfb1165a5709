/*
 * A parcelable analytics key and value, both non-null strings.
 */
package dosh.core.model.feed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Analytic(val key: String, val value: String) : Parcelable
