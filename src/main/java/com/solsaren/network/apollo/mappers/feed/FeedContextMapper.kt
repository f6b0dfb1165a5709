/*
 * Translates feed context both ways: a schema fragment from a response becomes a core FeedContext,
 * and a FeedContext becomes the builder-made input object for a request, with fields copied one to
 * one.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.toGeoPointInput
import dosh.core.Location
import dosh.core.model.feed.FeedContext
import dosh.schema.model.authed.fragment.ContentFeedContextDetails
import dosh.schema.model.authed.type.ContentFeedContextInput
import dosh.schema.model.authed.type.ContentFeedShowByOptionInput

internal object FeedContextMapper {

    fun fromContentFeedContextDetails(data: ContentFeedContextDetails) =
        FeedContext(
            searchText = data.searchText(),
            searchCoordinate = data.searchCoordinate()?.let { Location(it.lat(), it.lng()) },
            searchLocationName = data.searchLocationName(),
            segmentId = data.segmentId(),
            showByOptions = data.showByOptions()?.map {
                // A null showByOptions list stays null and an empty list maps to an empty list;
                // each entry keeps its id and options as given.
                FeedContext.ShowByOption(
                    id = it.id(),
                    options = it.options()
                )
            }
        )

    /**
     * Mirrors fromContentFeedContextDetails field by field; a null coordinate or option list
     * reaches the builder as null instead of being converted.
     */
    fun toContentFeedContextInput(data: FeedContext): ContentFeedContextInput {
        return ContentFeedContextInput.builder()
            .searchText(data.searchText)
            .searchCoordinate(data.searchCoordinate?.toGeoPointInput())
            .searchLocationName(data.searchLocationName)
            .segmentId(data.segmentId)
            .showByOptions(data.showByOptions?.map {
                ContentFeedShowByOptionInput.builder()
                    .id(it.id)
                    .options(it.options)
                    .build()
            })
            .build()
    }
}
