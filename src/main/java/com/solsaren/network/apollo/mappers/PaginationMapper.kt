/*
 * Converts several GraphQL pagination shapes into the single core Pagination model. The two
 * feed-section overloads unwrap their cursor fragment and delegate to the CursorPaginationDetails
 * overload. The account-summary overload reads its offset-style pagination fragment directly.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.Pagination
import dosh.schema.model.authed.GetAccountSummaryQuery
import dosh.schema.model.authed.fragment.ContentFeedSectionContentDetails
import dosh.schema.model.authed.fragment.ContentFeedSectionsDetails
import dosh.schema.model.authed.fragment.CursorPaginationDetails
import dosh.schema.model.authed.fragment.PaginationDetails

object PaginationMapper {

    fun from(data: ContentFeedSectionContentDetails.Pagination): Pagination {
        return from(data.fragments().cursorPaginationDetails())
    }

    fun from(data: ContentFeedSectionsDetails.Pagination): Pagination {
        return from(data.fragments().cursorPaginationDetails())
    }

    /**
     * endCursor may be null and is then replaced with an empty string, while hasNextPage passes
     * through unchanged.
     */
    fun from(data: CursorPaginationDetails): Pagination {
        return Pagination(
            token = data.endCursor() ?: "",
            hasNextPage = data.hasNextPage()
        )
    }

    /**
     * Inside with, cursor() and hasNextPage() resolve against the unwrapped paginationDetails
     * fragment.
     */
    fun from(data: GetAccountSummaryQuery.Pagination): Pagination =
        with(data.fragments().paginationDetails()) {
            Pagination(
                token = cursor(),
                hasNextPage = hasNextPage()
            )
        }

    private fun from(data: PaginationDetails): Pagination =
        Pagination(
            token = data.cursor(),
            hasNextPage = data.hasNextPage()
        )
}
