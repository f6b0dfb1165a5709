/*
 * A RecyclerView that calls a loader lambda when scrolling brings the end of the list near, for
 * paging in more items. A scroll listener records item counts on each onScrolled call, and the
 * loading flag blocks repeat requests until the item count grows past previousTotal or
 * loadFinished clears it. The listener needs a LinearLayoutManager and throws on any other.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dosh.core.log.DoshLogger

internal class EndLessRecyclerView: RecyclerView {

  // The minimum amount of items to have below your current scroll position,
  // before loading more.
  companion object {
    private const val VISIBLE_THRESHOLD = 2
  }
  private var previousTotal = 0 // The total number of items in the dataset after the last load
  // True if we are still waiting for the last set of data to load.
  private var loading = true
  private var visibleItemCount = 0
  private var totalItemCount = 0
  private var firstVisibleItem = 0
  private var loader: (() -> Unit)? = null

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    init()
  }

  private fun init() {

    reset()

    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      private var lastScrollState = 0

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        lastScrollState = newState
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val layoutManager = layoutManager

        // Checked on every scroll callback, so a wrong layout manager fails on the first scroll,
        // not at construction.
        if (layoutManager !is LinearLayoutManager) {
          throw IllegalArgumentException("EndLessRecyclerView only works with LinearLayoutManager")
        }

        val typedLayoutManager = layoutManager

        visibleItemCount = recyclerView.childCount
        totalItemCount = typedLayoutManager.itemCount
        firstVisibleItem = typedLayoutManager.findFirstVisibleItemPosition()

        if (loading) {
          // Growth of the item count past the last recorded total ends the pending load.
          if (totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
          }
        }

        // Example: 20 items, 5 visible, first visible 13 gives 15 <= 15, so a load starts; a
        // nonzero scroll state skips callbacks that arrive while the list is idle.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + VISIBLE_THRESHOLD
          && lastScrollState > 0
        ) {
          // End has been reached
          DoshLogger.i("Loading more charities...")
          loading = true
          loader?.invoke()
        }
      }
    })
  }

  /**
   * Clears the totals so the next nonzero item count counts as a finished load; loading keeps its
   * value.
   */
  fun reset() {
    previousTotal = 0
    totalItemCount = 0
  }

  fun setLoader(loader: (() -> Unit)?) {
    this.loader = loader
    reset()
  }

  /**
   * Clears loading directly, so the next qualifying scroll can load even if the item count did not
   * grow.
   */
  fun loadFinished() {
    loading = false
    totalItemCount = this.adapter?.itemCount ?: 0
  }
}
