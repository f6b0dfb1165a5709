// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_feed_section_item_setting that the code reaches by id, as properties of a View.
package kotlinx.android.synthetic.main.dosh_feed_section_item_setting.view

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R

/**
 * Looks up the setting row's subtitle and title on an inflated item; requireViewById throws
 * IllegalArgumentException if the item lacks either id.
 */
val View.subtitle: TextView get() = ViewCompat.requireViewById(this, R.id.subtitle)
val View.title: TextView get() = ViewCompat.requireViewById(this, R.id.title)
