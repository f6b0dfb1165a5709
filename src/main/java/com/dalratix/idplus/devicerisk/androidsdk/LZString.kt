/*
 * Implements lz-string compression for 6-bit output. compress walks the input one char at a time
 * and grows a phrase dictionary. It writes each phrase as a literal or as a dictionary code
 * through writeBits, whose full 6-bit groups become Base64 characters. compressToBase64 then pads
 * the result. All state is local to one compress call.
 */
package com.dalratix.idplus.devicerisk.androidsdk

/**
 * The lz-string compression (LZW-style codes packed 6 bits to a Base64 character), as the
 * ingestion API expects it for the pk query value.
 */
object LZString {
    private const val KEY_STR_BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="

    fun compressToBase64(input: String?): String {
        if (input == null) return ""
        // Example for input "a": literal code 0 takes 2 bits and the char code 8 bits. The code
        // width is then 3, and the end marker takes 3 bits. The 13 bits, zero-filled to 18, make
        // three characters, "IZA", and padding gives "IZA=".
        val res = compress(input, 6) { KEY_STR_BASE64[it] }
        return when (res.length % 4) {
            1 -> "$res==="
            2 -> "$res=="
            3 -> "$res="
            else -> res
        }
    }

    private fun compress(uncompressed: String, bitsPerChar: Int, charFor: (Int) -> Char): String {
        val dictionary = HashMap<String, Int>()
        val dictionaryToCreate = HashSet<String>()
        var w = ""
        var enlargeIn = 2
        // Codes 0, 1 and 2 are reserved for the 8-bit literal, the 16-bit literal and end of
        // stream, so dictionary entries start at 3.
        var dictSize = 3
        var numBits = 2
        val data = StringBuilder()
        var dataVal = 0
        var dataPosition = 0

        // Writes the lowest count bits of value, least significant first.
        fun writeBits(value: Int, count: Int) {
            var v = value
            repeat(count) {
                dataVal = (dataVal shl 1) or (v and 1)
                if (dataPosition == bitsPerChar - 1) {
                    dataPosition = 0
                    data.append(charFor(dataVal))
                    dataVal = 0
                } else {
                    dataPosition++
                }
                v = v shr 1
            }
        }

        // Starting from width 2 with enlargeIn 2, two countdowns raise the width to 3 and set
        // enlargeIn to 4; four more raise it to 4 with enlargeIn 8.
        fun countDown() {
            enlargeIn--
            if (enlargeIn == 0) {
                enlargeIn = 1 shl numBits
                numBits++
            }
        }

        // A phrase seen for the first time goes out as a literal character (code 0: 8 bits,
        // code 1: 16 bits), otherwise as its dictionary code.
        fun writePhrase() {
            if (dictionaryToCreate.remove(w)) {
                val code = w[0].code
                if (code < 256) {
                    writeBits(0, numBits)
                    writeBits(code, 8)
                } else {
                    writeBits(1, numBits)
                    writeBits(code, 16)
                }
                countDown()
            } else {
                // w is always a key here: either a single character registered in the loop or a
                // longer phrase found in the dictionary.
                writeBits(dictionary.getValue(w), numBits)
            }
            countDown()
        }

        for (ch in uncompressed) {
            val c = ch.toString()
            if (!dictionary.containsKey(c)) {
                dictionary[c] = dictSize++
                dictionaryToCreate.add(c)
            }
            val wc = w + c
            if (dictionary.containsKey(wc)) {
                w = wc
            } else {
                writePhrase()
                dictionary[wc] = dictSize++
                w = c
            }
        }
        if (w.isNotEmpty()) {
            writePhrase()
        }
        // End of stream, then flush the last character.
        writeBits(2, numBits)
        // Shifts in zeros until the partial character is complete. If the end marker finished
        // exactly on a character boundary, one more all-zero character is still emitted.
        while (true) {
            dataVal = dataVal shl 1
            if (dataPosition == bitsPerChar - 1) {
                data.append(charFor(dataVal))
                break
            }
            dataPosition++
        }
        return data.toString()
    }
}
