/*
 * Carries a card's id together with its name, which may be null.
 */
package dosh.core.model

data class SetCardNameResponse(val cardId: String, val cardName: String?)
