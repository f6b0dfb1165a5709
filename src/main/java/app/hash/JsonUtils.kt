package app.hash

import kotlin.jvm.internal.Intrinsics
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    /**
     * Checks [json] and [name] for null, reporting them under [jsonName] and [nameLabel],
     * then stores [value] under [key].
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun putLong(json: JSONObject?, jsonName: String?, name: String?, nameLabel: String?, key: String?, value: Long) {
        // Both checks run before put, so a null json or name fails without touching the object.
        Intrinsics.checkNotNullParameter(json, jsonName)
        Intrinsics.checkNotNullParameter(name, nameLabel)
        json!!.put(key, value)
    }
}
