/*
 * Base holder whose default bind makes a click anywhere on the row report the bound item to the
 * listener; attach and recycle hooks do nothing unless overridden.
 */
package dosh.core.ui.common.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class GenericViewHolder<WRAPPER, LISTENER: GenericListener<in WRAPPER>>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    open fun bind(wrapperItem: WRAPPER, listener: LISTENER) {
        itemView.setOnClickListener {
            listener.onItemClicked(wrapperItem)
        }
    }

    open fun onViewAttachedToWindow(wrapperItem: WRAPPER) {}

    open fun recycle() {}
}
