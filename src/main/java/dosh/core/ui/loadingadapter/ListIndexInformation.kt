package dosh.core.ui.loadingadapter

/**
 * The page properties repeat the constructor values, so index and pageIndex are always equal.
 */
open class ListIndexInformation(
    val index: Int,
    val number: Int,
    val size: Int
) {

    /**
     * Zero based.
     */
    val pageIndex = index

    val pageNumber = number

    /**
     * The number of items per page.
     */
    val pageSize = size
}
