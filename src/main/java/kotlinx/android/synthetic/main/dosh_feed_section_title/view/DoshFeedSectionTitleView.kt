// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_feed_section_title that the code reaches by id, as properties of a View.
package kotlinx.android.synthetic.main.dosh_feed_section_title.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedSectionPillView

/**
 * Looks up the section title row's views on an inflated row; each access is a fresh hierarchy walk
 * that throws IllegalArgumentException on a missing id.
 */
val View.actionButton: TextView get() = ViewCompat.requireViewById(this, R.id.actionButton)
val View.description: TextView get() = ViewCompat.requireViewById(this, R.id.description)
/**
 * The generic result is cast to ContentFeedSectionPillView at this access, so a different view
 * class under this id throws ClassCastException here.
 */
val View.pill: ContentFeedSectionPillView get() = ViewCompat.requireViewById(this, R.id.pill)
val View.title: TextView get() = ViewCompat.requireViewById(this, R.id.title)
val View.titleIcon: ImageView get() = ViewCompat.requireViewById(this, R.id.titleIcon)
