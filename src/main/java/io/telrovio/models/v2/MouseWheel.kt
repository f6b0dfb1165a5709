/*
 * Holds one wheel reading as eight fields and converts it to and from a JSONObject for the
 * JsonMessage contract. toJson writes each field under its own property name, and fromJson reads
 * the same names back, so renaming a property changes the JSON keys, what fromJson looks for, and
 * the toString labels together. The nested WheelMode enum carries an Int code, but the JSON read
 * path matches by constant name and does not use that code.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getLongValue
import io.telrovio.sdk.internal.json.putLong
import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONException
import org.json.JSONObject

/**
 * Every field has a default, so MouseWheel() is an all-zero reading with UNKNOWN_WHEEL_MODE. The
 * equals, hashCode and toString below replace the data-class versions but cover the same eight
 * fields in declaration order.
 */
data class MouseWheel(
  val determined_at: Long = 0L,
  val wheel_delta_x: Long = 0L,
  val wheel_delta_y: Long = 0L,
  val wheel_mode: MouseWheel.WheelMode = MouseWheel.WheelMode.UNKNOWN_WHEEL_MODE,
  val wheel_delta_x_line: Long = 0L,
  val wheel_delta_y_line: Long = 0L,
  val wheel_delta_x_page: Long = 0L,
  val wheel_delta_y_page: Long = 0L
) : JsonMessage {
  public override fun equals(other: Any?): Boolean {
      if (other === this)
        return true
      if (other !is MouseWheel)
        return false
      if (determined_at != other.determined_at)
        return false
      if (wheel_delta_x != other.wheel_delta_x)
        return false
      if (wheel_delta_y != other.wheel_delta_y)
        return false
      if (wheel_mode != other.wheel_mode)
        return false
      if (wheel_delta_x_line != other.wheel_delta_x_line)
        return false
      if (wheel_delta_y_line != other.wheel_delta_y_line)
        return false
      if (wheel_delta_x_page != other.wheel_delta_x_page)
        return false
      return wheel_delta_y_page == other.wheel_delta_y_page
  }
  
  /**
   * Folds the fields in declaration order as (field hash + running hash) * 37, with no multiply
   * after the last field. The wheel_mode term uses the enum's identity-based hash, so the result
   * can differ between runs of the process.
   */
  public override fun hashCode(): Int {
      var hash = determined_at.hashCode() * 37
      hash = (wheel_delta_x.hashCode() + hash) * 37
      hash = (wheel_delta_y.hashCode() + hash) * 37
      hash = (wheel_mode.hashCode() + hash) * 37
      hash = (wheel_delta_x_line.hashCode() + hash) * 37
      hash = (wheel_delta_y_line.hashCode() + hash) * 37
      hash = (wheel_delta_x_page.hashCode() + hash) * 37
      return wheel_delta_y_page.hashCode() + hash
  }
  
  /**
   * Joins the labelled fields with ", ", for example MouseWheel{determined_at=5, wheel_delta_x=0,
   * ..., wheel_delta_y_page=0}, and wheel_mode prints as its constant name.
   */
  public override fun toString(): String =
    mutableListOf<String>()
        .apply {
            add("determined_at=$determined_at")
            add("wheel_delta_x=$wheel_delta_x")
            add("wheel_delta_y=$wheel_delta_y")
            add("wheel_mode=$wheel_mode")
            add("wheel_delta_x_line=$wheel_delta_x_line")
            add("wheel_delta_y_line=$wheel_delta_y_line")
            add("wheel_delta_x_page=$wheel_delta_x_page")
            add("wheel_delta_y_page=$wheel_delta_y_page")
        }
        .joinToString(prefix = "MouseWheel{", postfix = "}")
  
  @Throws(JSONException::class)
  public override fun toJson(): JSONObject = JSONObject().apply {
     putLong("determined_at", determined_at)
    putLong("wheel_delta_x", wheel_delta_x)
    putLong("wheel_delta_y", wheel_delta_y)
    putValue("wheel_mode", wheel_mode)
    putLong("wheel_delta_x_line", wheel_delta_x_line)
    putLong("wheel_delta_y_line", wheel_delta_y_line)
    putLong("wheel_delta_x_page", wheel_delta_x_page)
    putLong("wheel_delta_y_page", wheel_delta_y_page)
  }
  
  public enum class WheelMode(
    public val `value`: Int
  ) {
    UNKNOWN_WHEEL_MODE(0),
  
    PIXEL(1),
  
    LINE(2),
  
    PAGE(3);
    
    public companion object {
      @JvmStatic
      public fun fromValue(`value`: Int) = when(value) {
          0 -> UNKNOWN_WHEEL_MODE
          1 -> PIXEL
          2 -> LINE
          3 -> PAGE
          else -> null
      }
    }
  }
  
  public companion object {
    public fun fromJson(result: JSONObject): MouseWheel = 
      MouseWheel (
        determined_at=result.getLongValue("determined_at"),
      wheel_delta_x=result.getLongValue("wheel_delta_x"),
      wheel_delta_y=result.getLongValue("wheel_delta_y"),
      wheel_mode=if(result.has("wheel_mode")) result.optString("wheel_mode").let {
          // A present key with an empty string falls back to UNKNOWN_WHEEL_MODE, as an absent key
          // does. Any other text must match a constant name exactly, such as "PIXEL", or valueOf
          // throws IllegalArgumentException, so a numeric code such as "1" is rejected and the
          // whole call fails.
          if (it.isNullOrEmpty())
            MouseWheel.WheelMode.UNKNOWN_WHEEL_MODE
          else MouseWheel.WheelMode.valueOf(it)
      } else MouseWheel.WheelMode.UNKNOWN_WHEEL_MODE,
      wheel_delta_x_line=result.getLongValue("wheel_delta_x_line"),
      wheel_delta_y_line=result.getLongValue("wheel_delta_y_line"),
      wheel_delta_x_page=result.getLongValue("wheel_delta_x_page"),
      wheel_delta_y_page=result.getLongValue("wheel_delta_y_page")
      )
  }
}
