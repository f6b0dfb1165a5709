/*
 * Records the permission status seen for one sensor at a timestamp and converts it to and from a
 * JSONObject. Both enum fields are read back by constant name: fromJson looks each one up with
 * valueOf and falls back to its UNKNOWN default only when the key is absent or its string is
 * empty. The nested PermissionStatus enum also carries an Int code through value and fromValue,
 * which this class's JSON path does not consult.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getLongValue
import io.telrovio.sdk.internal.json.putLong
import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

data class PermissionEvent(
  val determined_at: Long = 0L,
  val sensor_type: SensorType = SensorType.UNKNOWN_SENSOR,
  val permission_status: PermissionEvent.PermissionStatus =
          PermissionEvent.PermissionStatus.UNKNOWN_PERMISSION_STATUS
) : JsonMessage {
  public override fun equals(other: Any?): Boolean {
      if (other === this)
        return true
      if (other !is PermissionEvent)
        return false
      if (determined_at != other.determined_at)
        return false
      if (sensor_type != other.sensor_type)
        return false
      return permission_status == other.permission_status
  }
  
  /**
   * Mixes in the hash codes of sensor_type and permission_status, which are identity-based for
   * enums, so the result is stable only within one process run.
   */
  public override fun hashCode(): Int {
      var hash = determined_at.hashCode() * 37
      hash = (sensor_type.hashCode() + hash) * 37
      return permission_status.hashCode() + hash
  }
  
  public override fun toString(): String =
    mutableListOf<String>()
        .apply {
            add("determined_at=$determined_at")
            add("sensor_type=$sensor_type")
            add("permission_status=$permission_status")
        }
        .joinToString(prefix = "PermissionEvent{", postfix = "}")
  
  @Throws(JSONException::class)
  public override fun toJson(): JSONObject = JSONObject().apply {
     putLong("determined_at", determined_at)
    putValue("sensor_type", sensor_type)
    putValue("permission_status", permission_status)
  }
  
  public enum class PermissionStatus(
    public val `value`: Int
  ) {
    UNKNOWN_PERMISSION_STATUS(0),
  
    ALLOWED(1),
  
    DENIED(2),
  
    UNDETERMINED_BY_USER(3),
  
    REQUIRES_PROMPT_TO_DETERMINE(4),
  
    SENSOR_NOT_AVAILABLE(5);
    
    public companion object {
      @JvmStatic
      public fun fromValue(`value`: Int) = when(value) {
          0 -> UNKNOWN_PERMISSION_STATUS
          1 -> ALLOWED
          2 -> DENIED
          3 -> UNDETERMINED_BY_USER
          4 -> REQUIRES_PROMPT_TO_DETERMINE
          5 -> SENSOR_NOT_AVAILABLE
          else -> null
      }
    }
  }
  
  public companion object {
    public fun fromJson(result: JSONObject): PermissionEvent = 
      PermissionEvent (
        determined_at=result.getLongValue("determined_at"),
      sensor_type=if(result.has("sensor_type")) result.optString("sensor_type").let {
          // An unrecognized non-empty name makes valueOf throw IllegalArgumentException, which
          // aborts the whole fromJson call instead of defaulting to UNKNOWN_SENSOR.
          if (it.isNullOrEmpty())
            SensorType.UNKNOWN_SENSOR
          else SensorType.valueOf(it)
      } else SensorType.UNKNOWN_SENSOR,
      permission_status=if(result.has("permission_status")) result.optString("permission_status").let {
          // The status follows the same rule: "DENIED" maps to DENIED, an empty string or missing
          // key maps to UNKNOWN_PERMISSION_STATUS, and any other text throws.
          if (it.isNullOrEmpty())
            PermissionEvent.PermissionStatus.UNKNOWN_PERMISSION_STATUS
          else PermissionEvent.PermissionStatus.valueOf(it)
      } else PermissionEvent.PermissionStatus.UNKNOWN_PERMISSION_STATUS
      )
  }
}
