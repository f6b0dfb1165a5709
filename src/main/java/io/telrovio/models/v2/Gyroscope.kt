/*
 * Holds one timestamped gyroscope reading with x, y and z as doubles, and converts it to and from
 * org.json. toJson writes determined_at, x, y and z under those keys, and fromJson reads the same
 * four keys back in constructor order. Equality, hashing and the text form each cover all four
 * fields.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.putDouble
import io.telrovio.sdk.internal.json.readDouble
import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class Gyroscope(
  val determined_at: Long = 0,
  val x: Double = 0.toDouble(),
  val y: Double = 0.toDouble(),
  val z: Double = 0.toDouble()
) : JsonMessage {
  @Throws(org.json.JSONException::class)
  override fun toJson(): JSONObject = JSONObject().apply {
    put("determined_at", determined_at)
    putDouble("x", x)
    putDouble("y", y)
    putDouble("z", z)
  }
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Gyroscope) return false
    if (determined_at != other.determined_at) return false
    if (x != other.x) return false
    if (y != other.y) return false
    if (z != other.z) return false
    return true
  }
  override fun hashCode(): Int {
    // Each field is folded in as result = 37 * result + hash; for determined_at = 1 and all axes
    // 0.0, the Long hash 1 is multiplied by 37 three times, giving 50653.
    var result = determined_at.hashCode()
    result = 37 * result + x.hashCode()
    result = 37 * result + y.hashCode()
    result = 37 * result + z.hashCode()
    return result
  }
  override fun toString(): String {
    val result = ArrayList<String>()
    result.add("determined_at=$determined_at")
    result.add("x=$x")
    result.add("y=$y")
    result.add("z=$z")
    return result.joinToString(", ", "Gyroscope{", "}")
  }
  companion object {
    fun fromJson(result: JSONObject): Gyroscope {
      return Gyroscope(
          result.readLong("determined_at"),
          result.readDouble("x"),
          result.readDouble("y"),
          result.readDouble("z")
      )
    }
  }
}
