/*
 * Holds a timestamp and an x and y position as three Long values in an immutable value type,
 * converting to and from org.json objects under the same three key names. copy, equals, hashCode
 * and toString each cover the three fields in declaration order.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

public class ViewportScroll(
    public val determined_at: Long = 0,
    public val x_position: Long = 0,
    public val y_position: Long = 0,
) : JsonMessage {
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("determined_at", determined_at)
            put("x_position", x_position)
            put("y_position", y_position)
        }
    }

    public fun copy(
        determined_at: Long = this.determined_at,
        x_position: Long = this.x_position,
        y_position: Long = this.y_position
    ): ViewportScroll = ViewportScroll(
        determined_at = determined_at,
        x_position = x_position,
        y_position = y_position
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ViewportScroll) return false

        if (determined_at != other.determined_at) return false
        if (x_position != other.x_position) return false
        if (y_position != other.y_position) return false

        return true
    }

    // Combines the field hashes with a multiplier of 37.
    override fun hashCode(): Int {
        // Example: determined_at=0, x_position=1, y_position=2 gives 0, then 0*37+1=1, then
        // 1*37+2=39, since a small non-negative Long hashes to itself.
        var result = 0
        result = result * 37 + determined_at.hashCode()
        result = result * 37 + x_position.hashCode()
        result = result * 37 + y_position.hashCode()
        return result
    }

    /**
     * For example, ViewportScroll(1, 2, 3) prints as ViewportScroll{determined_at=1, x_position=2,
     * y_position=3}.
     */
    override fun toString(): String = buildList<String> {
        add("determined_at=" + determined_at)
        add("x_position=" + x_position)
        add("y_position=" + y_position)
    }.joinToString(prefix = "ViewportScroll{", separator = ", ", postfix = "}")

    public companion object {
        // Rebuilds an instance from the keys toJson writes, reading each one through readLong.
        public fun fromJson(result: JSONObject): ViewportScroll = ViewportScroll(
            determined_at = result.readLong("determined_at"),
            x_position = result.readLong("x_position"),
            y_position = result.readLong("y_position")
        )
    }
}
