/*
 * Holds one timestamped three-axis accelerometer sample and maps it to and from a JSONObject.
 * toJson and fromJson use the same keys (determined_at, x, y and z), so a written sample can be
 * read back, and equals, hashCode and toString all cover the same four fields.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getDouble as jsonDouble
import io.telrovio.sdk.internal.json.getLong as jsonLong
import io.telrovio.sdk.internal.json.putDouble
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class Accelerometer(
  public val determined_at: Long = 0,
  public val x: Double = 0.0,
  public val y: Double = 0.0,
  public val z: Double = 0.0
) : JsonMessage {
  /**
   * The timestamp goes through JSONObject.put directly, while the three axis values go through the
   * putDouble extension.
   */
  override fun toJson(): JSONObject = JSONObject().apply {
    put("determined_at", determined_at)
    putDouble("x", x)
    putDouble("y", y)
    putDouble("z", z)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }

    if (other !is Accelerometer) {
      return false
    }

    if (determined_at != other.determined_at) {
      return false
    }
    if (x != other.x) {
      return false
    }
    if (y != other.y) {
      return false
    }
    if (z != other.z) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var hash = 0
    // Starting from zero, the first step leaves only the timestamp's hash, and each later field
    // multiplies the running total by 37 before adding its own hash.
    hash = 37 * hash + determined_at.hashCode()
    hash = 37 * hash + x.hashCode()
    hash = 37 * hash + y.hashCode()
    hash = 37 * hash + z.hashCode()
    return hash
  }

  override fun toString(): String = buildList {
    add("determined_at=$determined_at")
    add("x=$x")
    add("y=$y")
    add("z=$z")
  }.joinToString(", ", "Accelerometer{", "}")

  companion object {
    fun fromJson(result: JSONObject): Accelerometer {
      // The extensions are aliased so that JSONObject's own getLong/getDouble do not shadow them.
      val determined_at = result.jsonLong("determined_at")
      val x = result.jsonDouble("x")
      val y = result.jsonDouble("y")
      val z = result.jsonDouble("z")

      return Accelerometer(determined_at, x, y, z)
    }
  }
}
