/*
 * Lets DiffUtil compare two lists of Differentiator items by asking each old item whether it
 * matches, and has the same contents as, the new item at the given positions.
 */
package dosh.core.ui.common.adapter

import androidx.recyclerview.widget.DiffUtil

import dosh.core.ui.common.Differentiator

class GenericDiffCallback(
    private val currentItems: List<Differentiator>,
    private val newItems: List<Differentiator>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return currentItems[oldItemPosition].areItemsTheSame(newItems[newItemPosition])
    }

    override fun getOldListSize() = currentItems.size

    override fun getNewListSize() = newItems.size

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame already matched; false yields a
     * change update for that row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return currentItems[oldItemPosition].areContentsTheSame(newItems[newItemPosition])
    }
}
