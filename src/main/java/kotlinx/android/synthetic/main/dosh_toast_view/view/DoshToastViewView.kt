// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_toast_view that the code reaches by id, as properties of a View.
package kotlinx.android.synthetic.main.dosh_toast_view.view

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R

/**
 * Looks up the toast's card, title and body on an inflated toast view; each access walks the
 * hierarchy again, and a missing id throws IllegalArgumentException.
 */
val View.rootCard: CardView get() = ViewCompat.requireViewById(this, R.id.rootCard)
/**
 * Other synthetic view packages declare the same title property, so importing two of them into one
 * file makes unqualified calls ambiguous; import one or use an alias.
 */
val View.title: TextView get() = ViewCompat.requireViewById(this, R.id.title)
val View.toastBody: TextView get() = ViewCompat.requireViewById(this, R.id.toastBody)
