/*
 * Translates the schema's section layout direction enum into the core model's enum one value at a
 * time. The schema's $UNKNOWN value, which Apollo generates for values the client does not know,
 * maps to UNKNOWN.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.core.model.feed.ContentFeedSectionLayoutDirection

object ContentFeedSectionLayoutDirectionMapper {

    fun from(data: dosh.schema.model.authed.type.ContentFeedSectionLayoutDirection): ContentFeedSectionLayoutDirection {
        // The when has no else branch, so adding a schema constant without a matching branch stops
        // compilation.
        return when (data) {
            dosh.schema.model.authed.type.ContentFeedSectionLayoutDirection.VERTICAL -> ContentFeedSectionLayoutDirection.VERTICAL
            dosh.schema.model.authed.type.ContentFeedSectionLayoutDirection.HORIZONTAL -> ContentFeedSectionLayoutDirection.HORIZONTAL
            dosh.schema.model.authed.type.ContentFeedSectionLayoutDirection.`$UNKNOWN` -> ContentFeedSectionLayoutDirection.UNKNOWN
        }
    }

}
