/*
 * Maps a Base64 image fragment into the core Base64Image, keeping the base64 string and the scale
 * factor as given; null input yields null.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.Base64Image
import dosh.schema.model.authed.fragment.Base64ImageDetails

internal object Base64ImageMapper {

    fun fromNullableBase64ImageDetails(
        data: Base64ImageDetails?
    ): Base64Image? {
        return if (data != null) fromBase64ImageDetails(data) else null
    }

    fun fromBase64ImageDetails(
        data: Base64ImageDetails
    ): Base64Image {
        return Base64Image(
            serializedImage = data.base64(),
            scaleFactor = data.scaleFactor(),
            tintColor = data.tintColor()?.fragments()?.dynamicColorDetails()?.let { DynamicColorMapper.fromDynamicColorDetailsData(it) }
        )
    }
}
