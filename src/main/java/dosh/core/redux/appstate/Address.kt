/*
 * Holds a city, an optional state and a zip, with a one-line text form.
 */
package dosh.core.redux.appstate

data class Address(
    val city: String,
    val state: String?,
    val zip: String,
    ) {
    /**
     * A null state prints as the word null, so city "A", zip "1" gives "A, null 1".
     */
    override fun toString() = "$city, $state $zip"
}
