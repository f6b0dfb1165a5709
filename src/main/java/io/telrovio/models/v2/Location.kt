/*
 * Holds one position fix (time, coordinates, altitude, bearing, speed, their accuracies and the
 * provider string) and converts it to and from a JSONObject for the JsonMessage contract. Float
 * fields go through getFloat and putValue, double fields through readDouble and putDouble, and the
 * timestamp and provider through readLong/readString and plain put. The key strings, including the
 * spellings vertical_accurracy and speed_accurracy, are repeated in fromJson and toJson. They must
 * stay identical on both sides for a written Location to be read back field by field. equals and
 * hashCode cover all eleven fields.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getFloat
import io.telrovio.sdk.internal.json.putDouble
import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.internal.json.readDouble
import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.internal.json.readString
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

data class Location(
    val determined_at:Long = 0,
    val horizontal_accuracy:Float = 0.0f,
    val vertical_accurracy:Float = 0.0f,
    val altitude:Double = 0.0,
    val bearing:Float = 0.0f,
    val bearing_accuracy_degrees:Float = 0.0f,
    val latitude:Double = 0.0,
    val longitude:Double = 0.0,
    val provider:String = "",
    val speed:Float = 0.0f,
    val speed_accurracy:Float = 0.0f
) : JsonMessage {

    companion object {
        /**
         * Builds a Location from the eleven keys that toJson writes. Unlike KeyPress.fromJson, no
         * key here is checked with has first, so what happens on a missing key rests entirely with
         * the read helpers.
         */
        fun fromJson(result:JSONObject):Location {
            val determined_at = result.readLong("determined_at")
            val horizontal_accuracy = result.getFloat("horizontal_accuracy")
            val vertical_accurracy = result.getFloat("vertical_accurracy")
            val altitude = result.readDouble("altitude")
            val bearing = result.getFloat("bearing")
            val bearing_accuracy_degrees = result.getFloat("bearing_accuracy_degrees")
            val latitude = result.readDouble("latitude")
            val longitude = result.readDouble("longitude")
            val provider = result.readString("provider")
            val speed = result.getFloat("speed")
            val speed_accurracy = result.getFloat("speed_accurracy")
            return Location(
                determined_at = determined_at,
                horizontal_accuracy = horizontal_accuracy,
                vertical_accurracy = vertical_accurracy,
                altitude = altitude,
                bearing = bearing,
                bearing_accuracy_degrees = bearing_accuracy_degrees,
                latitude = latitude,
                longitude = longitude,
                provider = provider,
                speed = speed,
                speed_accurracy = speed_accurracy,
            )
        }
    }

    /**
     * Writes the eleven fields under the key names fromJson reads. provider is a non-null String,
     * so its let block always runs and the provider key is always present.
     */
    @Throws(JSONException::class)
    override fun toJson():JSONObject = JSONObject().apply {
        put("determined_at",determined_at)
        putValue("horizontal_accuracy",horizontal_accuracy)
        putValue("vertical_accurracy",vertical_accurracy)
        putDouble("altitude",altitude)
        putValue("bearing",bearing)
        putValue("bearing_accuracy_degrees",bearing_accuracy_degrees)
        putDouble("latitude",latitude)
        putDouble("longitude",longitude)
        provider?.let { put("provider",it) }
        putValue("speed",speed)
        putValue("speed_accurracy",speed_accurracy)
    }

    /**
     * Uses the same 37-multiplier fold as the other models over all eleven fields in declaration
     * order. Reordering or dropping a line changes every hash, and the field set must match
     * equals.
     */
    override fun hashCode():Int {
        var result = 0
        result = result * 37 + determined_at.hashCode()
        result = result * 37 + horizontal_accuracy.hashCode()
        result = result * 37 + vertical_accurracy.hashCode()
        result = result * 37 + altitude.hashCode()
        result = result * 37 + bearing.hashCode()
        result = result * 37 + bearing_accuracy_degrees.hashCode()
        result = result * 37 + latitude.hashCode()
        result = result * 37 + longitude.hashCode()
        result = result * 37 + provider.hashCode()
        result = result * 37 + speed.hashCode()
        result = result * 37 + speed_accurracy.hashCode()
        return result
    }

    /**
     * Checks identity first, then the type, then each field in declaration order, returning false
     * at the first difference. Floats and doubles are compared directly, with no tolerance, so
     * readings that differ in any digit are unequal.
     */
    override fun equals(other:Any?):Boolean {
        if(other === this)
            return true
        if(other !is Location)
            return false

        if(determined_at != other.determined_at)
            return false
        if(horizontal_accuracy != other.horizontal_accuracy)
            return false
        if(vertical_accurracy != other.vertical_accurracy)
            return false
        if(altitude != other.altitude)
            return false
        if(bearing != other.bearing)
            return false
        if(bearing_accuracy_degrees != other.bearing_accuracy_degrees)
            return false
        if(latitude != other.latitude)
            return false
        if(longitude != other.longitude)
            return false
        if(provider != other.provider)
            return false
        if(speed != other.speed)
            return false
        if(speed_accurracy != other.speed_accurracy)
            return false

        return true
    }

    /**
     * Lists all eleven fields, provider included even when it is empty, as
     * Location{determined_at=..., ..., speed_accurracy=...}.
     */
    override fun toString():String = mutableListOf<String>().apply {
        add("determined_at=$determined_at")
        add("horizontal_accuracy=$horizontal_accuracy")
        add("vertical_accurracy=$vertical_accurracy")
        add("altitude=$altitude")
        add("bearing=$bearing")
        add("bearing_accuracy_degrees=$bearing_accuracy_degrees")
        add("latitude=$latitude")
        add("longitude=$longitude")
        add("provider=$provider")
        add("speed=$speed")
        add("speed_accurracy=$speed_accurracy")
    }.joinToString(", ","Location{","}")
}
