/*
 * Pointer is an immutable value holding the fields of one pointer touch event, converted to and
 * from an org.json JSONObject. toJson writes each of the 21 fields under a snake_case key equal to
 * its property name, and the companion's fromJson reads the same keys back. For the two enums and
 * the five nested messages, fromJson checks has() first and falls back to an UNKNOWN constant or
 * null when the key is absent. equals, hashCode, toString and copy are written by hand over the
 * same 21 fields in declaration order, so a new field has to be added to every one of them and to
 * both JSON methods. The nested Type and ViewportBoundaryStatus enums carry integer codes with
 * fromValue lookups.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.putDouble
import io.telrovio.sdk.internal.json.putMessage
import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.internal.json.readBoolean
import io.telrovio.sdk.internal.json.readDouble
import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

/**
 * A record containing details about a pointer touch event.
 */
class Pointer(
    /**
     * The timestamp for when the input was determined by gesture detection.
     */
    val determined_at: Long = 0L,
    /**
     * The type of pointer this is. This may be [Type.UNKNOWN] in some cases.
     */
    val type: Type = Type.UNKNOWN,
    /**
     * The current pressed buttons state.
     */
    val buttons: Long = 0L,
    /**
     * Changes in the position of the pointer.
     */
    val delta: Offset2D? = null,
    /**
     * The input device id from which the gesture was detected.
     */
    val device: Long = 0L,
    /**
     * Distance from the screen.
     */
    val distance: Double = 0.0,
    val distance_range: ClosedRange? = null,
    @Deprecated(
        message = """obscured is deprecated""",
        )
    /**
     * Deprecated.
     */
    val obscured: Boolean = false,
    /**
     * Orientation of the pointer.
     */
    val orientation: Double = 0.0,
    /**
     * The position within the viewport of the touch.
     */
    val position: Offset2D? = null,
    /**
     * Pressure value for the pointer.
     */
    val pressure: Double = 0.0,
    val pressure_range: ClosedRange? = null,
    /**
     * Radius of the major axis of the contact ellipse.
     */
    val radius_major: Double = 0.0,
    /**
     * Radius of the minor axis of the contact ellipse.
     */
    val radius_minor: Double = 0.0,
    val radius_range: ClosedRange? = null,
    /**
     *  Scaled contact area.
     */
    val size: Double = 0.0,
    /**
     * Whether the event was synthesized or not.
     */
    val synthesized: Boolean = false,
    /**
     * Angle of the pointer from the plane of the touch screen.
     */
    val tilt: Double = 0.0,
    /**
     * If the gesture detector has detected that the soft keyboard is present.
     */
    val is_software_keyboard: Boolean = false,
    /**
     * Where the event was relative to the bounds of the viewport during the gesture.
     * UNKNOWN indicates the status was not calculated.
     */
    val viewport_boundary_status: ViewportBoundaryStatus = ViewportBoundaryStatus.UNKNOWN_VIEWPORT_BOUNDARY_STATUS,
    /**
     * The target information used to contextualize a tap or pointer action.
     */
    val target: TargetElement? = null
) : JsonMessage {
    /**
     * Each field is put under its own key, with putDouble for doubles, putMessage for the nullable
     * nested records and putValue for the two enums. Plain put handles the Long and Boolean
     * fields. A JSONException from any put propagates to the caller.
     */
    @Throws(JSONException::class)
    override fun toJson(): JSONObject = JSONObject().apply {
        // Inside apply, a bare this is the JSONObject being filled, so every value is qualified
        // with this@Pointer to read the Pointer's own property.
        put("determined_at", this@Pointer.determined_at)
        // fromJson rebuilds this enum with valueOf on a string, so the round trip only works if
        // the stored form is the constant's name.
        putValue("type", this@Pointer.type)
        put("buttons", this@Pointer.buttons)
        putMessage("delta", this@Pointer.delta)
        put("device", this@Pointer.device)
        putDouble("distance", this@Pointer.distance)
        putMessage("distance_range", this@Pointer.distance_range)
        // The deprecated obscured flag is still written and read back, so JSON produced here keeps
        // the key.
        put("obscured", this@Pointer.obscured)
        putDouble("orientation", this@Pointer.orientation)
        putMessage("position", this@Pointer.position)
        putDouble("pressure", this@Pointer.pressure)
        putMessage("pressure_range", this@Pointer.pressure_range)
        putDouble("radius_major", this@Pointer.radius_major)
        putDouble("radius_minor", this@Pointer.radius_minor)
        putMessage("radius_range", this@Pointer.radius_range)
        putDouble("size", this@Pointer.size)
        put("synthesized", this@Pointer.synthesized)
        putDouble("tilt", this@Pointer.tilt)
        put("is_software_keyboard", this@Pointer.is_software_keyboard)
        putValue("viewport_boundary_status", this@Pointer.viewport_boundary_status)
        putMessage("target", this@Pointer.target)
    }

    /**
     * Non-null fields always appear, while the five nullable nested records are left out when
     * null. For example, Pointer() prints "Pointer{determined_at=0, type=UNKNOWN, buttons=0,
     * device=0, distance=0.0, obscured=false, ...}" with no delta or position entries.
     */
    override fun toString(): String {
        val parts = mutableListOf<String>()
        parts.add("determined_at=${this.determined_at}")
        parts.add("type=${this.type}")
        parts.add("buttons=${this.buttons}")
        this.delta?.let {
            parts.add("delta=${it}")
        }
        parts.add("device=${this.device}")
        parts.add("distance=${this.distance}")
        this.distance_range?.let {
            parts.add("distance_range=${it}")
        }
        parts.add("obscured=${this.obscured}")
        parts.add("orientation=${this.orientation}")
        this.position?.let {
            parts.add("position=${it}")
        }
        parts.add("pressure=${this.pressure}")
        this.pressure_range?.let {
            parts.add("pressure_range=${it}")
        }
        parts.add("radius_major=${this.radius_major}")
        parts.add("radius_minor=${this.radius_minor}")
        this.radius_range?.let {
            parts.add("radius_range=${it}")
        }
        parts.add("size=${this.size}")
        parts.add("synthesized=${this.synthesized}")
        parts.add("tilt=${this.tilt}")
        parts.add("is_software_keyboard=${this.is_software_keyboard}")
        parts.add("viewport_boundary_status=${this.viewport_boundary_status}")
        this.target?.let {
            parts.add("target=${it}")
        }
        return parts.joinToString(
            ", ",
            prefix = "Pointer{",
            postfix = "}"
        )
    }

    /**
     * Folds each field's hash into a running Int as 37 * result + hash, starting from 0; Int
     * overflow wraps silently. A null nested record contributes 0. It must cover the same fields
     * as equals so that equal pointers hash alike. Enum hashCode is identity-based on the JVM, so
     * the result can differ between processes and should not be persisted.
     */
    override fun hashCode(): Int {
        var result = 0
        // With determined_at = 1 the first step gives 37 * 0 + 1 = 1, because a Long that fits in
        // 32 bits hashes to itself. The next step gives 37 * 1 + type's hash.
        result =  37 * result + this.determined_at.hashCode()
        result =  37 * result + this.type.hashCode()
        result =  37 * result + this.buttons.hashCode()
        result =  37 * result + if (this.delta == null) 0 else this.delta.hashCode()
        result =  37 * result + this.device.hashCode()
        result =  37 * result + this.distance.hashCode()
        result =  37 * result + if (this.distance_range == null) 0 else this.distance_range.hashCode()
        result =  37 * result + this.obscured.hashCode()
        result =  37 * result + this.orientation.hashCode()
        result =  37 * result + if (this.position == null) 0 else this.position.hashCode()
        result =  37 * result + this.pressure.hashCode()
        result =  37 * result + if (this.pressure_range == null) 0 else this.pressure_range.hashCode()
        result =  37 * result + this.radius_major.hashCode()
        result =  37 * result + this.radius_minor.hashCode()
        result =  37 * result + if (this.radius_range == null) 0 else this.radius_range.hashCode()
        result =  37 * result + this.size.hashCode()
        result =  37 * result + this.synthesized.hashCode()
        result =  37 * result + this.tilt.hashCode()
        result =  37 * result + this.is_software_keyboard.hashCode()
        result =  37 * result + this.viewport_boundary_status.hashCode()
        result =  37 * result + if (this.target == null) 0 else this.target.hashCode()
        return result
    }

    /**
     * After the identity shortcut and the type check, every field is compared. Nested records are
     * compared through their own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Pointer) return false
        // The non-short-circuit and evaluates every comparison even after one has failed; the
        // outcome is the same as with &&.
        var result = true
        result = result and (this.determined_at == other.determined_at)
        result = result and (this.type == other.type)
        result = result and (this.buttons == other.buttons)
        result = result and (this.delta == other.delta)
        result = result and (this.device == other.device)
        result = result and (this.distance == other.distance)
        result = result and (this.distance_range == other.distance_range)
        result = result and (this.obscured == other.obscured)
        result = result and (this.orientation == other.orientation)
        result = result and (this.position == other.position)
        result = result and (this.pressure == other.pressure)
        result = result and (this.pressure_range == other.pressure_range)
        result = result and (this.radius_major == other.radius_major)
        result = result and (this.radius_minor == other.radius_minor)
        result = result and (this.radius_range == other.radius_range)
        result = result and (this.size == other.size)
        result = result and (this.synthesized == other.synthesized)
        result = result and (this.tilt == other.tilt)
        result = result and (this.is_software_keyboard == other.is_software_keyboard)
        result = result and (this.viewport_boundary_status == other.viewport_boundary_status)
        result = result and (this.target == other.target)
        return result
    }

    /**
     * Each parameter defaults to the current value, so copy(tilt = 1.0) changes only tilt. Nested
     * records are passed on as the same references, not duplicated.
     */
    fun copy(
        determined_at: Long = this.determined_at,
        type: Type = this.type,
        buttons: Long = this.buttons,
        delta: Offset2D? = this.delta,
        device: Long = this.device,
        distance: Double = this.distance,
        distance_range: ClosedRange? = this.distance_range,
        obscured: Boolean = this.obscured,
        orientation: Double = this.orientation,
        position: Offset2D? = this.position,
        pressure: Double = this.pressure,
        pressure_range: ClosedRange? = this.pressure_range,
        radius_major: Double = this.radius_major,
        radius_minor: Double = this.radius_minor,
        radius_range: ClosedRange? = this.radius_range,
        size: Double = this.size,
        synthesized: Boolean = this.synthesized,
        tilt: Double = this.tilt,
        is_software_keyboard: Boolean = this.is_software_keyboard,
        viewport_boundary_status: ViewportBoundaryStatus =
                this.viewport_boundary_status,
        target: TargetElement? = this.target,
    ):  Pointer = Pointer(
        determined_at=determined_at,
        type=type,
        buttons=buttons,
        delta=delta,
        device=device,
        distance=distance,
        distance_range=distance_range,
        obscured=obscured,
        orientation=orientation,
        position=position,
        pressure=pressure,
        pressure_range=pressure_range,
        radius_major=radius_major,
        radius_minor=radius_minor,
        radius_range=radius_range,
        size=size,
        synthesized=synthesized,
        tilt=tilt,
        is_software_keyboard=is_software_keyboard,
        viewport_boundary_status=viewport_boundary_status,
        target=target,
    )

    /**
     * Holds the JSON factory for Pointer.
     */
    companion object {
        // The Long, Double and Boolean fields go through the readLong, readDouble and readBoolean
        // helpers. For type, a missing key or an empty string yields UNKNOWN. Any other string
        // must be an exact constant name; "TOUCH" maps to TOUCH, while "touch" or "3" makes
        // valueOf throw IllegalArgumentException. For nested records, a missing key gives null,
        // and so does a present value that is not an object, such as JSON null or a number,
        // because optJSONObject returns null and the let is skipped.
        fun fromJson(result: JSONObject): Pointer = Pointer(
            determined_at = result.readLong("determined_at"),
            type = if (!result.has("type")) Type.UNKNOWN else
                result.optString("type").takeIf { it.isNotEmpty() }
                        ?.let { Type.valueOf(it) } ?: Type.UNKNOWN,
            buttons = result.readLong("buttons"),
            delta = if (!result.has("delta")) null else result.optJSONObject("delta")?.let {
                // The delta object is rebuilt by Offset2D's own fromJson.
                Offset2D.fromJson(it)
            },
            device = result.readLong("device"),
            distance = result.readDouble("distance"),
            distance_range = if (!result.has("distance_range")) null else result.optJSONObject("distance_range")?.let {
                // distance_range is parsed by ClosedRange.fromJson only when the key holds an
                // object.
                ClosedRange.fromJson(it)
            },
            obscured = result.readBoolean("obscured"),
            orientation = result.readDouble("orientation"),
            position = if (!result.has("position")) null else result.optJSONObject("position")?.let {
                // The position object is parsed with the same Offset2D.fromJson as delta.
                Offset2D.fromJson(it)
            },
            pressure = result.readDouble("pressure"),
            pressure_range = if (!result.has("pressure_range")) null else result.optJSONObject("pressure_range")?.let {
                // pressure_range uses the same absent-or-non-object-gives-null rule as
                // distance_range.
                ClosedRange.fromJson(it)
            },
            radius_major = result.readDouble("radius_major"),
            radius_minor = result.readDouble("radius_minor"),
            radius_range = if (!result.has("radius_range")) null else result.optJSONObject("radius_range")?.let {
                // radius_range follows the same pattern as the other two ranges.
                ClosedRange.fromJson(it)
            },
            size = result.readDouble("size"),
            synthesized = result.readBoolean("synthesized"),
            tilt = result.readDouble("tilt"),
            is_software_keyboard = result.readBoolean("is_software_keyboard"),
            viewport_boundary_status = if (!result.has("viewport_boundary_status"))
                ViewportBoundaryStatus.UNKNOWN_VIEWPORT_BOUNDARY_STATUS else
                result.optString("viewport_boundary_status").takeIf { it.isNotEmpty()
                }?.let {
                        // As with type, only an exact constant name such as "ENTER_VIEWPORT" is
                        // accepted; an unmatched non-empty string throws, while a missing key or
                        // an empty string gives UNKNOWN_VIEWPORT_BOUNDARY_STATUS.
                        ViewportBoundaryStatus.valueOf(it) } ?:
                ViewportBoundaryStatus.UNKNOWN_VIEWPORT_BOUNDARY_STATUS,
            target = if (!result.has("target")) null else result.optJSONObject("target")?.let {
                // The target object is rebuilt by TargetElement.fromJson and is left null when the
                // key is missing or is not an object.
                TargetElement.fromJson(it)
            },
        )
    }

    /**
     * The pointer type. See the note on the [Pointer.type] field.
     */
    enum class Type(val value: Int) {
        /**
         * The default Pointer value. This is also used when the pointer detection logic is not
         * able to provide the pointer type.
         */
        UNKNOWN(0),
        /**
         * E.g. regular stylus, pen, or eraser tip. It is unknown which end of stylus was near the
         * touch detector.
         */
        STYLUS(1),
        /**
         * A stylus held in the inverted position, with the eraser end near the touch detector.
         */
        INVERTED_STYLUS(2),
        /**
         * Finger touch
         */
        TOUCH(3),
        /**
         * Mouse
         */
        MOUSE(4);

        /**
         * Maps an integer code to its constant by the same numbers given to the constructor;
         * fromJson does not use this because it parses names.
         */
        companion object {
            @JvmStatic
            fun fromValue(value: Int): Type? = when (value) {
                0 -> UNKNOWN
                1 -> STYLUS
                2 -> INVERTED_STYLUS
                3 -> TOUCH
                4 -> MOUSE
                else -> null
            }
        }
    }

    /**
     * An enum describing where a pointer gesture was relative to the viewport.
     */
    enum class ViewportBoundaryStatus(val value: Int) {
        /**
         * Status is unknown due to not being calculated.
         */
        UNKNOWN_VIEWPORT_BOUNDARY_STATUS(0),
        /**
         * Pointer entered the viewport.
         */
        ENTER_VIEWPORT(1),
        /**
         * Pointer was inside of the viewport.
         */
        IN_VIEWPORT(2),
        /**
         * Pointer left the viewport.
         */
        LEAVE_VIEWPORT(3);

        /**
         * Integer-code lookup for the viewport status, mirroring the one in Type.
         */
        companion object {
            @JvmStatic
            fun fromValue(value: Int): ViewportBoundaryStatus? = when (value) {
                0 -> UNKNOWN_VIEWPORT_BOUNDARY_STATUS
                1 -> ENTER_VIEWPORT
                2 -> IN_VIEWPORT
                3 -> LEAVE_VIEWPORT
                else -> null
            }
        }
    }
}
