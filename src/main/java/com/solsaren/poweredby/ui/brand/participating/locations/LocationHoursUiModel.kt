/*
 * Holds one day's label and hours text, plus a bold flag.
 */
package com.solsaren.poweredby.ui.brand.participating.locations

data class LocationHoursUiModel(
    val day: String,
    val hours: String,
    val bold: Boolean
)
