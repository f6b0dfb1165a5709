// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_fragment_educational_alert that the code reaches by id, as properties of a Fragment.
package kotlinx.android.synthetic.main.dosh_fragment_educational_alert

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.BouncingDotsView

/**
 * Looks up the educational alert screen's views from the fragment: loading dots, card and list
 * containers, two ViewPagers and the navigation bar's action texts. Every getter calls
 * requireView(), so it throws IllegalStateException outside the fragment's view lifetime, and
 * requireViewById throws IllegalArgumentException when the id is not in the current tree. Nothing
 * is cached: each access walks the tree again, and if an id occurs more than once, the first match
 * of that walk is returned.
 */
val Fragment.additionalInfoText: TextView get() = ViewCompat.requireViewById(requireView(), R.id.additionalInfoText)
val Fragment.additionalInfoTextOnPage: TextView get() = ViewCompat.requireViewById(requireView(), R.id.additionalInfoTextOnPage)
val Fragment.alertLoadingLoadingDots: BouncingDotsView get() = ViewCompat.requireViewById(requireView(), R.id.alertLoadingLoadingDots)
val Fragment.cardContent: LinearLayout get() = ViewCompat.requireViewById(requireView(), R.id.cardContent)
val Fragment.cardListContainer: LinearLayout get() = ViewCompat.requireViewById(requireView(), R.id.cardListContainer)
val Fragment.contentPager: ViewPager get() = ViewCompat.requireViewById(requireView(), R.id.contentPager)
val Fragment.descriptionPager: ViewPager get() = ViewCompat.requireViewById(requireView(), R.id.descriptionPager)
val Fragment.listContent: RecyclerView get() = ViewCompat.requireViewById(requireView(), R.id.listContent)
val Fragment.listPrimaryBtn: Button get() = ViewCompat.requireViewById(requireView(), R.id.listPrimaryBtn)
val Fragment.listSubTitle: TextView get() = ViewCompat.requireViewById(requireView(), R.id.listSubTitle)
val Fragment.listTitle: TextView get() = ViewCompat.requireViewById(requireView(), R.id.listTitle)
val Fragment.navBarLeftActionText: TextView get() = ViewCompat.requireViewById(requireView(), R.id.navBarLeftActionText)
val Fragment.navBarRightActionText: TextView get() = ViewCompat.requireViewById(requireView(), R.id.navBarRightActionText)
val Fragment.txtTitle: TextView get() = ViewCompat.requireViewById(requireView(), R.id.txtTitle)
