/*
 * Represents a one-of: a feature carries at most one of five typed value containers, and the
 * constructor checks this. toJson writes each container under its own key through putMessage.
 * fromJson reads those keys back and passes each nested object to the matching type's fromJson.
 * Because the check runs in init, a JSON object holding two of the keys makes fromJson throw
 * instead of building a mixed feature.
 */
package io.telrovio.models.v2.feature

import io.telrovio.sdk.internal.json.putMessage
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

class Feature (
    val bytes_list: BytesList? = null,
    val double_list: DoubleList? = null,
    val int64_list: Int64List? = null,
    val string_list: StringList? = null,
    val double_map: DoubleMap? = null,
): JsonMessage {
    /**
     * With all five fields null, count is 0 and the empty feature is allowed. With bytes_list and
     * double_map both set, count is 2 and require throws IllegalArgumentException.
     */
    init {
        var count = 0
        if (bytes_list != null) count++
        if (double_list != null) count++
        if (int64_list != null) count++
        if (string_list != null) count++
        if (double_map != null) count++
        require(count <= 1) {
            "At most one of the provided arguments may be non-null"
        }
    }

    /**
     * The defaults keep the current fields, so changing kinds means clearing the old one. On a
     * feature holding double_list, copy(int64_list = x) throws, while copy(double_list = null,
     * int64_list = x) succeeds.
     */
    fun copy(
        bytes_list: BytesList? = this.bytes_list,
        double_list: DoubleList? = this.double_list,
        int64_list: Int64List? = this.int64_list,
        string_list: StringList? = this.string_list,
        double_map: DoubleMap? = this.double_map,
    ): Feature = Feature(bytes_list, double_list, int64_list, string_list, double_map)

    override fun toJson(): JSONObject = JSONObject().apply {
        putMessage("bytes_list", bytes_list)
        putMessage("double_list", double_list)
        putMessage("int64_list", int64_list)
        putMessage("string_list", string_list)
        putMessage("double_map", double_map)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Feature) return false
        if (bytes_list != other.bytes_list) return false
        if (double_list != other.double_list) return false
        if (int64_list != other.int64_list) return false
        if (string_list != other.string_list) return false
        if (double_map != other.double_map) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Each field is folded in with a factor of 37. With only double_list set, with hash h, the
        // result is h * 37^3 = h * 50653, which wraps on Int overflow.
        result = result * 37 + (bytes_list?.hashCode() ?:0)
        result = result * 37 + (double_list?.hashCode() ?:0)
        result = result * 37 + (int64_list?.hashCode() ?:0)
        result = result * 37 + (string_list?.hashCode() ?:0)
        result = result * 37 + (double_map?.hashCode() ?:0)
        return result
    }

    override fun toString(): String =
        mutableListOf<String>().apply {
            bytes_list?.let { add("bytes_list=${it}") }
            double_list?.let { add("double_list=${it}") }
            int64_list?.let { add("int64_list=${it}") }
            string_list?.let { add("string_list=${it}") }
            double_map?.let { add("double_map=${it}") }
        }.joinToString(", ", "Feature{", "}")

    companion object {
        // If a key exists but holds something other than an object, optJSONObject gives null and
        // that field stays null.
        fun fromJson(result: JSONObject): Feature = Feature(
            bytes_list = if (result.has("bytes_list")) result.optJSONObject("bytes_list")?.let(BytesList::fromJson) else null,
            double_list = if (result.has("double_list")) result.optJSONObject("double_list")?.let(DoubleList::fromJson) else null,
            int64_list = if (result.has("int64_list")) result.optJSONObject("int64_list")?.let(Int64List::fromJson) else null,
            string_list = if (result.has("string_list")) result.optJSONObject("string_list")?.let(StringList::fromJson) else null,
            double_map = if (result.has("double_map")) result.optJSONObject("double_map")?.let(DoubleMap::fromJson) else null,
        )
    }
}
