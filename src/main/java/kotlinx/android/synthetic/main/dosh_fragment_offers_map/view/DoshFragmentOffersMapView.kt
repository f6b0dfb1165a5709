// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_fragment_offers_map that the code reaches by id, as properties of a View.
package kotlinx.android.synthetic.main.dosh_fragment_offers_map.view

import android.view.View
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.NavigationBarLayout

/**
 * Looks up the offers map navigation bar from any containing view, so it works on a freshly
 * inflated root before the fragment's requireView() would succeed; internal keeps it
 * module-private.
 */
internal val View.navBarLayout: NavigationBarLayout get() = ViewCompat.requireViewById(this, R.id.navBarLayout)
