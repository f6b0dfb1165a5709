/*
 * Maps the unfavorite-brand mutation result into the same FavoriteBrandResponse type used for
 * favoriting, keeping only its success flag.
 */
package com.solsaren.network.apollo.mappers.brand

import dosh.core.model.brand.FavoriteBrandResponse
import dosh.schema.model.authed.UnfavoriteBrandMutation

object UnFavoriteBrandMapper {
    fun mapToFavorite(data: UnfavoriteBrandMutation.Data): FavoriteBrandResponse = FavoriteBrandResponse(success = data.unfavoriteBrand().success())
}
