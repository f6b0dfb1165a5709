/*
 * Holds five strings and one Long as an immutable value and converts it to and from org.json
 * objects under the same six key names. fromJson builds an instance by reading each key through
 * the readString and readLong helpers, and toJson writes the same keys back. copy, equals,
 * hashCode and toString give the class value semantics over all six fields, always in declaration
 * order.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.internal.json.readString
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

/**
 * Every field is read-only and defaults to an empty string or zero, so a no-argument instance is
 * valid and still writes all six keys.
 */
public class TokenSelfResponse(
    public val app_id: String = "",
    public val project_id: String = "",
    public val scopes: String = "",
    public val user_id: String = "",
    public val credential_id: String = "",
    public val type: Long = 0,
) : JsonMessage {
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        // Each string field is declared non-null, so all five string keys are put on every call,
        // even when a value is the empty string.
        return JSONObject().apply {
            app_id?.also { put("app_id", it) }
            project_id?.also { put("project_id", it) }
            scopes?.also { put("scopes", it) }
            user_id?.also { put("user_id", it) }
            credential_id?.also { put("credential_id", it) }
            put("type", type)
        }
    }

    /**
     * Returns a new instance in which any argument left out keeps this object's value. The
     * receiver is never changed, since every field is a val.
     */
    public fun copy(
        app_id: String = this.app_id,
        project_id: String = this.project_id,
        scopes: String = this.scopes,
        user_id: String = this.user_id,
        credential_id: String = this.credential_id,
        type: Long = this.type
    ): TokenSelfResponse = TokenSelfResponse(
        app_id = app_id,
        project_id = project_id,
        scopes = scopes,
        user_id = user_id,
        credential_id = credential_id,
        type = type
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenSelfResponse) return false

        if (app_id != other.app_id) return false
        if (project_id != other.project_id) return false
        if (scopes != other.scopes) return false
        if (user_id != other.user_id) return false
        if (credential_id != other.credential_id) return false
        if (type != other.type) return false

        return true
    }

    // Combines the field hashes with a multiplier of 37.
    override fun hashCode(): Int {
        // Field order matters: swapping two fields with different hashes changes the result.
        // Overflow wraps silently in Int arithmetic.
        var result = 0
        result = result * 37 + app_id.hashCode()
        result = result * 37 + project_id.hashCode()
        result = result * 37 + scopes.hashCode()
        result = result * 37 + user_id.hashCode()
        result = result * 37 + credential_id.hashCode()
        result = result * 37 + type.hashCode()
        return result
    }

    override fun toString(): String = buildList<String> {
        add("app_id=" + app_id)
        add("project_id=" + project_id)
        add("scopes=" + scopes)
        add("user_id=" + user_id)
        add("credential_id=" + credential_id)
        add("type=" + type)
    }.joinToString(prefix = "TokenSelfResponse{", separator = ", ", postfix = "}")

    public companion object {
        // Reads the same six key names that toJson writes. Behaviour on a missing or mistyped key
        // depends on readString and readLong.
        public fun fromJson(result: JSONObject): TokenSelfResponse = TokenSelfResponse(
            app_id = result.readString("app_id"),
            project_id = result.readString("project_id"),
            scopes = result.readString("scopes"),
            user_id = result.readString("user_id"),
            credential_id = result.readString("credential_id"),
            type = result.readLong("type")
        )
    }
}
