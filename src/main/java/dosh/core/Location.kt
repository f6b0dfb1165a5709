/*
 * Parcelable coordinate pair with an accuracy label that defaults to "full".
 */
package dosh.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(val lat: Double, val lon: Double, val accuracy: String = "full") : Parcelable
