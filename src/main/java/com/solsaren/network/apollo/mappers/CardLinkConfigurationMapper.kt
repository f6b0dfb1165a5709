/*
 * Builds the card-link configuration from the GetCardLinkConfigurationQuery response, made of the
 * BIN rules, the invalid-card rejection and the terms text. The entry point checks that all three
 * parts are present and then hands each to a private parser. Rules are expanded into BIN entries
 * by parseBIN. Both rejection paths reuse the parseAlert overloads and UrlActionAnalyticsMapper,
 * so alerts and analytics are handled the same way in each.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.Alert
import dosh.core.model.CardLinkConfiguration
import dosh.schema.model.authed.GetCardLinkConfigurationQuery.AsBasicAlert
import dosh.schema.model.authed.GetCardLinkConfigurationQuery.AsBasicAlert1
import dosh.schema.model.authed.GetCardLinkConfigurationQuery.AsCardLinkBINFilter
import dosh.schema.model.authed.GetCardLinkConfigurationQuery.Bin
import dosh.schema.model.authed.GetCardLinkConfigurationQuery.CardLinkTerms
import dosh.schema.model.authed.GetCardLinkConfigurationQuery.Data
import dosh.schema.model.authed.GetCardLinkConfigurationQuery.InvalidCard
import dosh.schema.model.authed.GetCardLinkConfigurationQuery.RejectionAlert
import dosh.schema.model.authed.GetCardLinkConfigurationQuery.RejectionAlert1
import dosh.schema.model.authed.GetCardLinkConfigurationQuery.Rule

internal object CardLinkConfigurationMapper {

    /**
     * Rules and invalidCard both come from cardLinkRules, so a missing cardLinkRules nulls both;
     * if any of the three parts is missing the result is null rather than a partial configuration.
     */
    fun fromGetCardLinkConfigurationQueryData(data: Data): CardLinkConfiguration? {
        val rules = data.cardLinkRules()?.rules()
        val invalidCard = data.cardLinkRules()?.invalidCard()
        val terms = data.cardLinkTerms()

        return if (rules != null && invalidCard != null && terms != null) {
            CardLinkConfiguration(
                parseRules(rules),
                parseInvalidCard(invalidCard),
                parseTerms(terms)
            )
        } else {
            null
        }
    }

    private fun parseRules(rules: List<Rule>): List<CardLinkConfiguration.Rule> {
        val parsedRules = mutableListOf<CardLinkConfiguration.Rule>()

        for (rule in rules) {
            // Only AsCardLinkBINFilter entries are kept; a rule of any other subtype is skipped
            // without error, so the list can be shorter than the input or even empty.
            when (rule) {
                is AsCardLinkBINFilter -> {
                    parsedRules.add(
                        CardLinkConfiguration.Rule(
                            bins = rule.bins().map { bin -> parseBIN(bin) },
                            isLinkingAllowed = rule.isLinkingAllowed(),
                            cardImageBase64 = Base64ImageMapper.fromBase64ImageDetails(rule.cardImageBase64().fragments().base64ImageDetails()),
                            securityCodeLength = rule.securityCodeLength(),
                            rejectionAlert = parseAlert(rule.rejectionAlert()),
                            rejectionAnalytics = UrlActionAnalyticsMapper.fromNullable(rule.rejectionAnalytic())
                        )
                    )
                }
            }
        }

        return parsedRules
    }

    /**
     * A bin string is either one prefix or a range of two bounds joined by '-'; the one length
     * field fills both length arguments of the result.
     */
    private fun parseBIN(bin: Bin): CardLinkConfiguration.Rule.BIN {
        val binWithoutSpaces = bin.bin()
        // For example "4147" splits to ["4147"] and gives a Single, while "40-4999" splits to
        // ["40", "4999"] and gives a Range; parts after a second '-' are never read.
        val binArray: List<String> = binWithoutSpaces.split("-")
        val lengthWithoutSpaces = bin.length()

        if (binArray.size == 1) {
            return CardLinkConfiguration.Rule.BIN.Single(
                binArray[0],
                lengthWithoutSpaces,
                lengthWithoutSpaces,
                bin.spaceIndices()
            )
        } else {
            // Pad the lower bound with zeros to the upper bound's length
            var lowerBound = binArray[0]
            var upperBound = binArray[1]
            // With "40" and "4999" the lower bound becomes "4000", so both bounds have the same
            // digit count; if the lower bound is already as long or longer, it is left unchanged.
            while (lowerBound.length < upperBound.length) {
                lowerBound += "0"
            }

            return CardLinkConfiguration.Rule.BIN.Range(
                lowerBound,
                upperBound,
                lengthWithoutSpaces,
                lengthWithoutSpaces,
                bin.spaceIndices()
            )
        }
    }

    private fun parseInvalidCard(invalidCard: InvalidCard): CardLinkConfiguration.InvalidCard {
        return CardLinkConfiguration.InvalidCard(
            parseAlert(invalidCard.rejectionAlert()),
            UrlActionAnalyticsMapper.fromNullable(invalidCard.rejectionAnalytic())
        )
    }

    /**
     * The two overloads match the two generated rejection-alert types; in each, only the
     * basic-alert subtype is mapped, and null or any other subtype gives null.
     */
    private fun parseAlert(alert: RejectionAlert?): Alert? {
        return when (alert) {
            is AsBasicAlert -> {
                AlertMapper.fromNullable(alert.fragments().basicAlertDetails())
            }
            else -> null
        }
    }

    private fun parseAlert(alert: RejectionAlert1?): Alert? {
        return when (alert) {
            is AsBasicAlert1 -> {
                AlertMapper.fromNullable(alert.fragments().basicAlertDetails())
            }
            else -> null
        }
    }

    /**
     * The terms body is required here and is mapped through FormattedTextMapper.
     */
    private fun parseTerms(cardLinkTerms: CardLinkTerms): CardLinkConfiguration.Terms {
        return CardLinkConfiguration.Terms(
            FormattedTextMapper.fromFormattedTextDetails(cardLinkTerms.body().fragments().formattedTextDetails())
        )
    }
}
