/*
 * Carries an error's type, parameter and message as three strings and maps them to and from a JSON
 * object. The property param_ is stored under the JSON key param in both toJson and fromJson,
 * while toString labels it param_. equals and hashCode are written by hand and use all three
 * strings in declaration order. As a data class, it also gets a generated copy and componentN
 * functions.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getString
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class ErrorResponse(
    val type: String = "",
    val param_: String = "",
    val message: String = ""
) : JsonMessage {
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            type.let { property -> put("type", property) }
            // The JSON key here is param, not param_. fromJson reads the same key, so a rename has
            // to change both places together.
            param_.let { property -> put("param", property) }
            message.let { property -> put("message", property) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is ErrorResponse) {
            return false
        }

        if (type != other.type) {
            return false
        }

        if (param_ != other.param_) {
            return false
        }

        if (message != other.message) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 37 * result + type.hashCode()
        result = 37 * result + param_.hashCode()
        result = 37 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return properties.joinToString(", ", "ErrorResponse{", "}")
    }

    private val properties: List<String>
        get() = mutableListOf<String>().apply {
            add("type=" + type)
            add("param_=" + param_)
            add("message=" + message)
        }

    companion object {
        fun fromJson(result: JSONObject): ErrorResponse {
            // Each field is read with the internal getString helper, using the same three keys
            // that toJson writes.
            return ErrorResponse(
                type = getString(result, "type"),
                param_ = getString(result, "param"),
                message = getString(result, "message"))
        }
    }
}
