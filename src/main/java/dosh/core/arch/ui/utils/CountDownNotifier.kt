/*
 * Wraps Android's CountDownTimer so that a countdown carries a DoshAction and, when it finishes,
 * passes that action to an optional notifier. A tick only records the remaining milliseconds in
 * remainingTime, and only the finish event reaches the notifier. The listener variant of the
 * notifier invokes its callback with the action. dispose cancels the timer and clears the
 * listener. The companion converts a TimeUnit into a tick length and formats time parts as text.
 */
package dosh.core.arch.ui.utils

import android.os.CountDownTimer
import dosh.core.extensions.asTwoDigits
import dosh.core.redux.DoshAction
import dosh.core.utils.noOp
import java.util.concurrent.TimeUnit

/**
 * A null countDownInterval falls back to millisInFuture, so one interval spans the whole
 * countdown.
 */
open class CountDownNotifier(
    val action: DoshAction,
    private val millisInFuture: Long,
    val countDownInterval: Long?,
    private val notifierType: NotifierType?
) : CountDownTimer(
    millisInFuture,
    countDownInterval ?: millisInFuture
) {

    sealed class CountDownEvent(open val action: DoshAction) {
        data class TickEvent(override val action: DoshAction, val millisUntilFinished: Long) : CountDownEvent(action)
        data class FinishEvent(override val action: DoshAction) : CountDownEvent(action)
    }

    sealed class NotifierType {
        abstract fun sendEvent(event: CountDownEvent)
        abstract fun dispose()

        open class ListenerNotifierType(var listener: ((DoshAction) -> Unit)?) : NotifierType() {
            override fun sendEvent(event: CountDownEvent) {
                listener?.invoke(event.action)
            }

            override fun dispose() {
                this.listener = null
            }

        }
    }


    companion object {
        /**
         * Returns the milliseconds in one unit, for example 60000 for MINUTES. Any other unit, and
         * null, gives null.
         */
        @JvmStatic
        fun getTicks(tickInterval: TimeUnit?): Long? {
            return when (tickInterval) {
                TimeUnit.MILLISECONDS -> 1L
                TimeUnit.SECONDS -> 1000L
                TimeUnit.MINUTES -> 1000 * 60L
                TimeUnit.HOURS -> 1000 * 60 * 60L
                else -> null
            }
        }

        /**
         * With showDay false the day value is dropped, not folded into the hours.
         */
        fun shortFormat(day: Int, hour: Int, minutes: Int, second: Int, showDay: Boolean = true): String {
            return if (showDay)
                "${day.asTwoDigits()}:${hour.asTwoDigits()}:${minutes.asTwoDigits()}:${second.asTwoDigits()}"
            else
                "${hour.asTwoDigits()}:${minutes.asTwoDigits()}:${second.asTwoDigits()}"
        }

        /**
         * Formats the given time parts as text, leaving out the leading parts that are zero.
         */
        fun format(day: Int, hour: Int, minutes: Int, second: Int): String {

            // For example, 0, 0, 5, 3 gives "5m : 3s". A zero part after the first non-zero one is
            // still shown, as in "1h : 0m : 9s".
            return if (day > 0) {
                "${day}d : ${hour}h : ${minutes}m : ${second}s"
            } else if (hour > 0) {
                "${hour}h : ${minutes}m : ${second}s"
            } else if (minutes > 0) {
                "${minutes}m : ${second}s"
            } else {
                "${second}s"
            }
        }
    }

    var remainingTime: Long = millisInFuture
        protected set


    override fun onFinish() {
        sendEvent(CountDownEvent.FinishEvent(action))
    }

    override fun onTick(millisUntilFinished: Long) {
        this.remainingTime = millisUntilFinished
    }

    /**
     * Runs under this object's lock. A TickEvent is dropped here, so only finishes reach
     * notifierType.
     */
    @Synchronized
    open fun sendEvent(event: CountDownEvent) {
        when (event) {
            is CountDownEvent.FinishEvent -> notifierType?.sendEvent(event)
            else -> noOp()
        }
    }

    open fun dispose() {
        this.cancel()
        this.notifierType?.dispose()
    }
}
