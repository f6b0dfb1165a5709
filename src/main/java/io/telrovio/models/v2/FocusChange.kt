/*
 * Records a focus gain or loss at a point in time, with an optional target element, and converts
 * it to and from JSON. toJson writes the type through putEnum and the target through putMessage.
 * fromJson reads them back, turning a type name into a Type constant and a nested object into a
 * TargetElement. The nested Type enum also maps integer codes to constants through fromValue,
 * returning null for any code other than 0, 1 or 2.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getLong
import io.telrovio.sdk.internal.json.putEnum
import io.telrovio.sdk.internal.json.putMessage
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class FocusChange(
    val determined_at: Long = 0L,
    val type: Type = Type.UNKNOWN,
    val target: TargetElement? = null
) : JsonMessage {
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            determined_at.let { property -> put("determined_at", property) }
            type.let { property -> putEnum(this, "type", property) }
            target.let { property -> putMessage(this, "target", property) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is FocusChange) {
            return false
        }

        if (determined_at != other.determined_at) {
            return false
        }

        if (type != other.type) {
            return false
        }

        if (target != other.target) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 37 * result + determined_at.hashCode()
        result = 37 * result + type.hashCode()
        // A null target adds 0, so the hash is still defined when no element is attached.
        result = 37 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return properties.joinToString(", ", "FocusChange{", "}")
    }

    private val properties: List<String>
        get() = mutableListOf<String>().apply {
            add("determined_at=" + determined_at)
            add("type=" + type)
            // The target is printed only when present, while determined_at and type always appear.
            if (target != null) add("target=" + target?.toString())
        }

    enum class Type(@get:JvmName("getValue") val value: Int) {
        UNKNOWN(0),
        FOCUS_GAINED(1),
        FOCUS_LOST(2);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): Type? = when(value) {
                0 -> UNKNOWN
                1 -> FOCUS_GAINED
                2 -> FOCUS_LOST
                else -> null
            }
        }
    }

    companion object {
        fun fromJson(result: JSONObject): FocusChange {
            val determinedAt = getLong(result, "determined_at")
            // A missing or empty type leaves the default UNKNOWN.
            var type = Type.UNKNOWN
            if (result.has("type")) {
                val enumString = result.optString("type")
                if (enumString.isNotEmpty()) {
                    // valueOf needs the exact constant name, such as FOCUS_LOST. Any other
                    // non-empty text throws IllegalArgumentException, which ends the whole parse
                    // instead of falling back to UNKNOWN.
                    type = Type.valueOf(enumString)
                }
            }
            // A missing key and a value that is not a JSON object both give a null target.
            val target = if (result.has("target")) {
                result.optJSONObject("target")?.let { TargetElement.fromJson(it) }
            } else {
                null
            }
            return FocusChange(
                determined_at = determinedAt,
                type = type,
                target = target)
        }
    }
}
