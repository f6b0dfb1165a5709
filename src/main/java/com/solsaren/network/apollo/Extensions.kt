/*
 * Encoding helpers that render bytes as uppercase hex and percent-encode a string one character at
 * a time.
 */
package com.solsaren.network.apollo

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlin.text.Charsets

internal fun ByteArray.toHex(): String {
    val result = StringBuffer()

    fun byte2hex(b: Byte) {
        val chars = "0123456789ABCDEF".toCharArray()
        // The mask runs before the shift, which drops sign extension on negative bytes; for
        // example, 0x3C gives high 3 and low 12, appending "3C".
        val high = b.toInt() and 0xf0 ushr 4
        val low = b.toInt() and 0x0f
        result.append(chars[high])
        result.append(chars[low])
    }

    for (element in this) {
        byte2hex(element)
    }
    return result.toString()
}

@Throws(UnsupportedEncodingException::class)
internal fun String.encodeNotUnreserved(): String {
    val buf = StringBuffer()

    for (aStr in this) {
        // A space becomes %20 here, rather than the '+' that URLEncoder would produce, so "a b"
        // encodes to a%20b.
        if (aStr == ' ') {
            buf.append("%20")
        } else {
            buf.append(
                URLEncoder.encode(
                    aStr.toString(),
                    Charsets.UTF_8.name()
                )
            )
        }
    }

    return buf.toString()
}
