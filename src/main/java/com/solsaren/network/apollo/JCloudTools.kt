/*
 * SHA-256 helpers; the hash of an empty body is computed once, when the object is first
 * initialised, and kept as lowercase hex.
 */
package com.solsaren.network.apollo

import com.amazonaws.util.IOUtils
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.Locale

internal object JCloudTools {
    val emptyPayloadContentHash: String = createEmptyPayloadContentHash()

    fun hash(inputStream: InputStream): ByteArray {
        // Reads the whole stream into memory before computing the digest.
        val payload = IOUtils.toByteArray(inputStream)
        return MessageDigest.getInstance("SHA-256").digest(payload)
    }

    private fun createEmptyPayloadContentHash() = hash(ByteArrayInputStream(ByteArray(0)))
        .toHex().lowercase(Locale.getDefault())
}
