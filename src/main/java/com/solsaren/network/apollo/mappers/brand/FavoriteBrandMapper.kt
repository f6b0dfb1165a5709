/*
 * Turns the favorite-brand mutation result into a FavoriteBrandResponse that carries only the
 * mutation's success value.
 */
package com.solsaren.network.apollo.mappers.brand

import dosh.core.model.brand.FavoriteBrandResponse
import dosh.schema.model.authed.FavoriteBrandMutation

object FavoriteBrandMapper {
    fun mapToFavoriteBrandResponse(data: FavoriteBrandMutation.Data): FavoriteBrandResponse {
        return FavoriteBrandResponse(success = data.favoriteBrand().success())
    }
}
