/*
 * Drives an Android CountDownTimer and writes the formatted remaining time into the text view on
 * every tick. Only one timer runs at a time: start cancels any previous one, and detaching from
 * the window cancels it too, so a removed view stops updating. The text is set once immediately,
 * before the first tick arrives.
 */
package com.solsaren.poweredby.ui.common.textviews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import dosh.core.extensions.asTwoDigits
import java.util.concurrent.TimeUnit

/**
 * Shows the time left as two-digit parts ("hh:mm:ss", "dd:hh:mm:ss" with days), updated every
 * tick; calls the finish listener when the time is up.
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null

    /**
     * Restarts the countdown from [timeInMilli]; a null [ticks] updates once a second. With
     * [useDays] whole days get their own part (dropped when [showDays] is false); with
     * [stopWithFinishedTime] the zero time stays shown once finished.
     */
    @Suppress("LongParameterList")
    fun start(
        timeInMilli: Long,
        ticks: Long?,
        showHoursPart: Boolean = true,
        showSecondsPart: Boolean = true,
        onFinishListener: (() -> Unit)? = null,
        useDays: Boolean = false,
        showDays: Boolean = true,
        stopWithFinishedTime: Boolean = false
    ) {
        cancel()
        // Days get their own part only when both useDays and showDays are set; otherwise they stay
        // folded into the hours.
        val format = { millis: Long -> format(millis, showHoursPart, showSecondsPart, useDays && showDays) }
        // A negative start time is clamped to 0, so it shows zeroes and the timer finishes at
        // once.
        text = format(timeInMilli.coerceAtLeast(0))
        timer = object : CountDownTimer(timeInMilli.coerceAtLeast(0), ticks ?: TimeUnit.SECONDS.toMillis(1)) {
            override fun onTick(millisUntilFinished: Long) {
                text = format(millisUntilFinished)
            }

            override fun onFinish() {
                // Without this flag the text of the last tick stays, which can be above zero
                // because ticks do not land exactly on 0.
                if (stopWithFinishedTime) text = format(0)
                onFinishListener?.invoke()
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
    }

    private fun format(millis: Long, showHours: Boolean, showSeconds: Boolean, showDays: Boolean): String {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        // With days shown, hours keep only the remainder: 90,061,000 ms is 1 day, 1 hour, 1 minute
        // and 1 second, giving 01:01:01:01; without days it gives 25:01:01.
        val hours = TimeUnit.MILLISECONDS.toHours(millis) - if (showDays) TimeUnit.DAYS.toHours(days) else 0
        // Minutes and seconds are reduced mod 60; the minutes part is always shown.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return listOfNotNull(
            days.takeIf { showDays },
            hours.takeIf { showHours },
            minutes,
            seconds.takeIf { showSeconds }
        ).joinToString(":") { it.toInt().asTwoDigits() }
    }
}
