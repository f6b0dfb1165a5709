// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_action_card that the code reaches by id, as properties of a View.
package kotlinx.android.synthetic.main.dosh_action_card.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R

/**
 * Each getter repeats the requireViewById lookup on every read and caches nothing. It throws
 * IllegalArgumentException when no view with that id lies under the receiver.
 */
val View.actionCardContainer: ConstraintLayout get() = ViewCompat.requireViewById(this, R.id.actionCardContainer)
/**
 * The search covers the receiver and its descendants, so body resolves only when called on the
 * card root or a view that contains it.
 */
val View.body: TextView get() = ViewCompat.requireViewById(this, R.id.body)
val View.primaryActionButton: Button get() = ViewCompat.requireViewById(this, R.id.primaryActionButton)
val View.secondaryActionButton: Button get() = ViewCompat.requireViewById(this, R.id.secondaryActionButton)
val View.title: TextView get() = ViewCompat.requireViewById(this, R.id.title)
val View.titleIcon: ImageView get() = ViewCompat.requireViewById(this, R.id.titleIcon)
