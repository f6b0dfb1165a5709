/*
 * Horizontal text alignment: left, right or centred.
 */
package dosh.core.model

enum class TextAlignment {
    LEFT, RIGHT, CENTER
}
