/*
 * Represents a message with no fields. toJson gives an empty JSON object and fromJson ignores its
 * input. Every Empty equals every other Empty and has hash code 0, so instances are
 * interchangeable: copy just returns a new one, and toString prints Empty{}.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

class Empty : JsonMessage {
    override fun toJson(): JSONObject {
        return JSONObject().apply {
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is Empty) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return properties.joinToString(", ", "Empty{", "}")
    }

    private val properties: List<String>
        get() = mutableListOf<String>().apply {
        }

    fun copy(): Empty {
        return Empty()
    }

    companion object {
        fun fromJson(result: JSONObject): Empty {
            return Empty()
        }
    }
}
