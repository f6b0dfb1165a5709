/*
 * Records one deprecated text-change event: a timestamp, an optional target element, focus and
 * truncation flags, the masked text and a cut/paste Action. toJson writes the primitives with put
 * and hands the target and the action to putValue. fromJson rebuilds the target through
 * TargetElement.fromJson and looks the action up by its enum name.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.internal.json.readBoolean
import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.internal.json.readString
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

/**
 * Kotlin code that uses this type gets a deprecation warning at compile time.
 */
@Deprecated(message = "TextChange is deprecated")
data class TextChange(
    val determined_at: Long = 0,
    val target: TargetElement? = null,
    val focus: Boolean = false,
    val masked_text: String = "",
    val truncated_text: Boolean = false,
    val action: Action = Action.UNKNOWN,
) : JsonMessage {
    // Each field folds in as result * 37 + fieldHash, starting from 0.
    override fun hashCode(): Int {
        var result = 0
        result = result * 37 + determined_at.hashCode()
        // A missing target adds 0 to the fold.
        result = result * 37 + (target?.hashCode() ?: 0)
        // Boolean hashes follow the JVM values: 1231 for true and 1237 for false.
        result = result * 37 + focus.hashCode()
        result = result * 37 + masked_text.hashCode()
        result = result * 37 + truncated_text.hashCode()
        result = result * 37 + action.hashCode()
        return result
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        put("determined_at", determined_at)
        putValue("target", target)
        put("focus", focus)
        masked_text?.let { put("masked_text", it) }
        put("truncated_text", truncated_text)
        // How the action enum is written is decided by putValue, not by its numeric value field.
        putValue("action", action)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextChange) return false

        if (this.determined_at != other.determined_at) return false
        if (this.target != other.target) return false
        if (this.focus != other.focus) return false
        if (this.masked_text != other.masked_text) return false
        if (this.truncated_text != other.truncated_text) return false
        if (this.action != other.action) return false
        return true
    }

    override fun toString(): String {
        val parts = mutableListOf<String>()
        parts.add("determined_at=${determined_at}")
        target?.let { parts.add("target=${it}") }
        parts.add("focus=${focus}")
        parts.add("masked_text=${masked_text}")
        parts.add("truncated_text=${truncated_text}")
        parts.add("action=${action}")
        return "TextChange{${parts.joinToString(", ")}}"
    }

    /**
     * Each action has a numeric code that fromValue maps back to the entry.
     */
    enum class Action(val value: Int) {
        UNKNOWN(0),
        CUT(1),
        PASTE(2);

        companion object {
            /**
             * Returns null for any code other than 0, 1 or 2.
             */
            @JvmStatic
            fun fromValue(value: Int): Action? = when (value) {
                0 -> UNKNOWN
                1 -> CUT
                2 -> PASTE
                else -> null
            }
        }
    }

    companion object {
        /**
         * The target is decoded only when the key exists and holds a JSON object. Any other value
         * leaves target null.
         */
        fun fromJson(result: JSONObject) = TextChange(
            determined_at = result.readLong("determined_at"),
            target = if (result.has("target")) result.optJSONObject("target")?.let { TargetElement.fromJson(it) } else null,
            focus = result.readBoolean("focus"),
            masked_text = result.readString("masked_text"),
            truncated_text = result.readBoolean("truncated_text"),
            action = if (result.has("action")) {
                // The action is read as a string and matched by enum name with valueOf. An empty
                // string becomes UNKNOWN, and a name that matches no entry makes valueOf throw
                // IllegalArgumentException.
                result.optString("action").let { if (it.isEmpty()) Action.UNKNOWN else Action.valueOf(it) }
            } else {
                // A missing action key falls back to UNKNOWN, the same value as the constructor
                // default.
                Action.UNKNOWN
            },
        )
    }
}
