package com.solsaren.network.apollo.mappers

import dosh.core.model.Pagination
import dosh.schema.model.authed.GetAccountSummaryQuery
import dosh.schema.model.authed.GetWalletQuery
import dosh.schema.model.authed.SearchCharitiesQuery
import dosh.schema.model.authed.fragment.ContentFeedSectionContentDetails
import dosh.schema.model.authed.fragment.ContentFeedSectionsDetails
import dosh.schema.model.authed.fragment.CursorPaginationDetails
import dosh.schema.model.authed.fragment.PaginationDetails

object PaginationMapper {

    /**
     * Wallet and charity search share the private offset-style mapping; content feed paginations
     * use the cursor mapping below.
     */
    fun from(data: GetWalletQuery.Pagination): Pagination {
        return from(data.fragments().paginationDetails())
    }

    fun from(data: SearchCharitiesQuery.Pagination): Pagination {
        return from(data.fragments().paginationDetails())
    }

    fun from(data: ContentFeedSectionContentDetails.Pagination): Pagination {
        return from(data.fragments().cursorPaginationDetails())
    }

    fun from(data: ContentFeedSectionsDetails.Pagination): Pagination {
        return from(data.fragments().cursorPaginationDetails())
    }

    fun from(data: CursorPaginationDetails): Pagination {
        return Pagination(
            from = data.endCursor() ?: "",
            hasMore = data.hasNextPage()
        )
    }

    fun from(data: GetAccountSummaryQuery.Pagination): Pagination =
        with(data.fragments().paginationDetails()) {
            Pagination(
                from = cursor(),
                hasMore = hasNextPage()
            )
        }

    /**
     * The cursor is passed through unchanged, with no default like the cursor-based overload.
     */
    private fun from(data: PaginationDetails): Pagination =
        Pagination(
            from = data.cursor(),
            hasMore = data.hasNextPage()
        )
}
