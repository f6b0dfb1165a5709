/*
 * Holds one nullable vendor key, buttonApplicationId, as a plain value.
 */
package dosh.core.model

data class VendorKeys(
        val buttonApplicationId: String?
)
