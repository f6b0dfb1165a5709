/*
 * Carries a two-dimensional offset as a pair of doubles and round-trips it through a JSONObject
 * under the keys dx and dy, which are also the toString labels.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getDoubleValue
import io.telrovio.sdk.internal.json.putDouble
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

data class Offset2D(
  val dx: Double = 0.0,
  val dy: Double = 0.0
) : JsonMessage {
  public override fun equals(other: Any?): Boolean {
      if (other === this)
        return true
      if (other !is Offset2D)
        return false
      if (dx != other.dx)
        return false
      return dy == other.dy
  }
  
  /**
   * Computes dx.hashCode() * 37 + dy.hashCode(), so swapping dx and dy generally changes the hash
   * even though the two instances stay unequal.
   */
  public override fun hashCode(): Int {
      var hash = dx.hashCode() * 37
      return dy.hashCode() + hash
  }
  
  /**
   * Offset2D(1.5, -2.0) prints as Offset2D{dx=1.5, dy=-2.0}.
   */
  public override fun toString(): String =
    mutableListOf<String>()
        .apply {
            add("dx=$dx")
            add("dy=$dy")
        }
        .joinToString(prefix = "Offset2D{", postfix = "}")
  
  @Throws(JSONException::class)
  public override fun toJson(): JSONObject = JSONObject().apply {
     // These key names must match the ones fromJson reads below.
     putDouble("dx", dx)
    putDouble("dy", dy)
  }
  
  public companion object {
    public fun fromJson(result: JSONObject): Offset2D = 
      Offset2D (
        dx=result.getDoubleValue("dx"),
      dy=result.getDoubleValue("dy")
      )
  }
}
