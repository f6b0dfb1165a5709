/*
 * Backs a RecyclerView of checklist rows with a private copy of the checks. update diffs that copy
 * against the new list, dispatches the changes, then replaces the copy. Rows are inflated from the
 * checklist item layout and bound by CheckViewHolder.
 */
package com.solsaren.poweredby.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R

class ChecklistAdapter : RecyclerView.Adapter<CheckViewHolder>() {

    private val checks = ArrayList<Check>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dosh_item_view_checklist, parent, false)

        return CheckViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        holder.bind(checks[position])
    }

    override fun getItemCount() = checks.size

    /**
     * The diff must run before clearing, since the callback holds this.checks itself as the old
     * list.
     */
    fun update(checks: List<Check>) {
        val checklistDiffUtilCallback = ChecklistDiffUtilCallback(this.checks, checks)
        val result = DiffUtil.calculateDiff(checklistDiffUtilCallback)
        result.dispatchUpdatesTo(this)

        this.checks.clear()
        this.checks.addAll(checks)
    }
}
