/*
 * Declares a click callback with the item and its list index information.
 */
package dosh.core.ui.loadingadapter

interface LoadingAdapterListener<T> {
    fun onItemClicked(item: T, info: ListIndexInformation)
}
