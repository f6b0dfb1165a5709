/*
 * Declares a click callback that receives the clicked item of type T.
 */
package dosh.core.ui.common.adapter

interface GenericListener<T> {
    fun onItemClicked(wrapperItem: T)
}
