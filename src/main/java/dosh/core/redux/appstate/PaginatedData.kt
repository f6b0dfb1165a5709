/*
 * Accumulates paged items along with loading, error and pagination state; a caller marks a fetch
 * attempt, then reports either a page, which is appended, or an error.
 */
package dosh.core.redux.appstate

import dosh.core.model.Pagination

open class PaginatedData<T>(items: MutableList<T> = mutableListOf(),
							loading: Boolean = false,
							error: Throwable? = null,
							pagination: Pagination? = null) {
	var items: MutableList<T> = items
	var loading: Boolean = loading
	var error: Throwable? = error
	var pagination: Pagination? = pagination
	var hasLoaded: Boolean = false
		private set

	/**
	 * Clears the data but leaves hasLoaded as it was.
	 */
	open fun reset() {
		items = mutableListOf()
		loading = false
		error = null
		pagination = null
	}

	open fun onNextPageFetchingAttempt() {
		// Loading is set when no page is known yet or the last page reports a next page; otherwise
		// it stays false.
		loading = pagination == null || pagination!!.hasNextPage
		error = null
	}

	open fun onPageResponse(pageItems: List<T>, pagination: Pagination?) {
		loading = false
		items.addAll(pageItems)
		this.pagination = pagination
		hasLoaded = true
	}

	open fun onError(error: Throwable) {
		this.loading = false
		this.error = error
		hasLoaded = true
	}
}
