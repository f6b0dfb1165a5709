/*
 * Parcelable model of a push payload button carrying only its title.
 */
package com.solsaren.poweredby.model.push

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Button(
    val title: String
): Parcelable
