/*
 * Shows new offers in a horizontal grid whose span count is the number of rows. bind flattens
 * every row's offers into one list, while showLoading puts three loading placeholders in a single
 * row. Both go through updateIfChanged, which replaces the adapter items only when the list or the
 * span count differs. Clicks on a NewOffer item are forwarded to the listener most recently given
 * to bind.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesListener
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper
import dosh.core.model.NewOnDoshRow

class NewOnDoshOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adapter: NewOnDoshCategoryAdapter =
        NewOnDoshCategoryAdapter(context, object : OfferCategoriesListener {
            // The listener is read when the click happens, so clicks before the first bind are
            // ignored, and any item other than NewOffer does nothing.
            override fun onItemClicked(wrapperItem: OfferCategoriesWrapper) {
                when (wrapperItem) {
                    is OfferCategoriesWrapper.NewOffer -> listener?.newOfferClicked(wrapperItem.newOnDoshOffer)
                    else -> return
                }
            }
        })
    /**
     * With HORIZONTAL orientation, spanCount is the number of rows, and the grid scrolls sideways.
     */
    private val layoutManager: GridLayoutManager = GridLayoutManager(context, DEFAULT_NUMBER_OF_ROWS, GridLayoutManager.HORIZONTAL, false)
    private var listener: NearbyOffersListener? = null

    init {
        inflate(context, R.layout.dosh_offer_categories, this)

        findViewById<RecyclerView>(R.id.categoriesGrid).also { recyclerView ->
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // Only on API 21 and up, nested scrolling with the parent is turned off for the grid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                recyclerView.isNestedScrollingEnabled = false
            }
        }
    }

    fun bind(rows: List<NewOnDoshRow>, listener: NearbyOffersListener) {
        this.listener = listener
        val newOnDoshOffers: MutableList<OfferCategoriesWrapper> = mutableListOf()
        rows.forEach { row ->
            row.newOnDoshOffer.forEach { newOffer ->
                newOnDoshOffers += OfferCategoriesWrapper.NewOffer(newOffer)
            }
        }
        // Example: two rows holding 3 and 2 offers give 5 items and spanCount 2. A horizontal grid
        // then fills them column by column across the 2 rows.
        updateIfChanged(newOnDoshOffers, rows.size)
    }

    fun showLoading() {
        val newOnDoshOffers: MutableList<OfferCategoriesWrapper> = mutableListOf()
        (1..LOADING_ITEMS_PER_ROW).forEach { _ ->
            newOnDoshOffers += OfferCategoriesWrapper.Loading()
        }

        updateIfChanged(newOnDoshOffers, DEFAULT_NUMBER_OF_ROWS)
    }

    private fun updateIfChanged(newOnDoshOffers: List<OfferCategoriesWrapper>, numberOfRows: Int) {
        // The list comparison uses List equality, which depends on the wrappers' equals. Calling
        // again with the same content and row count causes no refresh.
        if (newOnDoshOffers != adapter.items || layoutManager.spanCount != numberOfRows) {
            layoutManager.spanCount = numberOfRows
            adapter.items = newOnDoshOffers
            // This is a full refresh with no item diffing, and it runs after the span count is
            // set.
            adapter.notifyDataSetChanged()
        }
    }
    companion object {
        /**
         * DEFAULT_NUMBER_OF_ROWS is also the span count used while loading. LOADING_ITEMS_PER_ROW
         * sets how many placeholders fill that row.
         */
        private const val DEFAULT_NUMBER_OF_ROWS = 1
        private const val LOADING_ITEMS_PER_ROW = 3
    }
}
