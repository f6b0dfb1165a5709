package io.telrovio.sdk.internal.json

import io.telrovio.sdk.json.JsonMessage
import org.json.JSONArray
import org.json.JSONObject

internal fun JSONObject.readBytesList(list: MutableList<ByteArray>) {
    if (!this.has("value")) {
        return
    }
    val segsArray = this.optJSONArray("value") ?: return

    // Empty strings are kept as empty entries, so each entry keeps its position.
    for (i in 0 until segsArray.length()) {
        val segment = segsArray.optString(i)
        list.add(segment.toByteArray())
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
    // JSONObject rejects NaN and infinities as numbers, so they are stored as the strings "NaN",
    // "Infinity" or "-Infinity" instead.
    if (!value.isFinite()) {
        this.put(name, value.toString())
    } else {
        this.put(name, value)
    }
}

internal fun JSONObject.putMessage(name: String, message: JsonMessage?) {
    if (message != null) {
        this.put(name, message.toJson())
    }
}

/**
 * A null value writes no key, and a nested message is written as its JSON object, so fromJson reads
 * it back with optJSONObject.
 */
internal fun JSONObject.putValue(name: String, value: Any?) {
    when (value) {
        null -> return
        is JsonMessage -> putMessage(name, value)
        else -> this.put(name, value)
    }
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

// Shorter names for the readers above, as the models call them.
internal fun JSONObject.readLong(name: String): Long = getLongOrDefault(name)

internal fun JSONObject.readDouble(name: String): Double = getDoubleOrDefault(name)

internal fun JSONObject.readBoolean(name: String): Boolean = getBooleanOrDefault(name)

internal fun JSONObject.readString(name: String): String = getStringOrDefault(name)

internal fun JSONObject.getLongValue(name: String): Long = getLongOrDefault(name)

internal fun JSONObject.getDoubleValue(name: String): Double = getDoubleOrDefault(name)

// JSONObject's own getLong/getDouble shadow these, so the models import them under an alias.
@JvmName("getLongExtension")
internal fun JSONObject.getLong(name: String): Long = getLongOrDefault(name)

@JvmName("getDoubleExtension")
internal fun JSONObject.getDouble(name: String): Double = getDoubleOrDefault(name)

internal fun JSONObject.putLong(name: String, value: Long) {
    this.put(name, value)
}

// Plain forms taking the object as the first argument.
internal fun getLong(json: JSONObject, name: String): Long = json.getLongOrDefault(name)

internal fun getDouble(json: JSONObject, name: String): Double = json.getDoubleOrDefault(name)

internal fun getString(json: JSONObject, name: String): String = json.getStringOrDefault(name)

internal fun getBoolean(json: JSONObject, name: String): Boolean = json.getBooleanOrDefault(name)

/**
 * Enums are written by constant name, which is how fromJson reads them back (valueOf).
 */
internal fun putEnum(json: JSONObject, name: String, value: Enum<*>) {
    json.put(name, value.name)
}

@JvmName("putMessageTo")
internal fun putMessage(json: JSONObject, name: String, message: JsonMessage?) = json.putMessage(name, message)

@JvmName("putMessageListTo")
internal fun putMessageList(json: JSONObject, name: String, list: List<JsonMessage>) =
    json.putMessageList(name, list)

@JvmName("putValueTo")
internal fun putValue(json: JSONObject, name: String, value: Any?) = json.putValue(name, value)

@JvmName("putDoubleTo")
internal fun putDouble(json: JSONObject, name: String, value: Double) = json.putDouble(name, value)

@JvmName("putBytesListTo")
internal fun putBytesList(json: JSONObject, list: List<ByteArray>) = json.putBytesList(list)
