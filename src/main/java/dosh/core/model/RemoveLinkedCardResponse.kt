/*
 * Carries the id of the linked card named in a card removal response.
 */
package dosh.core.model

data class RemoveLinkedCardResponse (
        val cardId : String
)
