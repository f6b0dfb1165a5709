// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_boost_toggle whose classes are the UI kit's own (DoshSegmentedController,
// BoostExpiration), as properties of a View.
package kotlinx.android.synthetic.main.dosh_boost_toggle.view

import android.view.View
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.boost.BoostExpiration
import com.solsaren.poweredby.ui.common.DoshSegmentedController

val View.segmentedController: DoshSegmentedController get() = ViewCompat.requireViewById(this, R.id.segmentedController)
val View.boostExpiration: BoostExpiration get() = ViewCompat.requireViewById(this, R.id.boostExpiration)
