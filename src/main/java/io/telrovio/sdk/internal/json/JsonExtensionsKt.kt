package io.telrovio.sdk.internal.json

import io.telrovio.sdk.json.JsonMessage
import org.json.JSONArray
import org.json.JSONObject

internal fun JSONObject.readBytesList(list: ArrayList<ByteArray>) {
    if (!this.has("value")) {
        return
    }
    val segsArray = this.optJSONArray("value") ?: return

    // Empty strings are skipped, so the list only ever gains non-empty entries.
    for (i in 0 until segsArray.length()) {
        val con = segsArray.optString(i)
        if (con.isNotEmpty()) {
            list.add(con.toByteArray())
        }
    }
}

/**
 * An empty list writes no "value" key at all, so readers see the key as absent rather than as an
 * empty array.
 */
internal fun JSONObject.putBytesList(list: List<ByteArray>) {
    if (list.isEmpty()) {
        return
    }
    val segmentsArray = JSONArray()

    for (seg in list) {
        // Each segment is stored as a string decoded from its bytes with Kotlin's default UTF-8
        // charset, matching toByteArray() in readBytesList.
        segmentsArray.put(String(seg))
    }
    this.put("value", segmentsArray)
}

internal fun JSONObject.getBooleanOrDefault(name: String): Boolean {
    return if (this.has(name)) this.optBoolean(name) else false
}

/**
 * Reads the value as text and parses it, so "1.5" gives 1.5f; a missing key or unparsable text
 * like "abc" gives 0.0f.
 */
internal fun JSONObject.getFloat(name: String): Float {
    return if (this.has(name)) this.optString(name)
        .toFloatOrNull() ?: 0.0F else 0.0F
}

internal fun JSONObject.getDoubleOrDefault(name: String): Double {
    return if (this.has(name)) this.optDouble(name) else 0.0
}

internal fun JSONObject.getLongOrDefault(name: String): Long {
    return if (this.has(name)) this.optLong(name) else 0
}

internal fun JSONObject.getStringOrDefault(name: String): String {
    return if (this.has(name)) this.optString(name) else ""
}

internal fun JSONObject.putDouble(name: String, value: Double) {
    // JSONObject rejects NaN as a number, so NaN is stored as the string "NaN" instead.
    if (value.isNaN()) {
        this.put(name, "NaN")
    } else {
        this.put(name, value)
    }
}

internal fun JSONObject.putMessage(name: String, message: JsonMessage?) {
    if (message != null) {
        this.put(name, message.toJson())
    }
}

internal fun JSONObject.putValue(name: String, value: Any) {
    this.put(name, value)
}

/**
 * An empty list writes no key, the same as putBytesList.
 */
internal fun JSONObject.putMessageList(name: String, list: List<JsonMessage>) {
    if (list.isEmpty()) {
        return
    }
    val mappedList = JSONArray()
    for (item in list) {
        mappedList.put(item.toJson())
    }
    this.put(name, mappedList)
}
