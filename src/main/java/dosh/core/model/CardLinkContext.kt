/*
 * The context a card link runs in; NORMAL is its only value.
 */
package dosh.core.model

enum class CardLinkContext {
    NORMAL
}
