/*
 * Models one key event (timestamp, up/down type, key fields, an optional target element and four
 * modifier flags) and converts it to and from an org.json JSONObject through the JsonMessage
 * contract. fromJson reads each key with the shared read helpers. Where it first checks that a key
 * exists, it falls back to a default if the key is missing. toJson writes the same key names back.
 * equals and hashCode work over the same nine fields, so a new field must be added to both, and to
 * toString, together.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.putMessage
import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.internal.json.readBoolean
import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.internal.json.readString
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

data class KeyPress(
    val determined_at:Long = 0,
    val type:Type = Type.UNKNOWN,
    val special_key:String = "",
    val masked_key:Int = 0,
    val target:TargetElement? = null,
    val alt_key:Boolean = false,
    val control_key:Boolean = false,
    val meta_key:Boolean = false,
    val shift_key:Boolean = false
) : JsonMessage {

    /**
     * Event kind with a numeric code. fromValue maps a code back to its constant, and any code
     * other than 0, 1 or 2 yields null rather than UNKNOWN, so callers must handle null.
     */
    enum class Type(val value:Int) {
        UNKNOWN(0),
        KEY_UP(1),
        KEY_DOWN(2),
        ;

        companion object {
            @JvmStatic
            fun fromValue(value:Int):Type? = when(value) {
                0 -> UNKNOWN
                1 -> KEY_UP
                2 -> KEY_DOWN
                else -> null
            }
        }
    }

    companion object {
        fun fromJson(result:JSONObject):KeyPress {
            val determined_at = result.readLong("determined_at")
            // The type is read by constant name, not by its numeric value: "KEY_DOWN" gives
            // KEY_DOWN, and a missing key or an empty string gives UNKNOWN. A name that matches no
            // constant makes Type.valueOf throw IllegalArgumentException out of fromJson.
            val type = if(result.has("type")) {
                result.optString("type").takeIf { it.isNotEmpty() }?.let {
                    Type.valueOf(it)
                } ?:Type.UNKNOWN
            } else {
                Type.UNKNOWN
            }
            val special_key = result.readString("special_key")
            // A missing key gives 0, and optInt also yields 0 when the stored value cannot be read
            // as a number.
            val masked_key = if(result.has("masked_key")) {
                result.optInt("masked_key")
            } else {
               0
            }
            // optJSONObject returns null when the value is not an object. A non-object target
            // therefore leaves target null, just like a missing one, instead of failing.
            val target = if(result.has("target")) {
                result.optJSONObject("target")
            } else {
                 null
            }?.let { TargetElement.fromJson(it) }
            val alt_key = result.readBoolean("alt_key")
            val control_key = result.readBoolean("control_key")
            val meta_key = result.readBoolean("meta_key")
            val shift_key = result.readBoolean("shift_key")
            return KeyPress(
                determined_at = determined_at,
                type = type,
                special_key = special_key,
                masked_key = masked_key,
                target = target,
                alt_key = alt_key,
                control_key = control_key,
                meta_key = meta_key,
                shift_key = shift_key,
            )
        }
    }

    @Throws(JSONException::class)
    override fun toJson():JSONObject = JSONObject().apply {
        put("determined_at",determined_at)
        putValue("type",type)
        special_key?.let { put("special_key",it) }
        put("masked_key",masked_key)
        putMessage("target",target)
        put("alt_key",alt_key)
        put("control_key",control_key)
        put("meta_key",meta_key)
        put("shift_key",shift_key)
    }

    /**
     * Folds every field in declaration order as result*37 + fieldHash, with a null target adding
     * 0. It must use the same fields as equals so that equal objects get equal hashes.
     */
    override fun hashCode():Int {
        var result = 0
        result = result * 37 + determined_at.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + special_key.hashCode()
        result = result * 37 + masked_key.hashCode()
        result = result * 37 + (target?.hashCode() ?: 0)
        result = result * 37 + alt_key.hashCode()
        result = result * 37 + control_key.hashCode()
        result = result * 37 + meta_key.hashCode()
        result = result * 37 + shift_key.hashCode()
        return result
    }

    /**
     * Returns true at once for the same instance and false for any non-KeyPress value. It then
     * compares the fields one by one and stops at the first difference. target is compared through
     * its own equals, and two null targets count as equal.
     */
    override fun equals(other:Any?):Boolean {
        if(other === this)
            return true
        if(other !is KeyPress)
            return false

        if(determined_at != other.determined_at)
            return false
        if(type != other.type)
            return false
        if(special_key != other.special_key)
            return false
        if(masked_key != other.masked_key)
            return false
        if(target != other.target)
            return false
        if(alt_key != other.alt_key)
            return false
        if(control_key != other.control_key)
            return false
        if(meta_key != other.meta_key)
            return false
        if(shift_key != other.shift_key)
            return false

        return true
    }

    /**
     * Produces, for example, KeyPress{determined_at=5, type=KEY_UP, ...}. The target entry is left
     * out entirely when target is null, so the entry count varies between eight and nine.
     */
    override fun toString():String = mutableListOf<String>().apply {
        add("determined_at=$determined_at")
        add("type=$type")
        add("special_key=$special_key")
        add("masked_key=$masked_key")
        target?.let { add("target=${it}") }
        add("alt_key=$alt_key")
        add("control_key=$control_key")
        add("meta_key=$meta_key")
        add("shift_key=$shift_key")
    }.joinToString(", ","KeyPress{","}")
}
