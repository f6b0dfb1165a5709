package dosh.core.model.feed

import dosh.core.model.Base64Image

/**
 * Detail for a particular rule a user must follow in order to activate an offer.
 * @property title A title associated with the rule.
 * @property description A description for how to follow the rule to earn an offer.
 * @property icon A graphical display to help with understanding the offer rule.
 * @property activable Is this rule required to start the offer.
 */
data class OfferRule(
        val activable: Boolean,
        val description: String,
        val icon: Base64Image,
        val title: String
)
