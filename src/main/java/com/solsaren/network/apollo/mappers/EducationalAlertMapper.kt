/*
 * Maps an educational alert query response into the core EducationalAlert model, choosing a
 * paginated alert or a list alert by the response's runtime type. Both paths fill the same model.
 * Nav and primary buttons go through ActionButtonMapper with the caller's DeepLinkManager, rich
 * text goes through FormattedTextMapper, and every card or list item goes through one shared card
 * mapper. The paths differ only in where cards come from, whether a subtitle is set, and which
 * EducationAlertType they stamp.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.EducationAlertType
import dosh.core.model.EducationalAlert
import dosh.core.model.EducationalAlertCard
import dosh.schema.model.authed.GetEducationalAlertResponseQuery
import dosh.schema.model.authed.fragment.EducationalAlertCardDetails
import dosh.schema.model.authed.fragment.EducationalAlertDetails
import dosh.schema.model.authed.fragment.ListEducationalAlertDetails

object EducationalAlertMapper {
    /**
     * The explicit casts are needed because Kotlin does not smart-cast the result of a function
     * call. The result is null when the matching fragment is absent. Any other response type,
     * including a null response, falls to the else branch and throws IllegalArgumentException.
     */
    fun fromAlertData(data: GetEducationalAlertResponseQuery.Data,
                      deepLinkManager: DeepLinkManager): EducationalAlert? = when(data.educationalAlertResponse()) {
        is GetEducationalAlertResponseQuery.AsEducationalAlert ->
            fromEducationalAlertData(data.educationalAlertResponse() as GetEducationalAlertResponseQuery.AsEducationalAlert,deepLinkManager)
        is GetEducationalAlertResponseQuery.AsListEducationalAlert ->
            fromListEducationalAlertData(data.educationalAlertResponse() as GetEducationalAlertResponseQuery.AsListEducationalAlert,deepLinkManager)
        else ->
            throw IllegalArgumentException("Unsupported GetEducationalAlertResponseQuery")
    }

    /**
     * Yields null when the educationalAlertDetails fragment is missing. The nav actions use safe
     * calls, but primaryAction and its fragments are read directly. Subtitle stays null because
     * this path reads none from the fragment.
     */
    private fun fromEducationalAlertData(data: GetEducationalAlertResponseQuery.AsEducationalAlert,
                                         deepLinkManager: DeepLinkManager)  = data.fragments().educationalAlertDetails()?.let {
        EducationalAlert(
            leftNavActionButton = ActionButtonMapper.fromNullable(
                deepLinkManager,
                it.navBarLeftAction()?.fragments()?.urlActionButtonDetails(),
            ),
            rightNavActionButton = ActionButtonMapper.fromNullable(
                deepLinkManager,
                it.navBarRightAction()?.fragments()?.urlActionButtonDetails(),
            ),
            title = it.title(),
            cards = buildCardsFrom(it),
            primaryActionButton = ActionButtonMapper.fromNullable(
                deepLinkManager,
                it.primaryAction().fragments().urlActionButtonDetails(),
            ),
            subTitle = null,
            type = EducationAlertType.PAGINATION,
            additionalInfo = FormattedTextMapper.fromNullableFormattedTextDetails(it.additionalInfo()?.fragments()?.formattedTextDetails())
        )
    }
    /**
     * Mirrors the paginated mapping, except cards come from the fragment's items, the subtitle is
     * copied across and the type is LIST. It yields null when listEducationalAlertDetails is
     * missing.
     */
    private fun fromListEducationalAlertData(data: GetEducationalAlertResponseQuery.AsListEducationalAlert,
                                             deepLinkManager: DeepLinkManager)  = data.fragments().listEducationalAlertDetails()?.let {
        EducationalAlert(
            leftNavActionButton = ActionButtonMapper.fromNullable(
                deepLinkManager,
                it.navBarLeftAction()?.fragments()?.urlActionButtonDetails(),
            ),
            rightNavActionButton = ActionButtonMapper.fromNullable(
                deepLinkManager,
                it.navBarRightAction()?.fragments()?.urlActionButtonDetails(),
            ),
            title = it.title(),
            cards = buildCardsFromList(it),
            primaryActionButton = ActionButtonMapper.fromNullable(
                deepLinkManager,
                it.primaryAction().fragments().urlActionButtonDetails(),
            ),
            subTitle = it.subtitle(),
            type = EducationAlertType.LIST,
            additionalInfo = FormattedTextMapper.fromNullableFormattedTextDetails(it.additionalInfo()?.fragments()?.formattedTextDetails())
        )
    }

    private fun buildCardsFrom(
        details: EducationalAlertDetails
    ): List<EducationalAlertCard> =
        details.cards().map { card ->
            mapCard(card.fragments().educationalAlertCardDetails())
        }

    private fun buildCardsFromList(
        details: ListEducationalAlertDetails
    ): List<EducationalAlertCard> =
        details.items().map { item ->
            mapCard(item.fragments().educationalAlertCardDetails())
        }

    /**
     * Shared by both card builders, so a card from either alert type maps the same way. Image and
     * body become null when their fragments are absent, and the subtitle passes through as given.
     */
    private fun mapCard(cardDetails: EducationalAlertCardDetails) =
        EducationalAlertCard(
            image = ImageMapper.fromNullable(cardDetails.image()?.fragments()?.imageDetails()),
            subtitle = cardDetails.subtitle(),
            body = FormattedTextMapper.fromNullableFormattedTextDetails(
                cardDetails.body()?.fragments()?.formattedTextDetails()
            )
        )

}
