/*
 * Tells DiffUtil how two checklist snapshots relate: rows match by message text, and a matched row
 * is unchanged only when message, status and type all compare equal.
 */
package com.solsaren.poweredby.ui

import androidx.recyclerview.widget.DiffUtil

internal class ChecklistDiffUtilCallback(
    private var oldItems: List<Check>,
    private var newItems: List<Check>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].message == newItems[newItemPosition].message
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
