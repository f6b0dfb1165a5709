/*
 * Holds a place's optional name, address parts, phone number and price average, plus required
 * coordinates, and can build one from a Location by reverse geocoding. The from call passes
 * through toAddress to getAddress, which asks the Android Geocoder for at most one match and maps
 * it with asAddress. If there is no match or an IOException occurs, getAddress falls back to an
 * address carrying only the coordinates. Equality and hashing are written by hand, and
 * Serializable lets instances go through Java serialization.
 */
package dosh.core.model

import android.location.Address
import android.location.Geocoder
import com.google.gson.annotations.SerializedName
import dosh.core.Location
import dosh.core.log.DoshLogger
import dosh.core.utils.ContextUtils
import dosh.core.utils.StateNameAbbreviator
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import java.util.Objects

open class DAddress(
    val name: String? = null,
    val address: String? = null,
    val state: String? = null,
    val city: String? = null,
    val zipcode: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("price_avg") val priceAverage: String? = null,
    val coordinates: Location
) : Serializable {


    /**
     * Compares name, address, state, city, zipcode, country, phone number and coordinates but not
     * countryCode or priceAverage; the class check means a subclass instance never equals a plain
     * DAddress.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DAddress

        return (name == other.name && address == other.address
                && state == other.state
                && city == other.city
                && zipcode == other.zipcode
                && country == other.country
                && phoneNumber == other.phoneNumber
                && coordinates == other.coordinates)
    }

    /**
     * Hashes only fields that equals also compares, so two equal addresses always get the same
     * hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(address, state, city, zipcode, country, phoneNumber, coordinates)
    }


    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class Address {\n")

        sb.append("    name: ").append(toIndentedString(name)).append("\n")
        sb.append("    address: ").append(toIndentedString(address)).append("\n")
        sb.append("    state: ").append(toIndentedString(state)).append("\n")
        sb.append("    city: ").append(toIndentedString(city)).append("\n")
        sb.append("    zipcode: ").append(toIndentedString(zipcode)).append("\n")
        sb.append("    country: ").append(toIndentedString(country)).append("\n")
        sb.append("    phoneNumber: ").append(toIndentedString(phoneNumber)).append("\n")
        sb.append("    coordinates: ").append(toIndentedString(coordinates)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n", "\n    ")
    }

    companion object {
        /**
         * Returns null for a null location or a missing context; otherwise it returns an address,
         * possibly one holding only the coordinates.
         */
        fun from(location: Location?): DAddress? {
            return toAddress(location)
        }

        private fun toAddress(location: Location?): DAddress? {
            return if (location == null) null else getAddress(location.lat, location.lon)
        }

        /**
         * @param latitude  The latitude of the given loc
         * @param longitude The longitude of the given loc
         * @return An Address created from the given latitude/longitude
         */
        private fun getAddress(latitude: Double, longitude: Double): DAddress? {
            // Geocoding needs an Android context; without one the caller gets null, not the
            // coordinates-only fallback.
            val context = ContextUtils.context ?: return null
            val gcd = Geocoder(context, Locale.getDefault())
            var addresses: List<Address>
            try {
                addresses = gcd.getFromLocation(latitude, longitude, 1)
                // An empty result list falls through to the coordinates-only fallback below.
                if (addresses.size > 0) {
                    return asAddress(addresses[0])
                }
            } catch (e: IOException) {
                // Only IOException is caught here, so other exception types from the geocoder
                // propagate to the caller.
                DoshLogger.e("Error parsing location: ${e.message}")
            }

            // Failed to get address from Geocoder, so just use the lat/lon values
            return DAddress(coordinates = Location(latitude, longitude))
        }

        private fun asAddress(ad: Address): DAddress {
            val name = ad.featureName
            // Coordinates come from the geocoder result rather than from the queried lat/lon.
            val location = Location(ad.latitude, ad.longitude)
            val country = ad.countryName
            val countryCode = ad.countryCode
            val state = StateNameAbbreviator.getStateAbbreviation(ad)
            val city = ad.locality

            // Use the first address line when there is at least one, otherwise build one
            // from the sub-locality and sub-thoroughfare
            var address: String = if (ad.maxAddressLineIndex >= 0) {
                ad.getAddressLine(0)
            } else {
                // String.format prints a null part as the text null, so a null sub-locality with
                // sub-thoroughfare 12 gives "null 12".
                String.format("%s %s", ad.subLocality, ad.subThoroughfare)
            }

            // Zipcode, phone number and price average stay null because nothing here reads them
            // from the geocoder result.
            return DAddress(
                name = name,
                address = address,
                state = state,
                city = city,
                country = country,
                countryCode = countryCode,
                coordinates = location
            )
        }
    }

}
