/*
 * Holds only a success flag, with no other fields or behaviour.
 */
package dosh.core.model.brand

data class FavoriteBrandResponse(val success: Boolean)
