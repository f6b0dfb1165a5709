// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_offer_categories that the code reaches by id, as properties of a View.
package kotlinx.android.synthetic.main.dosh_offer_categories.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R

val View.categoriesGrid: RecyclerView get() = ViewCompat.requireViewById(this, R.id.categoriesGrid)
