/*
 * Derives width divided by height as a Float, giving 1 when height is zero.
 */
package dosh.core.model

data class AspectRatio(
    val width: Int,
    val height: Int
) {
    val ratio: Float
        get() = when (height) {
            0 -> 1f
            else -> width.toFloat() / height
        }
}
