/*
 * Carries a linked card, a required alert and a nullable info alert.
 */
package dosh.core.model

data class LinkCardResponse(
    val card: Card,
    val infoAlert: BasicAlert?,
    val alert: BasicAlert
)
