/*
 * Builds a section pill model from its GraphQL fragment, passing the text and background colour
 * fragments to DynamicColorMapper.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.DynamicColorMapper

import dosh.core.model.feed.ContentFeedSectionPill
import dosh.schema.model.authed.fragment.ContentFeedSectionPillDetails

object ContentFeedSectionPillMapper {

    /**
     * A null fragment gives a null pill. When the fragment is present, both colour fragments are
     * read without safe calls.
     */
    fun fromContentFeedSectionPillDetails(data: ContentFeedSectionPillDetails?): ContentFeedSectionPill? {
        return data?.let {
            ContentFeedSectionPill(
                text = it.text(),
                textColor = DynamicColorMapper.fromDynamicColorDetailsData(
                    details = it.textColor().fragments().dynamicColorDetails()
                ),
                backgroundColor = DynamicColorMapper.fromDynamicColorDetailsData(
                    details = it.backgroundColor().fragments().dynamicColorDetails()
                ),
            )
        }
    }

}
