/*
 * Computes the milliseconds left, either from a started cash-back modifier's interval or from the
 * expiration minus DateTimeProvider's current time, and prints the largest whole unit.
 * bindExpiration covers the expiry alone; bindExpirationAndModifier lets a running modifier take
 * precedence.
 */
package com.solsaren.poweredby.ui.common.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.extensions.timeToEnd
import dosh.core.model.AmplifiedState
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.utils.DateTimeProvider
import org.joda.time.DateTime
import org.joda.time.Period

/**
 * A pill with the time an offer has left: until a running cash-back boost ends, else until the
 * offer expires ("3d", "5h", "12m", now, expired). Hidden when there is neither.
 */
class FormattedDateTimePillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class ExpirationFormat { FEED, BRAND_DETAILS }

    enum class ModifierFormat { SHORT }

    fun bindExpiration(expiration: DateTime?, expirationFormat: ExpirationFormat) =
        bindExpirationAndModifier(expiration, expirationFormat, null, ModifierFormat.SHORT)

    fun bindExpirationAndModifier(
        expiration: DateTime?,
        expirationFormat: ExpirationFormat,
        cashBack: CashBackRepresentableDetails?,
        modifierFormat: ModifierFormat
    ) {
        // determinateState is called before the state is read; only a modifier then in STARTED is
        // used.
        val modifier = cashBack?.cashBackFixedDetails?.modifier?.takeIf {
            it.determinateState()
            it.state == AmplifiedState.STARTED
        }
        // A started modifier wins over the expiration; with neither, the pill is hidden and its
        // text is left as it was.
        val timeLeft = modifier?.interval?.timeToEnd()
            ?: expiration?.let { it.millis - DateTimeProvider.currentDateTime.millis }
            ?: return gone()
        visible()
        // Negative time left counts as zero, so a past expiration falls through to the last
        // branch.
        val period = Period(timeLeft.coerceAtLeast(0))
        // Units truncate: 49 hours shows 2d, 90 minutes shows 1h, 59 seconds shows the now string,
        // and exactly 0 shows the expired one.
        text = when {
            period.toStandardDays().days >= 1 -> "${period.toStandardDays().days}d"
            period.toStandardHours().hours >= 1 -> "${period.toStandardHours().hours}h"
            period.toStandardMinutes().minutes >= 1 -> "${period.toStandardMinutes().minutes}m"
            timeLeft > 0 -> context.getString(R.string.dosh_formatted_date_time_now)
            else -> context.getString(R.string.dosh_formatted_date_time_expired)
        }
    }
}
