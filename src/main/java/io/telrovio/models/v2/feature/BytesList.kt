/*
 * Wraps a list of byte arrays as a JSON message, handing the encoding and decoding of the arrays
 * to putBytesList and readBytesList. Instances compare and hash by array contents rather than by
 * array identity, so two objects built from separate arrays holding the same bytes are equal.
 */
package io.telrovio.models.v2.feature

import io.telrovio.sdk.internal.json.putBytesList
import io.telrovio.sdk.internal.json.readBytesList
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

class BytesList(
    value_: List<ByteArray> = emptyList(),
): JsonMessage {
    // Defensive copy of the provided list
    val value_: List<ByteArray> = value_.toList()

    /**
     * copy goes through the constructor, so the new instance gets its own list and does not share
     * one with this instance.
     */
    fun copy(value_: List<ByteArray> = this.value_): BytesList = BytesList(value_)

    override fun toJson(): JSONObject {
        val json = JSONObject()
        putBytesList(json, value_)
        return json
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BytesList) return false
        // ByteArray equality is by reference, so each pair of arrays is compared with
        // contentEquals. Checking the sizes first keeps every index inside both lists.
        if (value_.size != other.value_.size || value_.indices.any { !value_[it].contentEquals(other.value_[it]) }) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Starting from 0 this equals the content hash of value_, since 0 + 37 * 0 + h = h.
        result += 37 * result + value_.fold(1) { acc, bytes -> 31 * acc + bytes.contentHashCode() }
        return result
    }

    override fun toString(): String =
        mutableListOf<String>().apply {
            if (value_.isNotEmpty()) add("value_=${value_}")
        }.joinToString(", ", "BytesList{", "}")

    companion object {
        fun fromJson(result: JSONObject): BytesList {
            val value_ = mutableListOf<ByteArray>()
            result.readBytesList(value_)
            return BytesList(
                value_,
            )
        }
    }
}
