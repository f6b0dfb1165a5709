/*
 * Holds the state of linking a card, where the link request and the configuration fetch each keep
 * their own loading flag and error.
 */
package dosh.core.redux.appstate

import dosh.core.model.CardLinkConfiguration
import dosh.core.model.CardModel
import dosh.core.model.LinkCardResponse

data class LinkCardAppState(
    val cardInfo: CardModel = CardModel(),
    var error: Throwable? = null,
    var response: LinkCardResponse? = null,
    var isLoading: Boolean = false,
    var numberOfFailedLinkAttempts: Int = 0,
    var cardLinkConfiguration: CardLinkConfiguration? = null,
    var isLoadingCardLinkConfiguration: Boolean = false,
    var cardLinkConfigurationError: Throwable? = null
)
