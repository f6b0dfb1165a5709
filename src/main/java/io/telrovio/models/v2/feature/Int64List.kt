/*
 * Holds a list of 64-bit integers and writes them as a JSON array under "value", leaving the key
 * out when the list is empty. fromJson reverses this, so an empty list round-trips to an object
 * without "value".
 */
package io.telrovio.models.v2.feature

import io.telrovio.sdk.json.JsonMessage
import org.json.JSONArray
import org.json.JSONObject

class Int64List(
    value_: List<Long> = emptyList(),
): JsonMessage {
    // Defensive copy of the provided list
    val value_: List<Long> = value_.toList()

    fun copy(value_: List<Long> = this.value_): Int64List = Int64List(value_)

    override fun toJson(): JSONObject = JSONObject().apply {
        if (value_.isNotEmpty()) {
            val arr = JSONArray()
            value_.forEach { arr.put(it) }
            put("value", arr)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Int64List) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Starting from 0, the sum reduces to the list's own hashCode, which matches the
        // element-by-element equals above.
        result += 37 * result + value_.hashCode()
        return result
    }

    override fun toString(): String =
        mutableListOf<String>().apply {
            if (value_.isNotEmpty()) add("value_=${value_}")
        }.joinToString(", ", "Int64List{", "}")

    companion object {
        fun fromJson(result: JSONObject): Int64List {
            val value_ = mutableListOf<Long>()
            if (result.has("value")) {
                result.optJSONArray("value")?.apply {
                    for (i in 0 until length()) {
                        // optLong gives 0 for an element it cannot convert, so a non-numeric entry
                        // reads back as 0 instead of failing.
                        value_.add(optLong(i))
                    }
                }
            }
            return Int64List(
                value_,
            )
        }
    }
}
