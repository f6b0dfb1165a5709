/*
 * Encrypts text with AES-CBC and PKCS5 padding from a hex-encoded key, returning the ciphertext
 * and IV as lowercase hex. The two-argument overload draws a random IV, then delegates to the
 * three-argument one.
 */
package dosh.core.encryption

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptionHelper : Encryption {

    private const val HEX_CHARS = "0123456789abcdef"

    override fun encryptWithAES256CBC(plainText: String, encryptionKey: String): Pair<String, String> {
        // 16 bytes matches the AES block size that CBC requires of its IV.
        val iv = ByteArray(16)
        SecureRandom().nextBytes(iv)
        return encryptWithAES256CBC(plainText, encryptionKey, iv)
    }

    fun encryptWithAES256CBC(plainText: String, encryptionKey: String, iv: ByteArray) : Pair<String, String> {
        val plainTextBytes = plainText.toByteArray()
        val cipherKey = encryptionKey.decodeHexString()
        val cipherKeySpec = SecretKeySpec(cipherKey, "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, cipherKeySpec, IvParameterSpec(iv))
        val cipherBytes = cipher.doFinal(plainTextBytes)

        return Pair(cipherBytes.encodeAsHexString(), iv.encodeAsHexString())
    }

    fun String.decodeHexString(): ByteArray {
        val result = ByteArray(length / 2)

        for (i in 0 until length step 2) {
            val firstIndex = HEX_CHARS.indexOf(this[i]);
            val secondIndex = HEX_CHARS.indexOf(this[i + 1]);

            // Joins two nibbles into one byte, e.g. "0a" gives 0 shl 4 or 10 = 10; input must be
            // even-length lowercase hex.
            val octet = (firstIndex.shl(4)).or(secondIndex)

            result[i.shr(1)] = octet.toByte()
        }

        return result
    }

    fun ByteArray.encodeAsHexString(): String {
        val builder = StringBuilder()

        for (byte in this) {
            val octet = byte.toInt()
            // Masking first drops the sign bits from toInt, so byte -1 yields indices 15 and 15,
            // giving "ff".
            val firstIndex = octet.and(0xF0).ushr(4)
            val secondIndex = octet.and(0x0F)

            builder.append(HEX_CHARS[firstIndex])
            builder.append(HEX_CHARS[secondIndex])
        }

        return builder.toString()
    }

}
