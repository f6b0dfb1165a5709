/*
 * Fills a table with one row per opening-hours entry by inflating a row layout and setting its day
 * and hours texts; entries flagged bold get markOtBold on both cells.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableLayout
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.brand.participating.locations.LocationHoursUiModel
import com.solsaren.poweredby.ui.common.extensions.markOtBold

class HoursOfOperationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : TableLayout(context, attrs) {

    private var isInitialized = false

    fun bind(hours : List<LocationHoursUiModel>) {
        // Only the first call builds rows, and every later call returns at once, even with a
        // different list. An empty first list adds no rows but still locks the view.
        if (isInitialized) {
            return
        }
        isInitialized = true

        val inflater = LayoutInflater.from(context)
        hours.forEach {
            val views = inflater.inflate(R.layout.dosh_hours_of_operation_row, this, false)
            views.findViewById<TextView>(R.id.day).run {
                text = it.day
                if( it.bold ) markOtBold()
            }
            views.findViewById<TextView>(R.id.hours).run {
                text = it.hours
                if( it.bold ) markOtBold()
            }
            addView(views)
        }
    }

}
