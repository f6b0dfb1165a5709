/*
 * Copies the width and height of the full-width image card's aspect ratio fragment into the core
 * AspectRatio model, with no scaling.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.AspectRatio
import dosh.schema.model.authed.fragment.ContentFeedItemImageCardFullWidthDetails

internal object AspectRatioMapper {

    fun fromContentFeedItemImageCardFullWidthDetailsAspectRatio(
        data: ContentFeedItemImageCardFullWidthDetails.AspectRatio
    ): AspectRatio {
        return AspectRatio(width = data.width(), height = data.height())
    }
}
