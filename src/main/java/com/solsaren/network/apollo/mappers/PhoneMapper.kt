/*
 * Converts phone fragments into core Phone models; the venue overload unwraps the nested
 * PhoneDetails fragment and returns null when any step is missing.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.user.Phone
import dosh.schema.model.authed.fragment.PhoneDetails
import dosh.schema.model.authed.fragment.VenueDetails

internal object PhoneMapper {
    fun from(data: VenueDetails.Phone?): Phone? {
        return data?.fragments()?.phoneDetails()?.let { from(it) }
    }

    fun from(data: PhoneDetails): Phone {
        return Phone(data.countryCode(), data.phoneNumber(), data.displayablePhoneNumber())
    }
}
