/*
 * Applies styling to an inflated feed layout. It shows the nav bar separator, tinted with its
 * resolved color, when that color differs from the primary color. It also passes the logo and
 * avatar shapes from uiOptions to the loader. Call configure once the layout exists.
 */
package com.solsaren.poweredby.ui

import android.view.View
import com.solsaren.poweredby.R
import com.solsaren.poweredby.checklist.ThemeChecker
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader

internal class PoweredByThemeHelper(
        private val uiOptions: PoweredByUiOptions? = null,
        private val loader: LogoImageLoader = LogoImageLoader) {

  fun configure(view: View,
                colorResolver: ThemeChecker.ColorResolver = ThemeChecker.ColorResolver(view.context)) {
    // Show the separator only when its color differs from the primary color
    colorResolver.findColorFor(R.color.dosh_core_navigation_bar_separator).also { navBarSeparatorColor ->
      if (navBarSeparatorColor != colorResolver.findColorFor(R.color.dosh_core_primary_default)) {

        val navBarSeparator = view.findViewById<View>(R.id.feedToolbarSeparator)
        navBarSeparator?.visibility = View.VISIBLE
        navBarSeparator?.setBackgroundColor(navBarSeparatorColor)
      }
    }

    // A null uiOptions or a null style leaves the loader's current container style untouched.
    uiOptions?.logoStyle?.let {
      loader.setLogoContainerStyle(it.toContainerStyle())
    }
    uiOptions?.avatarStyle?.let {
      loader.setAvatarContainerStyle(it.toContainerStyle())
    }

  }

  private fun DoshLogoStyle.toContainerStyle(): LogoImageLoader.LogoContainerStyle {
    // Each logo style maps to the container style of the same name; because the when is
    // exhaustive, adding a new enum constant stops compilation until it is mapped here.
    return when (this) {
      DoshLogoStyle.CIRCLE -> LogoImageLoader.LogoContainerStyle.CIRCLE
      DoshLogoStyle.RECTANGLE -> LogoImageLoader.LogoContainerStyle.RECTANGLE
    }
  }


}
