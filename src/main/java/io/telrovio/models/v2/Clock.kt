/*
 * Bundles three millisecond readings, a wall-clock time and two timer values, and maps them to and
 * from a JSONObject under keys that match the property names. equals and hashCode cover all three
 * readings.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getLong as jsonLong
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class Clock(
  public val wall_time_millis: Long = 0,
  public val timer_millis: Long = 0,
  public val timer_realtime_millis: Long = 0
) : JsonMessage {
  override fun toJson(): JSONObject = JSONObject().apply {
    put("wall_time_millis", wall_time_millis)
    put("timer_millis", timer_millis)
    put("timer_realtime_millis", timer_realtime_millis)
  }

  /**
   * Two clocks are equal only when all three readings match. Comparing an instance with itself
   * returns true at once.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }

    if (other !is Clock) {
      return false
    }

    if (wall_time_millis != other.wall_time_millis) {
      return false
    }
    if (timer_millis != other.timer_millis) {
      return false
    }
    if (timer_realtime_millis != other.timer_realtime_millis) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var hash = 0
    // Each field multiplies the running total by 37 before adding its own hash. Clock(1, 2, 3)
    // gives (1 * 37 + 2) * 37 + 3 = 1446, because a small Long hashes to its own value.
    hash = 37 * hash + wall_time_millis.hashCode()
    hash = 37 * hash + timer_millis.hashCode()
    hash = 37 * hash + timer_realtime_millis.hashCode()
    return hash
  }

  override fun toString(): String = buildList {
    add("wall_time_millis=$wall_time_millis")
    add("timer_millis=$timer_millis")
    add("timer_realtime_millis=$timer_realtime_millis")
  }.joinToString(", ", "Clock{", "}")

  companion object {
    fun fromJson(result: JSONObject): Clock {
      // The extension is aliased so that JSONObject's own getLong does not shadow it.
      val wall_time_millis = result.jsonLong("wall_time_millis")
      val timer_millis = result.jsonLong("timer_millis")
      val timer_realtime_millis = result.jsonLong("timer_realtime_millis")

      return Clock(wall_time_millis, timer_millis, timer_realtime_millis)
    }
  }
}
