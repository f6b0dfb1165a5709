/*
 * Reads an image scaling mode from JSON for Gson, mapping the exact strings FIT and FILL to their
 * modes.
 */
package com.solsaren.poweredby.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import dosh.core.model.Image
import java.lang.reflect.Type

class ImageDeserializer : JsonDeserializer<Image.ScalingMode> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Image.ScalingMode {
        // Matching is case-sensitive, so a null element or any other string, lower-case ones
        // included, yields UNKNOWN rather than an error.
        return when (json?.asJsonPrimitive?.asString) {
            "FIT" -> Image.ScalingMode.FIT
            "FILL" -> Image.ScalingMode.FILL
            else -> Image.ScalingMode.UNKNOWN
        }
    }
}
