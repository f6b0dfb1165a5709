/*
 * Builds a floating action card model from an optional action-card fragment, returning null when
 * the fragment is null.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.feed.FloatingActionCard
import dosh.schema.model.authed.fragment.ActionCardDetails

object FloatingActionCardMapper {

	/**
	 * The body fragment is read without safe calls. Each action button hands a possibly null
	 * fragment to ActionButtonMapper.fromNullable along with the given DeepLinkManager. The base64
	 * title icon becomes null when any step of its chain is absent.
	 */
	fun fromActionCardDetailsNullable(
		deepLinkManager: DeepLinkManager,
		actionCardDetails: ActionCardDetails?
	): FloatingActionCard? = actionCardDetails?.let {
		FloatingActionCard(
			body = FormattedTextMapper.fromFormattedTextDetails(it.body().fragments().formattedTextDetails()),
			primaryActionButton = ActionButtonMapper.fromNullable(deepLinkManager, it.primaryAction()?.fragments()?.urlActionButtonDetails()),
			secondaryActionButton = ActionButtonMapper.fromNullable(deepLinkManager, it.secondaryAction()?.fragments()?.urlActionButtonDetails()),
			title = it.title(),
			titleIconBase64 = it.titleIconBase64()?.fragments()?.base64ImageDetails()?.let { icon ->
				Base64ImageMapper.fromBase64ImageDetails(icon)
			}
		)
	}
}
