// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_boost_toggle that the code reaches by id, as properties of a View.
package kotlinx.android.synthetic.main.dosh_boost_toggle.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.boost.BoostExpiration
import com.solsaren.poweredby.ui.common.DoshSegmentedController

/**
 * requireViewById is generic, so the declared type is only checked where the value is used; a view
 * of another class under this id fails there with ClassCastException.
 */
val View.boostExpiration: BoostExpiration get() = ViewCompat.requireViewById(this, R.id.boostExpiration)
val View.cashbackValue: TextView get() = ViewCompat.requireViewById(this, R.id.cashbackValue)
val View.finalCashbackLabel: TextView get() = ViewCompat.requireViewById(this, R.id.finalCashbackLabel)
val View.leftTab: TextView get() = ViewCompat.requireViewById(this, R.id.leftTab)
val View.rightTab: TextView get() = ViewCompat.requireViewById(this, R.id.rightTab)
/**
 * Typed as plain View, so callers get only View members from it.
 */
val View.rippleBackground: View get() = ViewCompat.requireViewById(this, R.id.rippleBackground)
/**
 * Like every getter here, the lookup runs again on each access; keep the result in a local when it
 * is used several times.
 */
val View.segmentedController: DoshSegmentedController get() = ViewCompat.requireViewById(this, R.id.segmentedController)
val View.switchContainer: FrameLayout get() = ViewCompat.requireViewById(this, R.id.switchContainer)
val View.tapToBoostLabel: TextView get() = ViewCompat.requireViewById(this, R.id.tapToBoostLabel)
