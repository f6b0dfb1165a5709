package io.telrovio.sdk.internal.input

import io.telrovio.sdk.Logger
import kotlin.random.Random

/**
 * Replaces each distinct character with a random substitute that stays fixed for this instance.
 * reverseMap holds substitutes already in use so that two characters rarely share one.
 */
class TextMasker: InputFilter2 {
    /**
     * Each pair is a start character and a count. Offsets are drawn from 0 until the count, so 'A'
     * with 26 covers 'A' to 'Z'.
     */
    private val charRanges = listOf(
        Pair('À', 495),          // Latin-1 Supplement and extended Latin
        Pair('A', 26),           // A to Z
        Pair('a', 26),           // a to z
        Pair('\u03F0', 147),     // Greek symbols and Cyrillic letters
        Pair('Ḁ', 255)           // Latin Extended-Additional Range (partial)
    )

    private val forwardMap = HashMap<Char, Char>()
    private val reverseMap = HashMap<Char, Char>()

    // When we try to randomize characters we use a cap on the attempts to find a characters that
    // is unique. We find it unlikely that we can't find one after 10 attempts. Statistically, the
    // bigger the text and the more unique the characters, the more likely we are to hit this limit.
    // If we do, then we resort to an extremely low probability that we fallback on a collision.
    private val maxRandomCharAttempts = 10

    override fun filterChar(char: Char): Char {
        var alternateChar = forwardMap[char]
        if (alternateChar == null) {
            // we don't have a map for this character yet so we make one
            // randomly select a range and a position within it
            val startingPos = Random.nextInt(charRanges.size) // starting point
            val randomOffset = Random.nextInt(charRanges[startingPos].second)
            alternateChar = charRanges[startingPos].first + randomOffset
            var loopCount = 0
            while (reverseMap[alternateChar] != null && loopCount<maxRandomCharAttempts) {
                //if it is taken, pick another random one
                val nextPos = Random.nextInt(charRanges.size)
                val nextOffset = Random.nextInt(charRanges[nextPos].second)
                alternateChar = charRanges[nextPos].first + nextOffset
                loopCount++
            }
            // The fallback character is not checked against reverseMap.
            if (loopCount == maxRandomCharAttempts) {
                // no free character was found, so we risk a collision
                Logger.logw("TextMasker", "Unable to find random character in $maxRandomCharAttempts attempts")
                // Generate a random Char from the range 1 to 65535
                alternateChar = (Random.nextInt(Char.MAX_VALUE.toInt()) + 1).toChar()
            }
            forwardMap[char] = alternateChar
            reverseMap[alternateChar] = char
        }
        return alternateChar
    }

    override fun filterText(s: CharSequence?): String? {
        // Null input yields null, not an empty string.
        if (s==null) return null
        val masked = StringBuilder()
        //limit the text to 256 characters
        val limited = StringBuilder()
        // Only the first 256 characters are kept. For example, 300 input characters give 256
        // masked characters.
        s.forEachIndexed { index, _ ->
            if (index<256) limited.append(s[index]) }
        for (i in limited.indices) {
            masked.append(filterChar(limited[i]))
        }
        return masked.toString()
    }

    /**
     * After reset, the same character may map to a different substitute.
     */
    override fun reset() {
        forwardMap.clear()
        reverseMap.clear()
    }
}
