/*
 * Carries one sealed bundle record (an optional nested Bundle, seven strings and a server
 * timestamp) and converts it to and from org.json objects through JsonMessage. toJson writes each
 * field under a key equal to its property name, and the companion fromJson reads those same keys
 * back, so the two have to change together. equals, hashCode and toString are written out by hand
 * over the same fields, so a new field has to be added to each of them.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.internal.json.readString
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

/**
 * Every field has a default (an empty string, 0, or no bundle), so a record can be built from
 * whichever named arguments a caller has.
 */
data class SealedBundle(
    val bundle: Bundle? = null,
    val app_id: String = "",
    val credential_id: String = "",
    val session_id: String = "",
    val user_id: String = "",
    val server_time_millis: Long = 0,
    val install_id: String = "",
    val client_user_id: String = "",
    val remote_ip: String = "",
) : JsonMessage {
    // Each field folds in as result * 37 + fieldHash, starting from 0.
    override fun hashCode(): Int {
        var result = 0
        // An absent bundle adds 0, so it hashes the same as a bundle whose own hash is 0.
        result = result * 37 + (bundle?.hashCode() ?: 0)
        result = result * 37 + app_id.hashCode()
        result = result * 37 + credential_id.hashCode()
        result = result * 37 + session_id.hashCode()
        result = result * 37 + user_id.hashCode()
        result = result * 37 + server_time_millis.hashCode()
        result = result * 37 + install_id.hashCode()
        result = result * 37 + client_user_id.hashCode()
        result = result * 37 + remote_ip.hashCode()
        return result
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        // The nested bundle goes through the putValue helper instead of put, so that helper
        // decides how a Bundle, or a null bundle, is written.
        putValue("bundle", bundle)
        // The string properties are non-null, so each ?.let runs every time and the key is written
        // even when its value is empty.
        app_id?.let { put("app_id", it) }
        credential_id?.let { put("credential_id", it) }
        session_id?.let { put("session_id", it) }
        user_id?.let { put("user_id", it) }
        put("server_time_millis", server_time_millis)
        install_id?.let { put("install_id", it) }
        client_user_id?.let { put("client_user_id", it) }
        remote_ip?.let { put("remote_ip", it) }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SealedBundle) return false

        if (this.bundle != other.bundle) return false
        if (this.app_id != other.app_id) return false
        if (this.credential_id != other.credential_id) return false
        if (this.session_id != other.session_id) return false
        if (this.user_id != other.user_id) return false
        if (this.server_time_millis != other.server_time_millis) return false
        if (this.install_id != other.install_id) return false
        if (this.client_user_id != other.client_user_id) return false
        if (this.remote_ip != other.remote_ip) return false
        return true
    }

    override fun toString(): String {
        val parts = mutableListOf<String>()
        // The strings always appear in the text, but the bundle is left out entirely when it is
        // null.
        bundle?.let { parts.add("bundle=${it}") }
        parts.add("app_id=${app_id}")
        parts.add("credential_id=${credential_id}")
        parts.add("session_id=${session_id}")
        parts.add("user_id=${user_id}")
        parts.add("server_time_millis=${server_time_millis}")
        parts.add("install_id=${install_id}")
        parts.add("client_user_id=${client_user_id}")
        parts.add("remote_ip=${remote_ip}")
        return "SealedBundle{${parts.joinToString(", ")}}"
    }

    companion object {
        /**
         * The bundle is decoded only when the key exists and holds a JSON object. optJSONObject
         * yields null for any other kind of value, which leaves bundle null.
         */
        fun fromJson(result: JSONObject) = SealedBundle(
            bundle = if (result.has("bundle")) result.optJSONObject("bundle")?.let { Bundle.fromJson(it) } else null,
            app_id = result.readString("app_id"),
            credential_id = result.readString("credential_id"),
            session_id = result.readString("session_id"),
            user_id = result.readString("user_id"),
            server_time_millis = result.readLong("server_time_millis"),
            install_id = result.readString("install_id"),
            client_user_id = result.readString("client_user_id"),
            remote_ip = result.readString("remote_ip"),
        )
    }
}
