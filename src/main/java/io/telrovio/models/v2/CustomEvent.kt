/*
 * Models a named event with a timestamp, a key and a string-to-string property map, and converts
 * it to and from JSON. copy, equals, hashCode and toString are written by hand because this is not
 * a data class, and all of them cover the four fields. toJson leaves out the properties object
 * when the map is empty. fromJson treats a missing or non-object properties value as an empty map,
 * so an event with no properties keeps that state through a round trip.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getLong
import io.telrovio.sdk.internal.json.getString
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

class CustomEvent(
    val determined_at: Long = 0L,
    val event_name: String = "",
    properties: Map<String, String> = emptyMap(),
    val event_key: String = ""
) : JsonMessage {
    // Keeps its own copy of the given map
    val properties: Map<String, String> = properties.toMap()

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            determined_at.let { property -> put("determined_at", property) }
            event_name.let { property -> put("event_name", property) }
            // The properties object is written only when the map has entries. Each value goes
            // under its own key, in the map's iteration order.
            if (properties.isNotEmpty()) put("properties", JSONObject().apply { properties.forEach { (k, v) -> put(k, v) } })
            event_key.let { property -> put("event_key", property) }
        }
    }

    fun copy(
        determined_at: Long = this.determined_at,
        event_name: String = this.event_name,
        properties: Map<String, String> = this.properties,
        event_key: String = this.event_key
    ): CustomEvent {
        // The default properties argument passes this event's map, which the constructor copies
        // again with toMap before storing it.
        return CustomEvent(determined_at, event_name, properties, event_key)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is CustomEvent) {
            return false
        }

        if (determined_at != other.determined_at) {
            return false
        }

        if (event_name != other.event_name) {
            return false
        }

        if (properties != other.properties) {
            return false
        }

        if (event_key != other.event_key) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 37 * result + determined_at.hashCode()
        result = 37 * result + event_name.hashCode()
        result = 37 * result + properties.hashCode()
        result = 37 * result + event_key.hashCode()
        return result
    }

    override fun toString(): String {
        return fieldStrings.joinToString(", ", "CustomEvent{", "}")
    }

    private val fieldStrings: List<String>
        get() = mutableListOf<String>().apply {
            add("determined_at=" + determined_at)
            add("event_name=" + event_name)
            // As in toJson, an empty map is left out of the printed text.
            if (this@CustomEvent.properties.isNotEmpty()) add("properties=" + properties)
            add("event_key=" + event_key)
        }

    companion object {
        fun fromJson(result: JSONObject): CustomEvent {
            // LinkedHashMap keeps the keys in the order the JSON object's key iterator returns
            // them.
            val properties = LinkedHashMap<String, String>()
            val determinedAt = getLong(result, "determined_at")
            val eventName = getString(result, "event_name")
            if (result.has("properties")) {
                // optJSONObject gives null when the value is not a JSON object. In that case the
                // properties stay empty and no error is thrown.
                val jsonObject = result.optJSONObject("properties")
                if (jsonObject != null) {
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // optString turns a non-string value such as a number into its text, so
                        // such values are kept as strings rather than dropped.
                        val valueString = jsonObject.optString(key)
                        // Empty values are skipped
                        if (valueString.isNotEmpty()) {
                            properties[key] = valueString
                        }
                    }
                }
            }
            return CustomEvent(
                determined_at = determinedAt,
                event_name = eventName,
                properties = properties,
                event_key = getString(result, "event_key"))
        }
    }
}
