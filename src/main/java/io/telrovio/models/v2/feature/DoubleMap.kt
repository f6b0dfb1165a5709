/*
 * Maps string keys to doubles and stores them as a nested JSON object under "value", which is left
 * out when the map is empty. fromJson rebuilds the map from the keys of that nested object.
 * Equality is map equality, so key order never affects whether two instances are equal.
 */
package io.telrovio.models.v2.feature

import io.telrovio.sdk.internal.json.putDouble
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

class DoubleMap(
    value_: Map<String, Double> = emptyMap(),
): JsonMessage {
    // Defensive copy of the provided map
    val value_: Map<String, Double> = value_.toMap()

    fun copy(value_: Map<String, Double> = this.value_): DoubleMap = DoubleMap(value_)

    override fun toJson(): JSONObject = JSONObject().apply {
        if (value_.isNotEmpty()) {
            val obj = JSONObject()
            value_.forEach {
                // putDouble stores NaN and infinities as the strings "NaN", "Infinity" or
                // "-Infinity", which optDouble reads back.
                obj.putDouble(it.key, it.value)
            }
            put("value", obj)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DoubleMap) return false
        // Map equality compares key-value pairs regardless of insertion order. Values are compared
        // with Double.equals, so a NaN value equals another NaN.
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result += 37 * result + value_.hashCode()
        return result
    }

    override fun toString(): String =
        mutableListOf<String>().apply {
            if (value_.isNotEmpty()) add("value_=${value_}")
        }.joinToString(", ", "DoubleMap{", "}")

    companion object {
        fun fromJson(result: JSONObject): DoubleMap {
            val value_ = mutableMapOf<String, Double>()
            if (result.has("value")) {
                result.optJSONObject("value")?.apply {
                    keys().iterator().forEach { k ->
                        value_[k] = optDouble(k)
                    }
                }
            }
            return DoubleMap(
                value_,
            )
        }
    }
}
