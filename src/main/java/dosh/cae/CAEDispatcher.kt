/*
 * Stores analytics events in CAEStorage and decides when a CAEScheduledFlush should send them
 * through a lazily built CAESender. At most one flush is pending at a time: addEvent and lifecycle
 * changes call scheduleNextFlush, and the flush's result callback clears the pending slot before
 * any retry is planned. Retriable failures in the foreground raise a retry counter that lengthens
 * the next delay exponentially, while success or a return to the foreground resets it. Going to
 * the background swaps a pending flush for one with no delay.
 */
package dosh.cae

import com.google.gson.Gson
import dosh.cae.event.CAEBaseEvent
import dosh.cae.storage.CAEStorage
import dosh.core.log.DoshLogger
import dosh.core.monitors.LifecycleMonitorStore
import dosh.core.utils.noOp
import okhttp3.OkHttpClient
import rx.Scheduler
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

internal class CAEDispatcher constructor(
    lifecycleMonitorStore: LifecycleMonitorStore,
    private val gson: Gson,
    private val caeStorage: CAEStorage,
    private val computationScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    okHttpClient: OkHttpClient,
    url: String,
    private val caeScheduledFlushFactory: (
        CAEStorage,
        CAESender,
        Int,
        Scheduler,
        Scheduler,
        Scheduler,
        ((CAEFlushResult) -> Unit)
    ) -> CAEScheduledFlush = { storage, sender, waitSeconds, computationScheduler, ioScheduler, mainScheduler, caeFlushResultFunction ->
        CAEScheduledFlush(
            storage,
            sender,
            waitSeconds,
            computationScheduler,
            ioScheduler,
            mainScheduler,
            caeFlushResultFunction
        )
    }
) {

    companion object {
        private const val TAG = "CAEDispatcher"
        const val INITIAL_DELAY_SECONDS: Int = 5
        const val MAX_FLUSH_RETRY_COUNTER: Int = 8
        const val BASE_BACK_OFF_EXPONENTIAL: Int = 4
    }

    // Count of retriable failures in a row since the last success or foreground; it picks the
    // delay in getNextFlushCycleFromNowInSeconds and stops at MAX_FLUSH_RETRY_COUNTER.
    private var retryCounter = 0
    private var background = false
    // While this is non-null, scheduleNextFlush returns at once; caeFlushResultFunction sets it
    // back to null when the flush reports any result.
    private var currentCAEScheduledFlush: CAEScheduledFlush? = null

    private val caeSender by lazy { CAESender(gson, okHttpClient, url) }

    private val caeFlushResultFunction: (CAEFlushResult) -> Unit = { caeFlushResult: CAEFlushResult ->
        currentCAEScheduledFlush = null
        when(caeFlushResult) {
            // A retriable error in the foreground schedules a retry with a longer delay; in the
            // background no retry is queued here.
            CAEFlushResult.RETRIEVABLE_ERRORS -> if(background.not()) {
                // In background, we are already planning the next seon flush
                incrementRetryCounter()
                scheduleNextFlush()
            }
            CAEFlushResult.SUCCESS -> retryCounter = 0
            CAEFlushResult.CANCELLED,
            CAEFlushResult.NON_RETRIEVABLE_ERRORS -> noOp()
        }
    }

    init {

        lifecycleMonitorStore.applicationLifecycleState
            .subscribe({ applicationState ->
                try {
                    when (applicationState) {
                        LifecycleMonitorStore.ApplicationState.FOREGROUND -> onApplicationForeground()
                        LifecycleMonitorStore.ApplicationState.BACKGROUND -> onApplicationBackground()
                        else -> noOp()
                    }
                } catch (ex: Exception) {
                    noOp()
                }

            }) { noOp() }
    }

    fun addEvent(caeBaseEvent: CAEBaseEvent) {
        // Only a successful save schedules a flush, and that call does nothing if a flush is
        // already pending.
        caeStorage.saveCAEEvent(caeBaseEvent,
            onSuccess = {
                scheduleNextFlush()
            },
            onError = { throwable ->
                DoshLogger.e(TAG, "An error has occurred storing a cae event", tr = throwable)
            })
    }

    private fun onApplicationForeground() {
        background = false
        retryCounter = 0
        scheduleNextFlush()
    }

    private fun onApplicationBackground() {
        // A pending flush is replaced only if there is none or its cancel() returns true;
        // otherwise it is left to finish, nothing new is scheduled, and only the background flag
        // changes.
        if(currentCAEScheduledFlush == null || currentCAEScheduledFlush?.cancel() == true) {
            currentCAEScheduledFlush = null
            scheduleNextFlush(true)
        }
        background = true
    }

    private fun scheduleNextFlush(isAppBackground: Boolean = false) {

        if(currentCAEScheduledFlush != null) {
            return
        }
        val waitFlushTimeSeconds = if(isAppBackground) 0
            else getNextFlushCycleFromNowInSeconds()

        currentCAEScheduledFlush =
            caeScheduledFlushFactory(caeStorage, caeSender, waitFlushTimeSeconds, computationScheduler,
                ioScheduler, mainScheduler, caeFlushResultFunction)
        currentCAEScheduledFlush?.start()
    }

    private fun getNextFlushCycleFromNowInSeconds(): Int {
        // Counter 0 gives 5 s; counter n gives 4^n, so 1 gives 4 s, 3 gives 64 s, and the cap of 8
        // gives 65536 s.
        return when (retryCounter) {
            0 -> INITIAL_DELAY_SECONDS
            else -> BASE_BACK_OFF_EXPONENTIAL.toDouble().pow(retryCounter.toDouble()).roundToInt()
        }
    }

    private fun incrementRetryCounter() {
        retryCounter = min((retryCounter + 1), MAX_FLUSH_RETRY_COUNTER)
    }
}
