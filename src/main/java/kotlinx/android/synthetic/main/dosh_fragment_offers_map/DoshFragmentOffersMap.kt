// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_fragment_offers_map that the code reaches by id, as properties of a Fragment.
package kotlinx.android.synthetic.main.dosh_fragment_offers_map

import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.NavigationBarLayout

/**
 * Looks up the offers map screen's views from the fragment: the location enable button and its
 * overlay, the navigation bar, the no-results text and the search button. Each getter throws
 * IllegalStateException without a fragment view and IllegalArgumentException when the id is
 * absent.
 */
val Fragment.location_enable_btn: Button get() = ViewCompat.requireViewById(requireView(), R.id.location_enable_btn)
val Fragment.location_enable_overlay: FrameLayout get() = ViewCompat.requireViewById(requireView(), R.id.location_enable_overlay)
/**
 * The same id is also reachable from any View through the internal navBarLayout of the view
 * package, which needs no fragment view.
 */
internal val Fragment.navBarLayout: NavigationBarLayout get() = ViewCompat.requireViewById(requireView(), R.id.navBarLayout)
val Fragment.noResults: TextView get() = ViewCompat.requireViewById(requireView(), R.id.noResults)
val Fragment.searchButton: TextView get() = ViewCompat.requireViewById(requireView(), R.id.searchButton)
