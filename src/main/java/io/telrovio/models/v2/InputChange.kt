/*
 * Records one change to an input element: a timestamp, an optional target element, a focus flag,
 * masked text with a truncation flag, and an Action. toJson and the companion fromJson map each
 * field to and from an org.json key of the same name, and the nested target goes through
 * TargetElement. equals and hashCode cover all six fields, while toString leaves target out when
 * it is null.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.putMessage
import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.internal.json.readBoolean
import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.internal.json.readString
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class InputChange(
  val determined_at: Long = 0,
  val target: TargetElement? = null,
  val focus: Boolean = false,
  val masked_text: String = "",
  val truncated_text: Boolean = false,
  val action: Action = Action.UNKNOWN
) : JsonMessage {
  @Throws(org.json.JSONException::class)
  override fun toJson(): JSONObject = JSONObject().apply {
    put("determined_at", determined_at)
    putMessage("target", target)
    put("focus", focus)
    // masked_text is written even when it is empty, so the key is present in every output.
    masked_text.also {
      put("masked_text", it)
    }
    put("truncated_text", truncated_text)
    putValue("action", action)
  }
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InputChange) return false
    if (determined_at != other.determined_at) return false
    if (target != other.target) return false
    if (focus != other.focus) return false
    if (masked_text != other.masked_text) return false
    if (truncated_text != other.truncated_text) return false
    if (action != other.action) return false
    return true
  }
  override fun hashCode(): Int {
    var result = determined_at.hashCode()
    result = 37 * result + target.hashCode()
    result = 37 * result + focus.hashCode()
    result = 37 * result + masked_text.hashCode()
    result = 37 * result + truncated_text.hashCode()
    result = 37 * result + action.hashCode()
    return result
  }
  override fun toString(): String {
    val result = ArrayList<String>()
    result.add("determined_at=$determined_at")
    target?.also {
      result.add("target=$it")
    }
    result.add("focus=$focus")
    result.add("masked_text=$masked_text")
    result.add("truncated_text=$truncated_text")
    result.add("action=$action")
    return result.joinToString(", ", "InputChange{", "}")
  }
  
  /**
   * Each constant carries a numeric code; fromValue maps 0, 1 and 2 back to constants and returns
   * null for any other code, so fromValue(3) is null.
   */
  enum class Action(val value: Int) {
    UNKNOWN(0),
    CUT(1),
    PASTE(2);
    companion object {
      @JvmStatic fun fromValue(value: Int): Action? {
        return when (value) {
          0  -> UNKNOWN
          1  -> CUT
          2  -> PASTE
          else -> null
        }
      }
    }
  }
  
  companion object {
    fun fromJson(result: JSONObject): InputChange {
      return InputChange(
          result.readLong("determined_at"),
          result.optJSONObject("target")?.let {
            TargetElement.fromJson(it)
          },
          result.readBoolean("focus"),
          result.readString("masked_text"),
          result.readBoolean("truncated_text"),
          result.optString("action")?.let {
            // A missing or empty action falls back to UNKNOWN; a non-empty string must match a
            // constant name exactly, because Action.valueOf throws IllegalArgumentException
            // otherwise.
            if (it.isEmpty()) null else Action.valueOf(it)
          } ?: Action.UNKNOWN
      )
    }
  }
}
