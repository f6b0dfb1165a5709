/*
 * Builds a content feed header from an inflated layout that shows an optional image under a color
 * filter, a title, an optional detail line and a back button in a nav bar. createView inflates the
 * layout, the base class's create() adds it to the collapsing toolbar, and doBind then fills it
 * from a Banner model and pins the toolbar. The nav bar is the view reported for top insets, and
 * corners are never rounded.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setTextOrGone
import com.solsaren.poweredby.utils.SystemUiHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import dosh.core.model.feed.ContentFeedScreen
import kotlinx.android.synthetic.main.dosh_content_feed_header_banner.view.*

class ContentFeedHeaderBanner : ContentFeedHeaderWrapper<ContentFeedScreen.Header.Banner>() {
  override fun createView(activity: Activity, topView: FrameLayout, systemUiHelper: SystemUiHelper?): View {
    // Inflated with a null root, so the view has no parent yet; create() in the base class
    // attaches it with addView.
    return LayoutInflater.from(activity).inflate(R.layout.dosh_content_feed_header_banner, null)
  }

  override fun doBind(
    header: ContentFeedScreen.Header.Banner,
    activity: Activity,
    appBarLayout: AppBarLayout,
    collapsingToolbarLayout: CollapsingToolbarLayout,
    topView: FrameLayout
  ) {
    // disable scroll
    val params = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
    // Zero sets no scroll flags, so AppBarLayout keeps the collapsing toolbar fixed instead of
    // scrolling or collapsing with the content.
    params.scrollFlags = SCROLL_FLAG_DISABLE_SCROLL

    // With no image, the image view is left untouched and gets no filter.
    header.image?.also { image ->
      Glide.with(view.headerImage)
        .load(image.url)
        .apply(RequestOptions().setScaleMode(image.scalingMode))
        .into(view.headerImage)

      // The filter is set on the ImageView itself, so it also applies to whatever Glide loads into
      // it later.
      view.headerImage.setColorFilter(ContextCompat.getColor(activity, R.color.dosh_black_50))
    }

    view.title.text = header.title
    view.detail.setTextOrGone(header.detail)

    // The back action goes through the activity's normal back handling.
    view.navBar.setLeftContainerClickListener {
      activity.onBackPressed()
    }
  }

  override fun viewForTopInsets(): View {
    return view.navBar
  }

  override fun showRoundCorners(): Boolean = false
}
