package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import com.solsaren.poweredby.utils.SystemUiHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.utils.noOp

/**
 * ContentFeedHeader native wrapper
 * Will provide the appropriate ui and actions to be associated with a ContentFeedHeader
 * model type.
 */
abstract class ContentFeedHeaderWrapper<T : ContentFeedScreen.Header> {

  companion object {
    /**
     * Zero means no AppBarLayout scroll flag is set, so the collapsing toolbar does not scroll
     * with content.
     */
    const val SCROLL_FLAG_DISABLE_SCROLL = 0
  }

  /**
   * The view associated with this header type
   */
  protected lateinit var view: View

  /**
   * Create the view for the header type
   *
   * @param activity
   * @param topView
   * @param systemUiHelper
   * @return The view for the header type
   */
  abstract fun createView(activity: Activity, topView: FrameLayout, systemUiHelper: SystemUiHelper?): View

  /**
   * Should set round corners
   *
   * @return set round corners.
   */
  abstract fun showRoundCorners(): Boolean

  /**
   * @return The reserved height
   */
  fun getReservedHeight(): Int =
    view.height + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

  /**
   * Add the view to the collapsing toolbar and keep a reference to it
   */
  fun create(
    activity: Activity,
    collapsingToolbarLayout: CollapsingToolbarLayout,
    topView: FrameLayout,
    systemUiHelper: SystemUiHelper? = null
  ) {
    // create must run before bind, getReservedHeight or viewForTopInsets; view is lateinit, and
    // reading it earlier throws UninitializedPropertyAccessException.
    view = createView(activity, topView, systemUiHelper)
    collapsingToolbarLayout.addView(view)
  }

  /**
   * Method to call to bind the header of the appropriate type
   * Cast to the type and call abstract method with the specified model type
   *
   * @param header the specific data for the header type
   * @param activity
   * @param appBarLayout
   * @param collapsingToolbarLayout
   */
  fun bind(
    header: ContentFeedScreen.Header,
    activity: Activity,
    appBarLayout: AppBarLayout,
    collapsingToolbarLayout: CollapsingToolbarLayout,
    topView: FrameLayout,
  ) {
    // A header of another type than this subclass' model is ignored
    try {
      // T is erased, so this cast does not check the subclass type itself. A mismatched header
      // fails where doBind receives it, and any other ClassCastException raised inside doBind is
      // swallowed the same way.
      @Suppress("UNCHECKED_CAST")
      doBind(
        header = header as T,
        activity = activity,
        appBarLayout = appBarLayout,
        collapsingToolbarLayout = collapsingToolbarLayout,
        topView = topView,
      )
    } catch (e: ClassCastException) {
      // The header is left unbound and no error is reported.
      noOp()
    }
  }

  /**
   * Hook to remove the current view; does nothing by default
   */
  open fun clear(
    appBarLayout: AppBarLayout,
    collapsingToolbarLayout: CollapsingToolbarLayout,
    topView: FrameLayout,
  ) { }

  /**
   * Perform the bind for the particular type of header
   */
  abstract fun doBind(
    header: T,
    activity: Activity,
    appBarLayout: AppBarLayout,
    collapsingToolbarLayout: CollapsingToolbarLayout,
    topView: FrameLayout,
  )

  /**
   * Returns the view that the top window insets apply to.
   */
  abstract fun viewForTopInsets(): View

  /**
   * By default the insets are ignored; subclasses override this to react to them.
   */
  open fun onInsetsSet(insets: WindowInsets) {
    noOp()
  }
}
