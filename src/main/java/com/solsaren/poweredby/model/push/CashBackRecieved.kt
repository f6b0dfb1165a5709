/*
 * Parcelable cash-back push content with title, detail text, logo image and one button, all
 * required.
 */
package com.solsaren.poweredby.model.push

import android.os.Parcelable
import dosh.core.model.Image
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashBackRecieved(
    val title: String,
    val detail: String,
    val logo: Image,
    val button: Button
): Parcelable
