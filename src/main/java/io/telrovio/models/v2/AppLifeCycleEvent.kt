/*
 * Records when the app entered a life-cycle state and maps that event to and from a JSONObject.
 * The status is an enum that carries an integer code. fromValue turns a code back into a constant,
 * while fromJson reads the status by its constant name.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getLong as jsonLong
import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class AppLifeCycleEvent(
  public val determined_at: Long = 0,
  public val app_life_cycle_status: AppLifeCycleStatus =
      AppLifeCycleStatus.UNKNOWN_APP_LIFE_CYCLE_STATUS
) : JsonMessage {
  override fun toJson(): JSONObject = JSONObject().apply {
    put("determined_at", determined_at)
    putValue("app_life_cycle_status", app_life_cycle_status)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }

    if (other !is AppLifeCycleEvent) {
      return false
    }

    if (determined_at != other.determined_at) {
      return false
    }
    if (app_life_cycle_status != other.app_life_cycle_status) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var hash = 0
    hash = 37 * hash + determined_at.hashCode()
    hash = 37 * hash + app_life_cycle_status.hashCode()
    return hash
  }

  override fun toString(): String = buildList {
    add("determined_at=$determined_at")
    add("app_life_cycle_status=$app_life_cycle_status")
  }.joinToString(", ", "AppLifeCycleEvent{", "}")

  /**
   * Each constant carries an integer code from 0 to 3, and fromValue is the reverse lookup,
   * returning null for any code outside that range, such as 4 or -1.
   */
  enum class AppLifeCycleStatus(val value: Int) {
    UNKNOWN_APP_LIFE_CYCLE_STATUS(0),
    FOREGROUND(1),
    BACKGROUND(2),
    DESTROY(3);

    companion object {
      @JvmStatic public fun fromValue(value: Int): AppLifeCycleStatus? = when (value) {
        0 -> UNKNOWN_APP_LIFE_CYCLE_STATUS
        1 -> FOREGROUND
        2 -> BACKGROUND
        3 -> DESTROY
        else -> null
      }
    }
  }

  companion object {
    fun fromJson(result: JSONObject): AppLifeCycleEvent {
      // The extension is aliased so that JSONObject's own getLong does not shadow it.
      val determined_at = result.jsonLong("determined_at")
      // The status starts at UNKNOWN_APP_LIFE_CYCLE_STATUS, so an absent key or an empty string
      // leaves that default. A non-empty string must exactly match a constant name such as
      // FOREGROUND, or Enum.valueOf throws IllegalArgumentException.
      var app_life_cycle_status= AppLifeCycleStatus.UNKNOWN_APP_LIFE_CYCLE_STATUS
      if (result.has("app_life_cycle_status")) {
        result.optString("app_life_cycle_status").takeIf(String::isNotEmpty)?.let { it ->
          app_life_cycle_status = AppLifeCycleStatus.valueOf(it)
        }
      }

      return AppLifeCycleEvent(determined_at, app_life_cycle_status)
    }
  }
}
