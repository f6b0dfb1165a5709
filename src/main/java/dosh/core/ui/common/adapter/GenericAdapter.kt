package dosh.core.ui.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import dosh.core.ui.common.Differentiator

/*
    This class uses the factory pattern where each ViewHolder type is responsible for knowing
    how to bind its view and data. It allows you to just focus on your UI and data without worrying
    about implementing what happens when you click on something. It uses a callback interface where
    the fragment or activity calling this class will get notified when there is a click
    on an item in the list. You don't need to cast the wrapped item because you are receiving
    this in the onItemClicked method of the listener.

    For example, to create an adapter that will show a list of addresses:

    class AddressAdapter(
        context: Context,
        listener: GenericListener<AddressListItem>
    ): GenericAdapter<AddressListItem, GenericListener<AddressListItem>>(context, listener) {

        override fun getViewHolderCreators(): Map<Class<AddressListItem>, (parent: ViewGroup) -> GenericViewHolder<AddressListItem, GenericListener<AddressListItem>>> =
            mapOf(
                String::class.java to { AddressHeadingViewHolder(addressItemHolderLayout, it) },
                AddressListItem::class.java to { AddressItemViewHolder(addressItemViewHolderLayout, it) }
            )
    }
 */

@Suppress("TooManyFunctions")
abstract class GenericAdapter<WRAPPER : Differentiator, LISTENER : GenericListener<WRAPPER>>(
    context: Context,
    private val listener: LISTENER
) : RecyclerView.Adapter<GenericViewHolder<WRAPPER, LISTENER>>() {

    /**
     * Set once the adapter is attached. Until then the scroll-state handling in the items setter
     * does nothing.
     */
    private var recyclerView: RecyclerView? = null
    protected var rememberRecyclerViewPosition = false
    protected val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    protected var useDiff = true
    /**
     * View types are the hashCode of each item's runtime class. Every concrete item class needs
     * its own key here, because a superclass key will not match and onCreateViewHolder throws.
     */
    abstract fun getViewHolderCreators(): Map<Class<out WRAPPER>, (parent: ViewGroup) -> GenericViewHolder<out WRAPPER, out LISTENER>>

    open var items: List<WRAPPER> = listOf()
        set(value) {
            if (useDiff) {
                // We can use the diff util here to do partial updates on the recyclerView
                val diffResult = DiffUtil.calculateDiff(getDiffCallback(field, value))
                // Assigned before dispatching so that getItemCount and onBindViewHolder already
                // read the new list when DiffUtil issues its notify calls.
                field = value
                diffResult.dispatchUpdatesTo(this)
            } else {
                field = value
                // With diffing off, every update is a full rebind, and row animations are lost.
                notifyDataSetChanged()
            }
            // Save scroll position between updates
            val layoutState = if (rememberRecyclerViewPosition) {
                recyclerView?.layoutManager?.onSaveInstanceState()
            } else {
                null
            }
            // Restore scroll position
            if (layoutState != null) {
                recyclerView?.layoutManager?.onRestoreInstanceState(layoutState)
            }
        }

    final override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GenericViewHolder<WRAPPER, LISTENER>, position: Int) {
        holder.bind(items[position], listener)
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<WRAPPER, LISTENER> {
        // The key is the class hashCode produced by getItemViewType, matched against the hashed
        // keys of viewHolderCreatorsMap.
        val creator = viewHolderCreatorsMap[viewType]
            ?: throw IllegalArgumentException("No implementation for view type $viewType")
        // This relies on each creator returning a holder that accepts items of the class it is
        // keyed by.
        @Suppress("UNCHECKED_CAST")
        return creator(parent) as GenericViewHolder<WRAPPER, LISTENER>
    }

    final override fun getItemViewType(position: Int): Int {
        // Every item of the same class always gets the same view type, and so shares recycled
        // holders.
        return items[position].javaClass.hashCode()
    }

    protected fun getDiffCallback(
        currentItems: List<WRAPPER>,
        newItems: List<WRAPPER>
    ): DiffUtil.Callback {
        return GenericDiffCallback(currentItems, newItems)
    }

    override fun onViewRecycled(holder: GenericViewHolder<WRAPPER, LISTENER>) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    override fun onViewAttachedToWindow(holder: GenericViewHolder<WRAPPER, LISTENER>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow(items[holder.adapterPosition])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Built on first use, so getViewHolderCreators is read only once. Its keys are hashed the same
     * way as in getItemViewType.
     */
    private val viewHolderCreatorsMap: Map<Int, (parent: ViewGroup) -> GenericViewHolder<out WRAPPER, out LISTENER>>
        by lazy { getViewHolderCreators().mapKeys { it.key.hashCode() } }
}
