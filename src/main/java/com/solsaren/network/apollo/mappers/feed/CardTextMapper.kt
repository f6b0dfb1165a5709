/*
 * Wraps an image card's optional text fragment in the core CardText model, keeping null as null.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.core.model.feed.CardText
import dosh.schema.model.authed.fragment.ContentFeedItemImageCardDetails

object CardTextMapper {

    fun fromNullable(data: ContentFeedItemImageCardDetails.CardText?): CardText? =
            data?.let {
                CardText(text = data.text())
            }
}
