/*
 * Text view that shows the time left until a boost expires, as one whole unit such as "3d", "5h"
 * or "12m". Below one minute it shows a "now" string, and at or past zero it shows an expired
 * string in red. updateExpiration measures the remaining milliseconds against DateTimeProvider and
 * renders them. When the mode allows, it also starts a CountDownTimer that re-renders on each
 * tick. The single timer field is cancelled before a new timer starts and when the view is
 * detached from the window.
 */
package com.solsaren.poweredby.ui.boost

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.solsaren.poweredby.DoshResourcesCompat
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.sp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible

import dosh.core.utils.DateTimeProvider

import org.joda.time.DateTime
import org.joda.time.Period

class BoostExpiration : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Holds only the latest timer, replaced by each updateExpiration call that auto-updates.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.dosh_boost_calendar, 0, 0, 0)
        compoundDrawablePadding = 5.dp
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        includeFontPadding = false
        gravity = Gravity.CENTER_VERTICAL
        setLineSpacing(3.sp.toFloat(), 1f)

        // If loading the bundled bold font throws, the view falls back to the default typeface.
        typeface = try {
            DoshResourcesCompat.getFont(context, R.font.dosh_font_bold)
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
        // Starting color only; every render in internalUpdateExpiration sets the color again.
        setTextColor(ContextCompat.getColor(context, R.color.dosh_red))
    }

    /**
     * A property initializer does not run the setter, so init applies the same calendar drawable
     * directly. Later assignments swap the left drawable.
     */
    @DrawableRes
    var calendarResId = R.drawable.dosh_boost_calendar
        set(value) {
            field = value
            setCompoundDrawablesWithIntrinsicBounds(value, 0, 0, 0)
        }

    /**
     *  Set expiration time
     *  by default this will update every minute so you should not rely on it for super accuracy
     */
    fun updateExpiration(
        expirationDateTime: DateTime?,
        boostExpirationMode: BoostExpirationMode = BoostExpirationMode()
    ) {

        // Cancelling first stops an older timer from overwriting the new text. It also means a
        // null date leaves no timer running.
        countDownTimer?.cancel()

        if (expirationDateTime == null) {
            gone()
            return
        }

        // This is zero or negative when the expiration has already passed; the render then shows
        // the expired text.
        val expirationTime = expirationDateTime.millis - DateTimeProvider.currentDateTime.millis

        // Without autoUpdate the text is set once and is not refreshed afterwards.
        if (boostExpirationMode.autoUpdate) {
            val countDownTimer = object : CountDownTimer(expirationTime, boostExpirationMode.updateInterval) {

                override fun onTick(millisUntilFinished: Long) {
                    internalUpdateExpiration(millisUntilFinished)
                }

                override fun onFinish() {
                    internalUpdateExpiration(0)
                }
            }

            countDownTimer.start()
            this.countDownTimer = countDownTimer
        }

        // Renders at once, so the text is correct before the timer's first callback arrives.
        internalUpdateExpiration(expirationTime)
    }

    /**
     * Ensure any active count down timer is stopped
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }

    /**
     * Each unit is truncated to a whole number. For example, 90,000,000 ms is 25 hours, which
     * gives 1 day and "1d". 5,400,000 ms gives "1h". 30,000 ms has 0 whole minutes but is
     * positive, so it shows the "now" string. 0 ms or less shows the expired string in red.
     */
    private fun internalUpdateExpiration(timeToExpiration: Long) {
        // Makes the view visible again in case an earlier null date hid it.
        visible()

        val period = Period(timeToExpiration)
        val days = period.toStandardDays().days
        val hours = period.toStandardHours().hours
        val minutes = period.toStandardMinutes().minutes

        val info = when {
            days >= 1 -> R.color.dosh_manatee to "${days}d"
            hours >= 1 -> R.color.dosh_manatee to "${hours}h"
            minutes >= 1 -> R.color.dosh_manatee to "${minutes}m"
            timeToExpiration > 0 -> R.color.dosh_manatee to context.getString(R.string.dosh_formatted_date_time_now)
            else -> R.color.dosh_red to context.getString(R.string.dosh_formatted_date_time_expired)
        }
        text = info.second
        setTextColor(ContextCompat.getColor(context, info.first))
    }
}
