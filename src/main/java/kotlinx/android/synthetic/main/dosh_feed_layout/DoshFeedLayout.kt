// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_feed_layout that the code reaches by id, as properties of a Fragment.
package kotlinx.android.synthetic.main.dosh_feed_layout

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.EndLessRecyclerView

/**
 * These are the same id lookups as the View versions, but rooted at requireView(). That throws
 * IllegalStateException while the fragment has no view, so they work only between onCreateView
 * returning and onDestroyView. Inside onCreateView itself, look up through the inflated root
 * instead.
 */
internal val Fragment.endlessRecyclerView: EndLessRecyclerView get() = ViewCompat.requireViewById(requireView(), R.id.endlessRecyclerView)
val Fragment.errorEmptyLoadingLayout: ConstraintLayout get() = ViewCompat.requireViewById(requireView(), R.id.errorEmptyLoadingLayout)
val Fragment.feedRootView: FrameLayout get() = ViewCompat.requireViewById(requireView(), R.id.feedRootView)
/**
 * Each access repeats the tree walk, so keep the result in a local when using it several times.
 */
val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = ViewCompat.requireViewById(requireView(), R.id.swipeRefreshLayout)
