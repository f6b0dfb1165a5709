/*
 * Holds a list of doubles and stores it as a JSON array under the key "value", leaving the key out
 * when the list is empty. fromJson reads the same key, so an empty list and an object with no
 * "value" both give an empty DoubleList.
 */
package io.telrovio.models.v2.feature

import io.telrovio.sdk.json.JsonMessage
import org.json.JSONArray
import org.json.JSONObject

class DoubleList(
    value_: List<Double> = emptyList(),
): JsonMessage {
    // Defensive copy of the provided list
    val value_: List<Double> = value_.toList()

    fun copy(value_: List<Double> = this.value_): DoubleList = DoubleList(value_)

    override fun toJson(): JSONObject = JSONObject().apply {
        if (value_.isNotEmpty()) {
            val arr = JSONArray()
            value_.forEach {
                // JSONArray.put(double) rejects NaN and infinities, so they are written as the
                // strings "NaN", "Infinity" or "-Infinity". On read, optDouble parses those back.
                if(!it.isFinite()) {
                    arr.put(it.toString())
                } else {
                    arr.put(it)
                }
            }
            put("value", arr)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DoubleList) return false
        // List equality uses boxed Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
        // hashCode follows the same rule, so equals and hashCode stay consistent.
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
        }.joinToString(", ", "DoubleList{", "}")

    companion object {
        fun fromJson(result: JSONObject): DoubleList {
            val value_ = mutableListOf<Double>()
            if (result.has("value")) {
                result.optJSONArray("value")?.apply {
                    for (i in 0 until length()) {
                        // optDouble gives NaN for an element that is neither a number nor a
                        // parseable string, so such an entry is kept as NaN rather than dropped.
                        value_.add(optDouble(i))
                    }
                }
            }
            return DoubleList(
                value_,
            )
        }
    }
}
