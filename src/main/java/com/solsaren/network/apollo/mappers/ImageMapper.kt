package com.solsaren.network.apollo.mappers

import dosh.core.model.Image
import dosh.schema.model.authed.GetActivitiesQuery
import dosh.schema.model.authed.GetFeaturedTravelSectionsQuery
import dosh.schema.model.authed.GetPendingReferralsQuery
import dosh.schema.model.authed.fragment.CoreBrandDetails
import dosh.schema.model.authed.fragment.ImageDetails
import dosh.schema.model.authed.fragment.PropertyRatesResults
import dosh.schema.model.authed.type.ScalingMode

/**
 * Each overload unwraps a query-specific wrapper down to ImageDetails and shares one conversion
 * path.
 */
object ImageMapper {
    fun fromNullable(data: ImageDetails?): Image? {
        return data?.let { from(it) }
    }

    fun from(data: ImageDetails): Image {
        return Image(
            urlString = data.url(),
            scalingMode = getImageScaleMode(data.scalingMode())
        )
    }

    /**
     * The wrapper is non-null, but the result can still be null when its image details are absent.
     */
    fun from(data: GetFeaturedTravelSectionsQuery.Image): Image? {
        return fromNullable(data.fragments().imageDetails())
    }

    /**
     * A null avatar, or an avatar without image details, maps to null.
     */
    fun fromNullable(data: GetPendingReferralsQuery.Avatar?): Image? {
        return data?.let { fromNullable(it.fragments().imageDetails()) }
    }

    fun from(data: PropertyRatesResults.ProviderLogo): Image? {
        return fromNullable(data.fragments().imageDetails())
    }

    fun from(data: GetActivitiesQuery.Logo): Image? {
        return fromNullable(data.fragments().imageDetails())
    }

    fun from(data: CoreBrandDetails.Logo?): Image? =
        data?.let { fromNullable(it.fragments().imageDetails()) }

    /**
     * Scaling modes the client doesn't know map to UNKNOWN instead of failing.
     */
    private fun getImageScaleMode(data: ScalingMode): Image.ScalingMode {
        return when (data) {
            ScalingMode.FIT -> Image.ScalingMode.FIT
            ScalingMode.FILL -> Image.ScalingMode.FILL
            ScalingMode.`$UNKNOWN` -> Image.ScalingMode.UNKNOWN
        }
    }
}
