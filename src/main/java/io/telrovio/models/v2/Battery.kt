/*
 * Describes a battery's capacity and charging state and maps it to and from a JSONObject. When
 * fromJson finds a key absent, that field falls back to the same value as the constructor default.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class Battery(
  public val capacity: Int = 0,
  public val state: State = State.UNKNOWN
) : JsonMessage {
  override fun toJson(): JSONObject = JSONObject().apply {
    put("capacity", capacity)
    putValue("state", state)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }

    if (other !is Battery) {
      return false
    }

    if (capacity != other.capacity) {
      return false
    }
    if (state != other.state) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var hash = 0
    // For Battery(5, state) the result is 37 * 5 + state.hashCode(), since the starting zero
    // contributes nothing.
    hash = 37 * hash + capacity.hashCode()
    hash = 37 * hash + state.hashCode()
    return hash
  }

  override fun toString(): String = buildList {
    add("capacity=$capacity")
    add("state=$state")
  }.joinToString(", ", "Battery{", "}")

  enum class State(val value: Int) {
    UNKNOWN(0),
    CHARGING(1),
    DISCHARGING(2),
    FULL(3);

    companion object {
      @JvmStatic public fun fromValue(value: Int): State? = when (value) {
        0 -> UNKNOWN
        1 -> CHARGING
        2 -> DISCHARGING
        3 -> FULL
        else -> null
      }
    }
  }

  companion object {
    fun fromJson(result: JSONObject): Battery {
      var capacity = 0
      // optInt yields 0 when the value cannot be read as an int, so a non-numeric capacity reads
      // the same as a missing one.
      if (result.has("capacity")) {
        capacity = result.optInt("capacity")
      }
      var state= State.UNKNOWN
      if (result.has("state")) {
        // An empty state string keeps UNKNOWN, and any other string must name a constant exactly,
        // or valueOf throws IllegalArgumentException.
        result.optString("state").takeIf(String::isNotEmpty)?.let { it ->
          state = State.valueOf(it)
        }
      }

      return Battery(capacity, state)
    }
  }
}
