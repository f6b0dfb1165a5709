package dosh.cae

import dosh.cae.dto.CAEBatch
import dosh.cae.storage.CAEStorage
import dosh.core.utils.noOp
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.Subscription

// This class controls the Flush of Batches (json) and delete or update depending on the response
class CAEScheduledFlush(
    private val caeStorage: CAEStorage,
    private val caeSender: CAESender,
    private val startDelay: Int,
    private val computationScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val resultFunction: (flushResult: CAEFlushResult) -> Unit
) {

    // Variable to check the current state of the flushing
    private var state: CAEScheduledFlushState = CAEScheduledFlushState.IDLE
    private var flushSubscription: Subscription? = null

    /**
     * Runs only from IDLE. After FINISHED or CANCELLED this instance never starts again, so
     * another flush needs a new instance.
     */
    fun start() {
        // Check if the flush is not already doing something
        if (state != CAEScheduledFlushState.IDLE) return

        // Initialize the state machine and start operation
        state = CAEScheduledFlushState.WAITING
        // With a zero or negative startDelay the chain starts at once, without a timer.
        flushSubscription = (if (startDelay > 0) {
            Observable.timer(startDelay.toLong(), TimeUnit.SECONDS, computationScheduler)
        } else {
            Observable.just(0)
        })
            // First change the State to RUNNING because we are running already
            .doOnNext { state = CAEScheduledFlushState.RUNNING }
            .flatMap { caeStorage.getBatchesAndMarkAsInFlight().toObservable() }
            .flatMapIterable { caeBatches -> caeBatches }
            .flatMap(
                { caeBatch -> sendBatchAndUpdate(caeBatch).toObservable() },
                // At most MAX_CONCURRENT_REQUESTS (5) requests at once
                MAX_CONCURRENT_REQUESTS
            )
            .toList()
            .map {
                // An empty batch list arrives here as an empty list and yields SUCCESS.
                var failureDetected = false
                var retrievableError = false
                it.map { caeRequestResult ->
                    when (caeRequestResult) {
                        is CAERequestResult.RetrievableError -> retrievableError = true
                        is CAERequestResult.NonRetrievableError -> failureDetected = true
                        else -> noOp()
                    }
                }
                // Return result depending on all batches result
                when {
                    // Retrievable errors win over non-retrievable ones, so a flush with both kinds
                    // reports RETRIEVABLE_ERRORS.
                    retrievableError -> CAEFlushResult.RETRIEVABLE_ERRORS
                    failureDetected -> CAEFlushResult.NON_RETRIEVABLE_ERRORS
                    else -> CAEFlushResult.SUCCESS
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { caeFlushResult ->
                    // Pass the result to the resultFunction
                    resultFunction(caeFlushResult)
                    // Update the State of the flush to FINISHED
                    state = CAEScheduledFlushState.FINISHED
                },
                {
                    // Report the error
                    resultFunction(CAEFlushResult.NON_RETRIEVABLE_ERRORS)
                    // Set the State of the flush to FINISHED
                    state = CAEScheduledFlushState.FINISHED
                }
            )
    }

    // Send the batch to the destination (makes a call of caeSender.sendBatch) and then
    // update or remove the batch in cae storage depending on the answer to the request
    private fun sendBatchAndUpdate(caeBatch: CAEBatch): Single<CAERequestResult> {
        // Sender failures already arrive as RetrievableError. An error from storage becomes
        // NonRetrievableError, so one batch cannot fail the whole flush.
        return caeSender.sendBatch(caeBatch).flatMap { caeRequestResult ->
            when (caeRequestResult) {
                is CAERequestResult.Success, is CAERequestResult.NonRetrievableError ->
                    caeStorage.removeBatch(caeBatch)
                is CAERequestResult.RetrievableError -> {
                    // The counter is raised before isRetrievable is checked. inFlight is cleared
                    // so a later getBatchesAndMarkAsInFlight can pick the batch up again.
                    caeBatch.retryCounter++
                    caeBatch.inFlight = false
                    if (caeBatch.isRetrievable()) {
                        // Return the batch to the storage to try it again later
                        caeStorage.updateBatch(caeBatch)
                    } else {
                        // Remove the batch from the storage
                        caeStorage.removeBatch(caeBatch)
                    }
                }
            }.toSingle { caeRequestResult }
        }
            .onErrorReturn { CAERequestResult.NonRetrievableError(it) }
    }

    /**
     * Returns false only while RUNNING, and then nothing is stopped. Only WAITING unsubscribes.
     * FINISHED returns true without calling resultFunction.
     */
    fun cancel(): Boolean {
        var successCancelling = false
        when (state) {
            CAEScheduledFlushState.FINISHED -> {
                successCancelling = true
            }
            CAEScheduledFlushState.WAITING -> {
                flushSubscription?.unsubscribe()
                state = CAEScheduledFlushState.CANCELLED
                resultFunction(CAEFlushResult.CANCELLED)
                successCancelling = true
            }
            CAEScheduledFlushState.RUNNING -> {
                successCancelling = false
            }
            else -> {
                // Check for IDLE and CANCELLED
                state = CAEScheduledFlushState.CANCELLED
                // From IDLE this also blocks any later start. From CANCELLED, resultFunction is
                // called again.
                resultFunction(CAEFlushResult.CANCELLED)
                successCancelling = true
            }
        }
        return successCancelling
    }

    // Enum class for State
    private enum class CAEScheduledFlushState {
        IDLE,
        WAITING,
        RUNNING,
        FINISHED,
        CANCELLED
    }

    companion object {
        private const val MAX_CONCURRENT_REQUESTS = 5
    }
}
