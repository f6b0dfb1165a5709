/*
 * Private screen size and dpi, still compared by the generated equals and hashCode.
 */
package dosh.cae.model

data class CAEScreen(
    private val height: Int,
    private val width: Int,
    private val dpi: Int
)
