// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the views
// of layout dosh_business_information_view that the code reaches by id, as properties of a View.
package kotlinx.android.synthetic.main.dosh_business_information_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.ExpandableHeader
import com.solsaren.poweredby.ui.common.HoursOfOperationView

/**
 * Each getter searches the receiver and its descendants on every read and throws
 * IllegalArgumentException if the id is absent.
 */
val View.cashBackIcon: ImageView get() = ViewCompat.requireViewById(this, R.id.cashBackIcon)
val View.cashBackLabel: TextView get() = ViewCompat.requireViewById(this, R.id.cashBackLabel)
val View.cashBackPercent: TextView get() = ViewCompat.requireViewById(this, R.id.cashBackPercent)
/**
 * internal limits this getter to the module that compiles this file, unlike its public neighbours.
 */
internal val View.hoursOfOperationHeader: ExpandableHeader get() = ViewCompat.requireViewById(this, R.id.hoursOfOperationHeader)
/**
 * The cast to HoursOfOperationView happens where the value is used, so a different view class
 * under this id fails there with ClassCastException.
 */
val View.hoursOfOperationView: HoursOfOperationView get() = ViewCompat.requireViewById(this, R.id.hoursOfOperationView)
val View.phoneNumber: TextView get() = ViewCompat.requireViewById(this, R.id.phoneNumber)
val View.streetAddress: TextView get() = ViewCompat.requireViewById(this, R.id.streetAddress)
/**
 * Returns the RecyclerView itself; nothing here sets its adapter or layout manager, so that is
 * left to the caller.
 */
val View.supportedCardsRecyclerView: RecyclerView get() = ViewCompat.requireViewById(this, R.id.supportedCardsRecyclerView)
