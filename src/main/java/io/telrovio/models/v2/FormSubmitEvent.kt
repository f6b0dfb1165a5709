/*
 * Holds one form-submit event as a value: a Long timestamp plus an optional submitter and an
 * optional target TargetElement. toJson writes the three fields under keys named like the
 * properties, and the companion fromJson reads those same keys back, building nested elements
 * through TargetElement.fromJson. The hand-written equals, hashCode and toString all walk the
 * fields in declaration order.
 */
package io.telrovio.models.v2

import io.telrovio.sdk.internal.json.putMessage
import io.telrovio.sdk.internal.json.readLong
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

data class FormSubmitEvent(
  val determined_at: Long = 0,
  val submitter: TargetElement? = null,
  val target: TargetElement? = null
) : JsonMessage {
  @Throws(org.json.JSONException::class)
  override fun toJson(): JSONObject = JSONObject().apply {
    put("determined_at", determined_at)
    putMessage("submitter", submitter)
    putMessage("target", target)
  }
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FormSubmitEvent) return false
    if (determined_at != other.determined_at) return false
    if (submitter != other.submitter) return false
    if (target != other.target) return false
    return true
  }
  override fun hashCode(): Int {
    var result = determined_at.hashCode()
    // A null submitter or target adds 0 here, because Kotlin's hashCode on a null reference
    // returns 0.
    result = 37 * result + submitter.hashCode()
    result = 37 * result + target.hashCode()
    return result
  }
  override fun toString(): String {
    val result = ArrayList<String>()
    result.add("determined_at=$determined_at")
    submitter?.also {
      result.add("submitter=$it")
    }
    target?.also {
      result.add("target=$it")
    }
    return result.joinToString(", ", "FormSubmitEvent{", "}")
  }
  companion object {
    fun fromJson(result: JSONObject): FormSubmitEvent {
      // optJSONObject returns null when a key is missing or holds no object, so an absent
      // submitter or target becomes null instead of failing.
      return FormSubmitEvent(
          result.readLong("determined_at"),
          result.optJSONObject("submitter")?.let {
            TargetElement.fromJson(it)
          },
          result.optJSONObject("target")?.let {
            TargetElement.fromJson(it)
          }
      )
    }
  }
}
