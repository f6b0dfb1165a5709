/*
 * Passes the view model factory to ContentFeedFragment and picks the logo header layout from the
 * host's header style option.
 */
package com.solsaren.poweredby.ui.feed.contentfeed

import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.DoshBrandDetailsHeaderStyle
import com.solsaren.poweredby.ui.PoweredByUiOptions

/**
 * The content feed of the SDK: brand headers follow the host's PoweredByUiOptions.
 */
class PoweredByContentFeedFragment(
    viewModelFactory: ViewModelProvider.Factory,
    private val uiOptions: PoweredByUiOptions
) : ContentFeedFragment(viewModelFactory) {

    /**
     * Read on every access, so it follows uiOptions; the when is exhaustive over both styles, so a
     * new style will not compile until it gets a layout.
     */
    override val logoHeaderLayoutRes: Int
        get() = when (uiOptions.brandDetailsHeaderStyle) {
            DoshBrandDetailsHeaderStyle.DIAGONAL -> R.layout.dosh_content_feed_header_logo_diagonal
            DoshBrandDetailsHeaderStyle.STATIC -> R.layout.dosh_content_feed_header_logo_banner_static
        }
}
