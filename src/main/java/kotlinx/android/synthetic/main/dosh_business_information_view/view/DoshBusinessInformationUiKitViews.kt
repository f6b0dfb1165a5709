// Stands in for the Kotlin Android Extensions plugin, which current Kotlin no longer has: the view
// of layout dosh_business_information_view whose class is the UI kit's own (HoursOfOperationView),
// as a property of a View.
package kotlinx.android.synthetic.main.dosh_business_information_view.view

import android.view.View
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.HoursOfOperationView

val View.hoursOfOperationView: HoursOfOperationView get() = ViewCompat.requireViewById(this, R.id.hoursOfOperationView)
