/*
 * Holds a pair of double bounds and converts it to and from a JSON object under the keys
 * lower_bound and upper_bound. toJson and the companion fromJson use the same two keys, so a value
 * written by one can be read back by the other. equals, hashCode and toString are written out by
 * hand and each uses both bounds.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getDouble
import io.telrovio.sdk.internal.json.putDouble
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class ClosedRange(
    val lower_bound: Double = 0.0,
    val upper_bound: Double = 0.0
) : JsonMessage {
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            putDouble(this, "lower_bound", lower_bound)
            putDouble(this, "upper_bound", upper_bound)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is ClosedRange) {
            return false
        }

        if (lower_bound != other.lower_bound) {
            return false
        }

        return upper_bound == other.upper_bound
    }

    override fun hashCode(): Int {
        var result = 0
        // Because the running result is multiplied by 37 before each bound is added, the order of
        // fields matters, so swapping the two bounds usually gives a different hash.
        result = 37 * result + lower_bound.hashCode()
        result = 37 * result + upper_bound.hashCode()
        return result
    }

    override fun toString(): String {
        return properties.joinToString(", ", "ClosedRange{", "}")
    }

    private val properties: List<String>
        get() = mutableListOf<String>().apply {
                add("lower_bound=" + lower_bound)
                add("upper_bound=" + upper_bound)
        }

    companion object {
        fun fromJson(result: JSONObject): ClosedRange {
            return ClosedRange(
                lower_bound = getDouble(result, "lower_bound"),
                upper_bound = getDouble(result, "upper_bound"))
        }
    }
}
