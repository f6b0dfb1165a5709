/*
 * What an inline header does on scroll: nothing, fade or shadow.
 */
package dosh.core.model.feed

enum class InlineHeaderScrollEffect {
    NONE, FADE, SHADOW
}
