/*
 * Drives a RecyclerView whose rows are an optional header followed by real items, placeholder
 * loading rows or one empty row, chosen per position by getItemViewType. setItems(null) fills the
 * list with initialLoadingCount null placeholders, and a non-null list replaces them and sets
 * hasRealItems. Subclasses supply item and loading holders and may supply header and empty
 * holders, which onCreateViewHolder and onBindViewHolder pick by view type. Every setItems call
 * ends by setting isLoading, whose setter redraws the whole list.
 */
package dosh.core.ui.loadingadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dosh.core.deeplink.DeepLinkManager

import kotlin.math.ceil

abstract class LoadingAdapter<T, LV : RecyclerView.ViewHolder, IV : RecyclerView.ViewHolder>(
    protected val context: Context,
    private val initialLoadingCount: Int,
    protected var includeHeader: Boolean = false,
    private val includeEmpty: Boolean = false,
    private val listener: LoadingAdapterListener<in T>? = null,
    private val deepLinkManager: DeepLinkManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
        const val TYPE_LOADING = 3
        const val TYPE_EMPTY = 4
    }

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Setting it, even to the same value, redraws every row; while true, getItemCount adds one
     * trailing row, and its index past the items makes it TYPE_LOADING.
     */
    var isLoading = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var hasRealItems = false
        private set
    /**
     * Null entries are placeholders that render as loading rows.
     */
    private var items: List<T?> = listOf()

    init {
        setItems(null)
    }

    /**
     * Example: initialLoadingCount 3 gives [null, null, null], so three loading rows; a count of 0
     * or less gives an empty list because 1..n is then empty.
     */
    private fun setLoadingItems() {
        items = mutableListOf<T?>().apply {
            for (i in 1..initialLoadingCount) {
                add(null)
            }
        }
    }

    /**
     * Drops placeholders, so this is empty while loading rows are shown.
     */
    fun getItems(): List<T> = items.filterNotNull()

    fun setItems(items: List<T>?) {
        if (items == null) {
            hasRealItems = false
            setLoadingItems()
        } else {
            this.items = items
            // An empty list clears the placeholders but leaves hasRealItems false, which shows the
            // empty row when includeEmpty is set.
            hasRealItems = items.isNotEmpty()
        }

        isLoading = false
    }

    /**
     * The order matters: the header wins at position 0, and the empty check ignores position, so
     * with includeEmpty, no real items and no loading, every non-header row is TYPE_EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            includeHeader && position == 0 -> TYPE_HEADER
            includeEmpty && !hasRealItems && !isLoading -> TYPE_EMPTY
            // Example: with a header, position 3 reads items[2]; a null there or an index past the
            // end falls through to TYPE_LOADING.
            internalItemPosition(position) < items.size && items[internalItemPosition(position)] != null -> TYPE_ITEM
            else -> TYPE_LOADING
        }
    }

    /**
     * The header and empty creators return null unless overridden, so turning on either flag
     * without overriding throws here.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> createHeaderViewHolder(parent) ?: throw IllegalStateException("includeHeader was set to true but the createHeaderViewHolder return null")
            TYPE_LOADING -> createLoadingViewHolder(parent)
            TYPE_EMPTY -> createEmptyViewHolder(parent) ?: throw IllegalStateException("includeEmpty was set to true but the createEmptyViewHolder return null")
            else -> createItemViewHolder(parent)
        }
    }

    private fun internalItemPosition(position: Int): Int {
        return if (includeHeader) {
            position - 1
        } else {
            position
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> bindHeaderViewHolder(holder)
            TYPE_ITEM -> {
                // The !! relies on getItemViewType returning TYPE_ITEM only for a non-null entry.
                val item = items[internalItemPosition(position)]!!
                holder.itemView.setOnClickListener {
                    // Clicks are reported with pages of 30 items
                    val pageNumber = ceil(position.toDouble() / 30).toInt()
                    listener?.onItemClicked(item, ListIndexInformation(position, pageNumber, 30))
                }
                @Suppress("UNCHECKED_CAST")
                bindItemViewHolder(
                    deepLinkManager,
                    holder as IV,
                    item,
                    position
                )
            }
            // The cast relies on createLoadingViewHolder having built every TYPE_LOADING holder.
            TYPE_LOADING -> @Suppress("UNCHECKED_CAST") (bindLoadingViewHolder(
                holder as LV,
                position
            ))
            TYPE_EMPTY -> bindEmptyViewHolder(holder)
        }
    }

    private fun requiresPaddingForNavbar(view: RecyclerView.ViewHolder, position: Int): Boolean {
        return when (view.itemViewType) {
            TYPE_ITEM -> getItems().size == position && !isLoading
            TYPE_LOADING -> getItems().size < position && getItems().isNotEmpty()
            else -> false
        }
    }

    override fun getItemCount(): Int {
       // Example: 5 items with a header, not loading, gives 5 + 1 + 0 = 6; with includeEmpty, an
       // empty list and no loading, 0 + 0 + 1 = 1 for the empty row.
       return items.size + (if (includeHeader) 1 else 0) + (if (isLoading) 1 else 0).let {
            if (includeEmpty && !hasRealItems && !isLoading) {
                it + 1
            } else {
                it
            }
        }
    }

    /**
     * No-op by default; only called when includeHeader is true.
     */
    protected open fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {

    }

    protected open fun bindEmptyViewHolder(viewHolder: RecyclerView.ViewHolder) {

    }

    protected open fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    protected open fun createEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * Only called for non-null entries, with the adapter position, header row included.
     */
    protected abstract fun bindItemViewHolder(
        deepLinkManager: DeepLinkManager,
        viewHolder: IV,
        item: T,
        position: Int
    )

    protected abstract fun bindLoadingViewHolder(viewHolder: LV, position: Int)

    protected abstract fun createItemViewHolder(parent: ViewGroup): IV

    protected abstract fun createLoadingViewHolder(parent: ViewGroup): LV
}
