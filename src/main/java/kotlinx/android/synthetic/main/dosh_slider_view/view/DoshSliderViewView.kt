// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_slider_view that the code reaches by id, as properties of a View.
package kotlinx.android.synthetic.main.dosh_slider_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R

/**
 * Looks up the slider's indicator image and text on an inflated slider view; each access walks the
 * hierarchy again and throws IllegalArgumentException if the id is absent.
 */
val View.sliderIndicator: ImageView get() = ViewCompat.requireViewById(this, R.id.sliderIndicator)
val View.txtText: TextView get() = ViewCompat.requireViewById(this, R.id.txtText)
