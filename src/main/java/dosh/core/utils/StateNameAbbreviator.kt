/*
 * Looks up the address's administrative area, trimmed and lower-cased, in a fixed table of US
 * states and territories. An unknown area comes back trimmed but otherwise unchanged, so callers
 * may get a full name rather than a code.
 */
package dosh.core.utils

import android.location.Address
import java.util.Locale

/**
 * Gives the two-letter postal code of an address's US state (or district/territory).
 */
object StateNameAbbreviator {
    /**
     * Keys are lower case, so the lookup ignores case. Two spellings both map to VI, and a name
     * with extra words, such as "New York State", finds no key.
     */
    private val codes = mapOf(
        "alabama" to "AL", "alaska" to "AK", "arizona" to "AZ", "arkansas" to "AR", "california" to "CA",
        "colorado" to "CO", "connecticut" to "CT", "delaware" to "DE", "district of columbia" to "DC",
        "florida" to "FL", "georgia" to "GA", "hawaii" to "HI", "idaho" to "ID", "illinois" to "IL",
        "indiana" to "IN", "iowa" to "IA", "kansas" to "KS", "kentucky" to "KY", "louisiana" to "LA",
        "maine" to "ME", "maryland" to "MD", "massachusetts" to "MA", "michigan" to "MI", "minnesota" to "MN",
        "mississippi" to "MS", "missouri" to "MO", "montana" to "MT", "nebraska" to "NE", "nevada" to "NV",
        "new hampshire" to "NH", "new jersey" to "NJ", "new mexico" to "NM", "new york" to "NY",
        "north carolina" to "NC", "north dakota" to "ND", "ohio" to "OH", "oklahoma" to "OK", "oregon" to "OR",
        "pennsylvania" to "PA", "rhode island" to "RI", "south carolina" to "SC", "south dakota" to "SD",
        "tennessee" to "TN", "texas" to "TX", "utah" to "UT", "vermont" to "VT", "virginia" to "VA",
        "washington" to "WA", "west virginia" to "WV", "wisconsin" to "WI", "wyoming" to "WY",
        "puerto rico" to "PR", "guam" to "GU", "american samoa" to "AS", "northern mariana islands" to "MP",
        "united states virgin islands" to "VI", "u.s. virgin islands" to "VI"
    )

    /**
     * The postal code of the address's state; a state already given as a code, or one not in the
     * list, is returned as written. Null when the address names no state.
     */
    fun getStateAbbreviation(address: Address): String? {
        val state = address.adminArea?.trim() ?: return null
        // Locale.US keeps lower-casing the same on every device. Under a Turkish locale, for
        // example, "I" would lower-case to a dotless i and miss keys such as "illinois".
        return codes[state.lowercase(Locale.US)] ?: state
    }
}
