/*
 * Declares AES-256 CBC encryption of a string under a string key.
 */
package dosh.core.encryption

interface Encryption {
    /**
     * Returns the cipher text and the IV.
     */
    fun encryptWithAES256CBC(plainText: String, encryptionKey: String): Pair<String, String>
}
