/*
 * Implementations return their state as an org.json JSONObject from toJson.
 */
package io.telrovio.sdk.json

import org.json.JSONObject

/**
 * A model that writes itself as a JSON object; each model's companion reads it back with fromJson.
 */
interface JsonMessage {
    fun toJson(): JSONObject
}
