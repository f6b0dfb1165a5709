/*
 * Carries one timestamped three-axis reading and converts it to and from a JSONObject for the
 * JsonMessage contract. x, y and z pass through readDouble and putDouble, and the timestamp
 * through readLong and put, under the same four key names in both directions.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.putDouble
import io.telrovio.sdk.internal.json.readDouble
import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

data class Magnetometer(
    val determined_at:Long = 0,
    val x:Double = 0.0,
    val y:Double = 0.0,
    val z:Double = 0.0
) : JsonMessage {

    companion object {
        fun fromJson(result:JSONObject):Magnetometer {
            val determined_at = result.readLong("determined_at")
            val x = result.readDouble("x")
            val y = result.readDouble("y")
            val z = result.readDouble("z")
            return Magnetometer(
                determined_at = determined_at,
                x = x,
                y = y,
                z = z,
            )
        }
    }

    @Throws(JSONException::class)
    override fun toJson():JSONObject = JSONObject().apply {
        put("determined_at",determined_at)
        putDouble("x",x)
        putDouble("y",y)
        putDouble("z",z)
    }

    /**
     * Worked example: determined_at=1 with x, y and z all 0.0. Long 1 hashes to 1 and 0.0 hashes
     * to 0, so the fold gives 1*37 = 37, then 37*37 = 1369, then 1369*37 = 50653.
     */
    override fun hashCode():Int {
        var result = 0
        result = result * 37 + determined_at.hashCode()
        result = result * 37 + x.hashCode()
        result = result * 37 + y.hashCode()
        result = result * 37 + z.hashCode()
        return result
    }

    /**
     * Checks identity, then the type, then the timestamp and each axis. Any single differing axis
     * makes the two readings unequal.
     */
    override fun equals(other:Any?):Boolean {
        if(other === this)
            return true
        if(other !is Magnetometer)
            return false

        if(determined_at != other.determined_at)
            return false
        if(x != other.x)
            return false
        if(y != other.y)
            return false
        if(z != other.z)
            return false

        return true
    }

    /**
     * Renders, for example, Magnetometer{determined_at=1, x=0.0, y=0.0, z=0.0}, always with all
     * four entries.
     */
    override fun toString():String = mutableListOf<String>().apply {
        add("determined_at=$determined_at")
        add("x=$x")
        add("y=$y")
        add("z=$z")
    }.joinToString(", ","Magnetometer{","}")
}
