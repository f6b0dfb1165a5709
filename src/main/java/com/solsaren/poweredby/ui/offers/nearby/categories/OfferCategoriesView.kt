/*
 * Lays out category cards in a horizontally scrolling grid whose span count equals the number of
 * category rows. bind merges the rows into one column-ordered list, and showLoading fills a single
 * row with placeholders. Both go through updateIfChanged, which replaces the adapter's items and
 * the span count together. Clicks on category cards are passed to the listener given in the latest
 * bind call.
 */
package com.solsaren.poweredby.ui.offers.nearby.categories

import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.offers.nearby.NearbyOffersListener
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper.BlankSpace
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper.Category

import dosh.core.model.OfferCategoryRow

import java.util.ArrayList

import kotlinx.android.synthetic.main.dosh_offer_categories.view.categoriesGrid

class OfferCategoriesView @JvmOverloads constructor(
		context: android.content.Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	private val adapter: OfferCategoriesAdapter
	private val layoutManager: GridLayoutManager
    /**
     * Null until the first bind, so clicks that come before it are ignored.
     */
    private var listener: NearbyOffersListener? = null

	fun bind(rows: List<OfferCategoryRow>, listener: NearbyOffersListener) {
	    this.listener = listener
		// The span count is rows.size because in a horizontal grid each span is one visual row, so
		// two rows give spanCount 2.
		updateIfChanged(mergeRows(rows), rows.size)
	}

	fun showLoading() {
        val categories = ArrayList<OfferCategoriesWrapper>()
        for (i in 1..LOADING_ITEMS_PER_ROW) {
            categories.add(OfferCategoriesWrapper.Loading())
        }
		// One span puts the three placeholders side by side in a single row.
		updateIfChanged(categories, 1)
	}

	private fun updateIfChanged(categories: List<OfferCategoriesWrapper>, numberOfRows: Int) {
		// The item list and span count are replaced together, so the grid never lays out new items
		// with an old row count.
		if (categories != adapter.items || layoutManager.spanCount != numberOfRows) {
			layoutManager.spanCount = numberOfRows
			adapter.items = categories
			adapter.notifyDataSetChanged()
		}
	}

	companion object {
		private const val LOADING_ITEMS_PER_ROW = 3

        private const val DEFAULT_NUMBER_OF_ROWS = 2

        // Interleaves the rows column by column, padding shorter rows with blank spaces
        fun mergeRows(rows: List<OfferCategoryRow>): List<OfferCategoriesWrapper> {
            // For rows [a1, a2, a3] and [b1], the longest row has 3 items, giving [a1, b1, a2,
            // blank, a3, blank]. A two-span horizontal grid places these column by column, so each
            // row reads across the screen. If there are no rows, the result is an empty list.
            return rows.maxByOrNull { row -> row.categories.size }?.let { maxRow ->
                mutableListOf<OfferCategoriesWrapper>().apply {
                    for (i in 0 until maxRow.categories.size) {
                        rows.forEach { row ->
                            if(i < row.categories.size) {
                                add(Category(row.categories[i]))
                            } else {
                                add(BlankSpace())
                            }
                        }
                    }
                }
            } ?: emptyList()
        }
	}

	init {
        inflate(context, R.layout.dosh_offer_categories, this)

        // Starts with two spans until bind or showLoading sets the real count.
        layoutManager = GridLayoutManager(context, DEFAULT_NUMBER_OF_ROWS, GridLayoutManager.HORIZONTAL, false)
        categoriesGrid.layoutManager = layoutManager

        adapter = OfferCategoriesAdapter(context, object: OfferCategoriesListener {
            override fun onItemClicked(wrapperItem: OfferCategoriesWrapper) {
                // Only Category items report clicks, so blank and loading cells do nothing.
                when (wrapperItem) {
                    is OfferCategoriesWrapper.Category -> listener?.categoryClicked(wrapperItem.category)
                }
            }
        })
        categoriesGrid.adapter = adapter

        // Nested scrolling is turned off only on Lollipop and later, where this view property is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {categoriesGrid.isNestedScrollingEnabled=false}
	}
}
