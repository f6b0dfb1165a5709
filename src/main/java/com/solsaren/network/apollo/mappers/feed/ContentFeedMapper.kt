/*
 * Builds the core ContentFeed from the feed sections response fragment, which arrives either as a
 * page of sections or as an empty variant. The entry point picks the variant and gathers
 * pagination, sections and an empty state into a Triple, then builds the feed from it. mapSections
 * and mapPagination serve only the sections variant. Null or an unrecognized variant makes the
 * whole result null.
 */
package com.solsaren.network.apollo.mappers.feed

import com.solsaren.network.apollo.mappers.ActionButtonMapper
import com.solsaren.network.apollo.mappers.PaginationMapper
import com.solsaren.poweredby.ui.feed.EmptyState

import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.Pagination
import dosh.core.model.Section
import dosh.core.model.feed.ContentFeed
import dosh.schema.model.authed.fragment.ContentFeedSectionsResponseDetails

object ContentFeedMapper {

    fun fromNullableContentFeedSectionsResponseDetails(
        deepLinkManager: DeepLinkManager,
        data: ContentFeedSectionsResponseDetails?
    ): ContentFeed? {
        // Destructuring needs a non-null Triple, so the else branch's null leaves early through
        // the elvis return.
        val (pagination, sections, emptyState) = when (data) {
            is ContentFeedSectionsResponseDetails.AsContentFeedSections -> {
                val pagination = mapPagination(data)
                val sections = mapSections(deepLinkManager, data)
                Triple(pagination, sections, null)
            }
            is ContentFeedSectionsResponseDetails.AsContentFeedSectionsEmpty -> {
                // The empty variant has no next page, so pagination gets a blank token with
                // hasNextPage false. Only this branch sets an empty state.
                val pagination = Pagination(token = "", hasNextPage = false)
                val sections = emptyList<Section>()
                val title = data.title()
                val subtitle = data.description()
                val button = ActionButtonMapper.fromNullable(
                    deepLinkManager,
                    data.button()?.fragments()?.urlActionButtonDetails()
                )
                val emptyState = EmptyState(
                    title = title,
                    description = subtitle,
                    actionButton = button
                )
                Triple(pagination, sections, emptyState)
            }
            else -> null
        } ?: return null

        return ContentFeed(
            pagination = pagination,
            sections = sections,
            emptyState = emptyState
        )
    }

    fun mapSections(
        deepLinkManager: DeepLinkManager,
        responseDetails: ContentFeedSectionsResponseDetails
    ): List<Section> {
        // The cast is unchecked, so passing the empty variant throws ClassCastException. Sections
        // that SectionMapper maps to null are dropped, and missing section details give an empty
        // list.
        return (responseDetails as ContentFeedSectionsResponseDetails.AsContentFeedSections)
            .let { response ->
                response.fragments().contentFeedSectionsDetails()
                    ?.sections()
                    ?.mapNotNull { section ->
                        SectionMapper.from(deepLinkManager, section.fragments().contentFeedSectionDetails())
                    }
            }.orEmpty()
    }

    fun mapPagination(responseDetails: ContentFeedSectionsResponseDetails): Pagination {
        // Same cast rule as mapSections; missing pagination details fall back to a blank token
        // with no next page.
        return (responseDetails as ContentFeedSectionsResponseDetails.AsContentFeedSections)
            .let { response ->
                response.fragments().contentFeedSectionsDetails()
                    ?.pagination()
                    ?.let { PaginationMapper.from(it) }
            } ?: Pagination(token = "", hasNextPage = false)
    }
}
