/*
 * Holds a list of strings and stores it as a JSON array under "value", which is left out when the
 * list is empty. fromJson reads the array back in order and keeps every element, so order and
 * duplicates survive a round trip. Equality compares the elements in sequence.
 */
package io.telrovio.models.v2.feature

import io.telrovio.sdk.json.JsonMessage
import org.json.JSONArray
import org.json.JSONObject

class StringList(
    value_: List<String> = emptyList(),
): JsonMessage {
    // Defensive copy of the provided list
    val value_: List<String> = value_.toList()

    fun copy(value_: List<String> = this.value_): StringList = StringList(value_)

    override fun toJson(): JSONObject = JSONObject().apply {
        if (value_.isNotEmpty()) {
            val arr = JSONArray()
            value_.forEach{ arr.put(it) }
            put("value", arr)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StringList) return false
        // List equality compares elements in order, so ["a", "b"] and ["b", "a"] are not equal.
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
        }.joinToString(", ", "StringList{", "}")

    companion object {
        fun fromJson(result: JSONObject): StringList {
            val value_ = mutableListOf<String>()
            if (result.has("value")) {
                result.optJSONArray("value")?.apply {
                    for (i in 0 until length()) {
                        // optString turns a non-string element into its string form, so the number
                        // 5 becomes "5". A mixed array therefore still gives one string for each
                        // position.
                        optString(i).apply {
                            // Empty strings are kept, so ["a", ""] written by toJson reads back
                            // as ["a", ""], and the two objects stay equal.
                            value_.add(this)
                        }
                    }
                }
            }
            return StringList(
                value_,
            )
        }
    }
}
