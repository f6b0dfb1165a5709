/*
 * Shows a content feed header as a fixed navigation bar with a back button, a title or a
 * title-and-subtitle block, and an optional right item. createView must run before doBind, because
 * doBind and its helpers use the lateinit navigationBarLayout created there. Each bind stops the
 * collapsing toolbar from scrolling, resets the bar, then adds the title and right-item views.
 * Taps on the subtitle or the right item pass their UrlAction to actionListener, while the back
 * icon calls the activity's onBackPressed.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setDynamicColorContrast
import com.solsaren.poweredby.ui.common.extensions.setImageBase64
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.utils.SystemUiHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import dosh.core.model.DynamicThemeColor
import dosh.core.model.UrlAction
import dosh.core.model.feed.ContentFeedScreen

class ContentHeaderTitleView(
    private val programName: String?,
    private val actionListener: (UrlAction) -> Unit
) : ContentFeedHeaderWrapper<ContentFeedScreen.Header.TitleView>() {

    /**
     * Set only in createView; reading it before createView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationBarLayout: NavigationBarLayout

    override fun createView(activity: Activity, topView: FrameLayout, systemUiHelper: SystemUiHelper?): View {
        navigationBarLayout = NavigationBarLayout(activity)
        return navigationBarLayout
    }

    override fun showRoundCorners() = false

    override fun doBind(header: ContentFeedScreen.Header.TitleView, activity: Activity, appBarLayout: AppBarLayout, collapsingToolbarLayout: CollapsingToolbarLayout, topView: FrameLayout) {

        val collapsingToolbarParams = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // Clearing every scroll flag keeps the collapsing toolbar fixed in place instead of
        // scrolling or collapsing with the feed content.
        collapsingToolbarParams.scrollFlags = 0

        // Runs before any icon, listener or child view is added in this bind, so the additions
        // below start from the bar's reset state.
        navigationBarLayout.reset()
        navigationBarLayout.setLeftIconRes(R.drawable.dosh_nav_back_button)
        navigationBarLayout.setLeftContainerClickListener {
            activity.onBackPressed()
        }
        setupTitle(header.title, header.titleView)
        // When rightItem is null, nothing is placed in the right section.
        header.rightItem?.let { setupRightItem(it) }
    }

    private fun setupTitle(
        title: String?,
        titleView: ContentFeedScreen.NavBarTitleView?
    ) {
        // The plain title argument is used only in the else branch, which covers a null titleView;
        // a null title there becomes an empty string.
        when (titleView) {
            is ContentFeedScreen.NavBarTitleView.Title -> {
                navigationBarLayout.setTitle(determineTitle(titleView))
            }
            is ContentFeedScreen.NavBarTitleView.Subtitle -> {
                // The middle container supplies the parent for inflation, but attachToRoot is
                // false, so the view is attached only by the addView call below with MIDDLE
                // section params.
                val root = LayoutInflater.from(navigationBarLayout.context).inflate(R.layout.dosh_content_feed_header_title_view_subtitle, navigationBarLayout.findViewById<FrameLayout>(R.id.middleContainer), false)
                val lp = NavigationBarLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    section = NavigationBarLayout.Section.MIDDLE
                }
                navigationBarLayout.addView(root, lp)

                // The subtitle text and the icon share this listener. A null subtitleAction makes
                // both taps do nothing.
                val clickListener = View.OnClickListener {
                    titleView.subtitleAction?.also(actionListener)
                }
                with(root.findViewById<TextView>(R.id.titleTV)) {
                    text = titleView.title
                }
                with(root.findViewById<TextView>(R.id.subtitleTV)) {
                    text = determineSubtitle(titleView)
                    setOnClickListener(clickListener)
                }
                // The icon is made visible and clickable only when present; otherwise it is set to
                // gone so it takes no space.
                val subtitleRightIcon = titleView.subtitleRightIcon
                if (subtitleRightIcon != null) {
                    with(root.findViewById<ImageView>(R.id.subtitleIcon)) {
                        visible()
                        setImageBase64(subtitleRightIcon)
                        setOnClickListener(clickListener)
                    }
                } else {
                    root.findViewById<ImageView>(R.id.subtitleIcon).gone()
                }
            }
            else -> {
                navigationBarLayout.setTitle(title ?: "")
            }
        }
    }

    /**
     * Example: with useProgramNameForSubtitle true and a null programName, the result is an empty
     * string; with the flag false, dynamicSubtitle is used, and a null value also falls back to an
     * empty string.
     */
    private fun determineSubtitle(titleView: ContentFeedScreen.NavBarTitleView.Subtitle) =
        (if (titleView.useProgramNameForSubtitle) programName else titleView.dynamicSubtitle) ?: ""

    /**
     * Same rule as determineSubtitle: programName or dynamicTitle, with an empty string when the
     * chosen value is null.
     */
    private fun determineTitle(titleView: ContentFeedScreen.NavBarTitleView.Title) =
        (if (titleView.useProgramNameForTitle) programName else titleView.dynamicTitle) ?: ""

    private fun setupRightItem(
        rightItem: ContentFeedScreen.NavBarItem
    ) {
        // Both branches share these params, which place the inflated item in the bar's RIGHT
        // section.
        val lp = NavigationBarLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            section = NavigationBarLayout.Section.RIGHT
        }
        when (rightItem) {
            is ContentFeedScreen.NavBarItem.Icon -> {
                val root = LayoutInflater.from(navigationBarLayout.context).inflate(
                    R.layout.dosh_content_feed_header_title_view_right_icon,
                    navigationBarLayout.findViewById<FrameLayout>(R.id.rightContainer),
                    false
                )
                with(root.findViewById<ImageView>(R.id.icon)) {
                    // The accessibilityTitle becomes the content description that screen readers
                    // announce for the icon.
                    contentDescription = (rightItem as? ContentFeedScreen.NavBarItem.Icon)?.accessibilityTitle
                    setImageBase64(rightItem.icon)
                }
                val badge = root.findViewById<AppCompatTextView>(R.id.badge)
                // A null or empty badge hides the badge view. Otherwise the badge is shown,
                // colored through setDynamicColorContrast, and filled with the badge text.
                if (rightItem.badge.isNullOrEmpty()) {
                    badge.gone()
                } else {
                    badge.visible()

                    val badgeColor = DynamicThemeColor(R.color.dosh_core_interactive, 0f)
                    badge.setDynamicColorContrast(badgeColor)
                    badge.text = rightItem.badge
                }
                // The whole inflated root is the tap target; a null action makes the tap do
                // nothing.
                root.setOnClickListener {
                    (rightItem as? ContentFeedScreen.NavBarItem.Icon)?.action?.also(actionListener)
                }
                navigationBarLayout.addView(root, lp)
            }
            is ContentFeedScreen.NavBarItem.Text -> {
                val root = LayoutInflater.from(navigationBarLayout.context).inflate(
                    R.layout.dosh_content_feed_header_title_view_right_text,
                    navigationBarLayout.findViewById<FrameLayout>(R.id.rightContainer),
                    false
                )
                with(root.findViewById<TextView>(R.id.text)) {
                    text = rightItem.title
                }
                val badge = root.findViewById<AppCompatTextView>(R.id.badge)
                // Same badge rule as the icon branch: hidden when null or empty, otherwise shown
                // and colored with its text set.
                if (rightItem.badge.isNullOrEmpty()) {
                    badge.gone()
                } else {
                    badge.visible()

                    val badgeColor = DynamicThemeColor(R.color.dosh_core_interactive, 0f)
                    badge.setDynamicColorContrast(badgeColor)
                    badge.text = rightItem.badge
                }

                // Tapping anywhere on the text item forwards its action, if one is set.
                root.setOnClickListener {
                    (rightItem as? ContentFeedScreen.NavBarItem.Text)?.action?.also(actionListener)
                }
                navigationBarLayout.addView(root, lp)
            }
        }
    }

    /**
     * Returns the wrapper's own view as the one that receives top insets.
     */
    override fun viewForTopInsets(): View {
        return view
    }
}
