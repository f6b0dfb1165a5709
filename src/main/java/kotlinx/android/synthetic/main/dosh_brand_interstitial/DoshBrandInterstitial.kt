// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_brand_interstitial that the code reaches by id, as properties of a Fragment.
package kotlinx.android.synthetic.main.dosh_brand_interstitial

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.NavigationBarLayout

/**
 * requireView throws IllegalStateException when the fragment has no view, so these getters work
 * only after onCreateView has returned a view and before onDestroyView.
 */
val Fragment.backButton: ImageView get() = ViewCompat.requireViewById(requireView(), R.id.backButton)
val Fragment.confirmButton: Button get() = ViewCompat.requireViewById(requireView(), R.id.confirmButton)
val Fragment.constraintLayout: ConstraintLayout get() = ViewCompat.requireViewById(requireView(), R.id.constraintLayout)
val Fragment.contentPrefix: TextView get() = ViewCompat.requireViewById(requireView(), R.id.contentPrefix)
val Fragment.contentSuffix: TextView get() = ViewCompat.requireViewById(requireView(), R.id.contentSuffix)
/**
 * internal keeps this getter visible only inside the module that compiles this file.
 */
internal val Fragment.leftLogo: DoshLogoImageView get() = ViewCompat.requireViewById(requireView(), R.id.leftLogo)
internal val Fragment.navBarLayout: NavigationBarLayout get() = ViewCompat.requireViewById(requireView(), R.id.navBarLayout)
val Fragment.headerArrow: ImageView get() = ViewCompat.requireViewById(requireView(), R.id.headerArrow)
internal val Fragment.rightLogo: DoshLogoImageView get() = ViewCompat.requireViewById(requireView(), R.id.rightLogo)
/**
 * Each read searches the fragment's current view, so after the view is recreated, read the getter
 * again instead of keeping an older result.
 */
val Fragment.rulesContainer: LinearLayout get() = ViewCompat.requireViewById(requireView(), R.id.rulesContainer)
val Fragment.termsOfService: TextView get() = ViewCompat.requireViewById(requireView(), R.id.termsOfService)
/**
 * If the layout lacks the titleTV id, requireViewById raises IllegalArgumentException instead of
 * returning null.
 */
val Fragment.titleTV: TextView get() = ViewCompat.requireViewById(requireView(), R.id.titleTV)
