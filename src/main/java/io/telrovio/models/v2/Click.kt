/*
 * Records a click with its time, an optional position and an optional target element, and maps it
 * to and from a JSONObject. Both nested parts are nullable. fromJson delegates them to
 * Offset2D.fromJson and TargetElement.fromJson, toJson hands them to putMessage, and toString
 * leaves out whichever part is null.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.getLong as jsonLong
import io.telrovio.sdk.internal.json.putMessage
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class Click(
  public val determined_at: Long = 0,
  public val position: Offset2D? = null,
  public val target: TargetElement? = null
) : JsonMessage {
  override fun toJson(): JSONObject = JSONObject().apply {
    put("determined_at", determined_at)
    putMessage("position", position)
    putMessage("target", target)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }

    if (other !is Click) {
      return false
    }

    if (determined_at != other.determined_at) {
      return false
    }
    if (position != other.position) {
      return false
    }
    if (target != other.target) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var hash = 0
    hash = 37 * hash + determined_at.hashCode()
    // A null nested value contributes 0, so a click with neither part hashes to 37 * 37 *
    // determined_at.hashCode().
    hash = 37 * hash + (position?.hashCode() ?: 0)
    hash = 37 * hash + (target?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String = buildList {
    add("determined_at=$determined_at")
    position?.also { add("position=$it") }
    target?.also { add("target=$it") }
  }.joinToString(", ", "Click{", "}")

  companion object {
    fun fromJson(result: JSONObject): Click {
      // The extension is aliased so that JSONObject's own getLong does not shadow it.
      val determined_at = result.jsonLong("determined_at")
      val position: Offset2D?
      val positionJson = if (result.has("position")) result.optJSONObject("position") else null
      position = positionJson?.let { Offset2D.fromJson(it) }
      val target: TargetElement?
      val targetJson = if (result.has("target")) result.optJSONObject("target") else null
      target = targetJson?.let { TargetElement.fromJson(it) }

      return Click(determined_at, position, target)
    }
  }
}
