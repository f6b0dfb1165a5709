/*
 * Builds a fixed header that is only a NavigationBarLayout with a back icon and the model's title.
 * The rounded-corner choice comes from the constructor, and the whole view is used for top insets.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.utils.SystemUiHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import dosh.core.model.feed.ContentFeedScreen

/**
 * roundedCorners has no effect on layout here; it is only returned by showRoundCorners.
 */
class ContentFeedHeaderBasic(private val roundedCorners: Boolean) :
  ContentFeedHeaderWrapper<ContentFeedScreen.Header.Basic>() {

  override fun createView(activity: Activity, topView: FrameLayout, systemUiHelper: SystemUiHelper?): View {
    return NavigationBarLayout(activity)
  }

  override fun doBind(
    header: ContentFeedScreen.Header.Basic,
    activity: Activity,
    appBarLayout: AppBarLayout,
    collapsingToolbarLayout: CollapsingToolbarLayout,
    topView: FrameLayout
  ) {
    // Disable AppBar scroll so that it is fixed
    val params = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
    params.scrollFlags = SCROLL_FLAG_DISABLE_SCROLL

    (view as? NavigationBarLayout)?.also { navBar ->
      navBar.setLeftIconRes(R.drawable.dosh_nav_back_button)
      // A null title becomes an empty string, which clears any title set by an earlier bind.
      navBar.setTitle(header.title.orEmpty())
      // Tapping the left container runs the activity's back handling.
      navBar.setLeftContainerClickListener {
        activity.onBackPressed()
      }
    }
  }

  override fun showRoundCorners(): Boolean = roundedCorners

  override fun viewForTopInsets(): View {
    // Unlike the banner, the entire navigation bar is the view that receives top insets.
    return view
  }
}
