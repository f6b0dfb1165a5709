/*
 * Identifies a target element by two strings and converts it to and from org.json objects, writing
 * and reading the keys target_id and target_type.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.readString
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class TargetElement(
    val target_id: String = "",
    val target_type: String = "",
) : JsonMessage {
    // Each field folds in as result * 37 + fieldHash, starting from 0.
    override fun hashCode(): Int {
        // With both fields empty the result stays 0, because "".hashCode() is 0. With target_id
        // "a" (hash 97) and an empty type, the result is 97, then 97 * 37 + 0 = 3589.
        var result = 0
        result = result * 37 + target_id.hashCode()
        result = result * 37 + target_type.hashCode()
        return result
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        // Both properties are non-null, so these keys are written every time, even when empty.
        target_id?.let { put("target_id", it) }
        target_type?.let { put("target_type", it) }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TargetElement) return false

        if (this.target_id != other.target_id) return false
        if (this.target_type != other.target_type) return false
        return true
    }

    override fun toString(): String {
        val parts = mutableListOf<String>()
        parts.add("target_id=${target_id}")
        parts.add("target_type=${target_type}")
        return "TargetElement{${parts.joinToString(", ")}}"
    }

    companion object {
        /**
         * Reads both keys through readString, so whatever that helper returns for a missing key
         * ends up in the field.
         */
        fun fromJson(result: JSONObject) = TargetElement(
            target_id = result.readString("target_id"),
            target_type = result.readString("target_type"),
        )
    }
}
