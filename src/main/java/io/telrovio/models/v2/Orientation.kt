/*
 * Holds a timestamped azimuth, pitch and roll as floats and maps them to and from a JSONObject
 * under matching keys. The angles go out through putValue and come back through getFloat, while
 * determined_at uses the Long helpers on both sides, so changing an angle's type means updating
 * both helpers.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getFloat
import io.telrovio.sdk.internal.json.getLongValue
import io.telrovio.sdk.internal.json.putLong
import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

data class Orientation(
  val determined_at: Long = 0L,
  val azimuth: Float = 0.0f,
  val pitch: Float = 0.0f,
  val roll: Float = 0.0f
) : JsonMessage {
  public override fun equals(other: Any?): Boolean {
      if (other === this)
        return true
      if (other !is Orientation)
        return false
      if (determined_at != other.determined_at)
        return false
      if (azimuth != other.azimuth)
        return false
      if (pitch != other.pitch)
        return false
      return roll == other.roll
  }
  
  /**
   * Uses the same 37-multiplier fold as the other models: ((determined_at hash * 37 + azimuth
   * hash) * 37 + pitch hash) * 37 + roll hash.
   */
  public override fun hashCode(): Int {
      var hash = determined_at.hashCode() * 37
      hash = (azimuth.hashCode() + hash) * 37
      hash = (pitch.hashCode() + hash) * 37
      return roll.hashCode() + hash
  }
  
  public override fun toString(): String =
    mutableListOf<String>()
        .apply {
            add("determined_at=$determined_at")
            add("azimuth=$azimuth")
            add("pitch=$pitch")
            add("roll=$roll")
        }
        .joinToString(prefix = "Orientation{", postfix = "}")
  
  /**
   * Each key written here must stay in step with the name fromJson reads in the companion below.
   */
  @Throws(JSONException::class)
  public override fun toJson(): JSONObject = JSONObject().apply {
     putLong("determined_at", determined_at)
    putValue("azimuth", azimuth)
    putValue("pitch", pitch)
    putValue("roll", roll)
  }
  
  public companion object {
    public fun fromJson(result: JSONObject): Orientation = 
      Orientation (
        determined_at=result.getLongValue("determined_at"),
      azimuth=result.getFloat("azimuth"),
      pitch=result.getFloat("pitch"),
      roll=result.getFloat("roll")
      )
  }
}
