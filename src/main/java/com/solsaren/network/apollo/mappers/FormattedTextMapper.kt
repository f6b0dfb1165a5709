/*
 * Copies plain, HTML and markdown text from several schema fragment types into the core
 * FormattedText model. Each fragment is a separate generated class, so each source type gets its
 * own function. The nullable variants return null for null input.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.FormattedText
import dosh.schema.model.authed.fragment.ContentFeedItemBonusMetadataDetails
import dosh.schema.model.authed.fragment.ContentFeedItemTimeBasedOfferCardDetails
import dosh.schema.model.authed.fragment.FormattedTextDetails

object FormattedTextMapper {
	fun fromFormattedSubtitle(
		data: ContentFeedItemTimeBasedOfferCardDetails.FormattedSubtitle?
	): FormattedText? = data?.let {
		FormattedText(
			plainText = data.plainText(),
			htmlText = data.htmlText(),
			markdownText = data.markdownText()
		)
	}

	fun fromNullableContentFeedItemBonusMetadataDetailsBody(
		data: ContentFeedItemBonusMetadataDetails.Body?
	): FormattedText? = data?.let {
		FormattedText(
			plainText = data.plainText(),
			htmlText = data.htmlText(),
			markdownText = data.markdownText()
		)
	}

	/**
	 * Delegates to fromFormattedTextDetails so both share one field mapping. The other two
	 * nullable functions repeat the same three-field copy inline for their own fragment types.
	 */
	fun fromNullableFormattedTextDetails(
		data: FormattedTextDetails?
	): FormattedText? = data?.let { fromFormattedTextDetails(data) }

	fun fromFormattedTextDetails(
		data: FormattedTextDetails
	): FormattedText = FormattedText(
		plainText = data.plainText(),
		htmlText = data.htmlText(),
		markdownText = data.markdownText()
	)
}
