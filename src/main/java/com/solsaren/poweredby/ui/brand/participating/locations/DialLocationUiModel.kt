/*
 * Holds a location's name, address, country code and phone number in raw and displayable forms.
 */
package com.solsaren.poweredby.ui.brand.participating.locations

data class DialLocationUiModel(
    val name: String,
    val address: String,
    val countryCode: String,
    val phoneNumber: String,
    val displayablePhoneNumber: String
)
