/*
 * Converts Android platform locations and addresses, and map LatLng points, into the core Location
 * and Address types by copying fields directly, with no validation.
 */
package com.solsaren.poweredby.location.model

import com.google.android.gms.maps.model.LatLng
import dosh.core.Location
import dosh.core.redux.appstate.Address
import dosh.core.utils.StateNameAbbreviator

object LocationMapper {

    fun locationFrom(location: android.location.Location): Location {
        return Location(location.latitude, location.longitude)
    }

    fun addressFrom(address: android.location.Address): Address {
        val city = address.locality
        // The state abbreviation is derived by StateNameAbbreviator from the whole platform
        // Address, not read from one field.
        val state = StateNameAbbreviator.getStateAbbreviation(address)
        val zip = address.postalCode
        return Address(city, state, zip)
    }

    fun locationFrom(latLng: LatLng): Location {
        return Location(latLng.latitude, latLng.longitude)
    }
}
