// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_content_feed_header_banner that the code reaches by id, as properties of a View.
package kotlinx.android.synthetic.main.dosh_content_feed_header_banner.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.NavigationBarLayout

/**
 * Each property walks the receiver's view hierarchy again on every access, and nothing is cached;
 * requireViewById throws IllegalArgumentException when no descendant has the id, so a mismatched
 * layout fails at the access instead of producing a null.
 */
val View.detail: TextView get() = ViewCompat.requireViewById(this, R.id.detail)
val View.headerImage: ImageView get() = ViewCompat.requireViewById(this, R.id.headerImage)
/**
 * internal limits this lookup to its own module, while the other three are public.
 */
internal val View.navBar: NavigationBarLayout get() = ViewCompat.requireViewById(this, R.id.navBar)
val View.title: TextView get() = ViewCompat.requireViewById(this, R.id.title)
