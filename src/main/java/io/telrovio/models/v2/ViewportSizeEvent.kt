/*
 * Describes a screen size as five Long values, a Double pixel ratio and an orientation enum, with
 * conversion to and from org.json objects. The Long fields go through plain put and readLong. The
 * orientation takes its own path: toJson hands it to putValue, and fromJson reads it back by
 * constant name, falling back to UNKNOWN_ORIENTATION_DIRECTION. The nested enum also maps each
 * constant to an Int code and back through fromValue.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.putDouble
import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.internal.json.readDouble
import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

/**
 * The defaults are zero, 0.0 and UNKNOWN_ORIENTATION_DIRECTION, so every constructor parameter is
 * optional.
 */
public class ViewportSizeEvent(
    public val determined_at: Long = 0,
    public val device_physical_width: Long = 0,
    public val device_physical_height: Long = 0,
    public val device_logical_width: Long = 0,
    public val device_logical_height: Long = 0,
    public val device_pixel_ratio: Double = 0.0,
    public val viewport_orientation: ViewportOrientationDirection = ViewportOrientationDirection.UNKNOWN_ORIENTATION_DIRECTION,
) : JsonMessage {
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("determined_at", determined_at)
            put("device_physical_width", device_physical_width)
            put("device_physical_height", device_physical_height)
            put("device_logical_width", device_logical_width)
            put("device_logical_height", device_logical_height)
            // The pixel ratio and orientation are written through the putDouble and putValue
            // helpers, not the plain put used for the Long fields.
            putDouble("device_pixel_ratio", device_pixel_ratio)
            putValue("viewport_orientation", viewport_orientation)
        }
    }

    public fun copy(
        determined_at: Long = this.determined_at,
        device_physical_width: Long = this.device_physical_width,
        device_physical_height: Long = this.device_physical_height,
        device_logical_width: Long = this.device_logical_width,
        device_logical_height: Long = this.device_logical_height,
        device_pixel_ratio: Double = this.device_pixel_ratio,
        viewport_orientation: ViewportSizeEvent.ViewportOrientationDirection = this.viewport_orientation
    ): ViewportSizeEvent = ViewportSizeEvent(
        determined_at = determined_at,
        device_physical_width = device_physical_width,
        device_physical_height = device_physical_height,
        device_logical_width = device_logical_width,
        device_logical_height = device_logical_height,
        device_pixel_ratio = device_pixel_ratio,
        viewport_orientation = viewport_orientation
    )

    /**
     * Compares all seven fields in declaration order and returns false at the first one that
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewportSizeEvent) return false

        if (determined_at != other.determined_at) return false
        if (device_physical_width != other.device_physical_width) return false
        if (device_physical_height != other.device_physical_height) return false
        if (device_logical_width != other.device_logical_width) return false
        if (device_logical_height != other.device_logical_height) return false
        if (device_pixel_ratio != other.device_pixel_ratio) return false
        if (viewport_orientation != other.viewport_orientation) return false

        return true
    }

    // Combines the field hashes with a multiplier of 37.
    override fun hashCode(): Int {
        // Seven terms are folded, so the first field is multiplied by 37 six times and Int
        // overflow wraps silently. The enum term uses the enum's identity-based hashCode, which
        // can differ between runs.
        var result = 0
        result = result * 37 + determined_at.hashCode()
        result = result * 37 + device_physical_width.hashCode()
        result = result * 37 + device_physical_height.hashCode()
        result = result * 37 + device_logical_width.hashCode()
        result = result * 37 + device_logical_height.hashCode()
        result = result * 37 + device_pixel_ratio.hashCode()
        result = result * 37 + viewport_orientation.hashCode()
        return result
    }

    /**
     * The orientation prints by constant name, as in viewport_orientation=PORTRAIT_PRIMARY, and
     * the ratio prints in Double form, such as 2.0.
     */
    override fun toString(): String = buildList<String> {
        add("determined_at=" + determined_at)
        add("device_physical_width=" + device_physical_width)
        add("device_physical_height=" + device_physical_height)
        add("device_logical_width=" + device_logical_width)
        add("device_logical_height=" + device_logical_height)
        add("device_pixel_ratio=" + device_pixel_ratio)
        add("viewport_orientation=" + viewport_orientation)
    }.joinToString(prefix = "ViewportSizeEvent{", separator = ", ", postfix = "}")

    /**
     * Each constant carries an explicit Int code in value, kept apart from its ordinal, so
     * reordering the constants leaves the codes unchanged.
     */
    public enum class ViewportOrientationDirection(
        public val `value`: Int,
    ) {
        UNKNOWN_ORIENTATION_DIRECTION(0),
        PORTRAIT_PRIMARY(1),
        PORTRAIT_SECONDARY(2),
        LANDSCAPE_PRIMARY(3),
        LANDSCAPE_SECONDARY(4),
        ;

        public companion object {
            @JvmStatic
            public fun fromValue(`value`: Int): ViewportOrientationDirection? {
                when (value) {
                    0 -> return UNKNOWN_ORIENTATION_DIRECTION
                    1 -> return PORTRAIT_PRIMARY
                    2 -> return PORTRAIT_SECONDARY
                    3 -> return LANDSCAPE_PRIMARY
                    4 -> return LANDSCAPE_SECONDARY
                    else -> return null
                }
            }
        }
    }

    public companion object {
        /**
         * The orientation is read with optString, which yields an empty string for a missing key.
         * takeUnless turns that into null, so the elvis falls back to
         * UNKNOWN_ORIENTATION_DIRECTION. A non-empty string is matched by exact constant name, so
         * "LANDSCAPE_PRIMARY" gives LANDSCAPE_PRIMARY, while a string naming no constant, such as
         * "3", makes valueOf throw IllegalArgumentException.
         */
        public fun fromJson(result: JSONObject): ViewportSizeEvent = ViewportSizeEvent(
            determined_at = result.readLong("determined_at"),
            device_physical_width = result.readLong("device_physical_width"),
            device_physical_height = result.readLong("device_physical_height"),
            device_logical_width = result.readLong("device_logical_width"),
            device_logical_height = result.readLong("device_logical_height"),
            device_pixel_ratio = result.readDouble("device_pixel_ratio"),
            viewport_orientation = result.optString("viewport_orientation").takeUnless { it.isEmpty() }?.let { ViewportOrientationDirection.valueOf(it) } ?: ViewportSizeEvent.ViewportOrientationDirection.UNKNOWN_ORIENTATION_DIRECTION
        )
    }
}
