/*
 * Runs the repository's precondition handler once per subscription and turns its boolean answer
 * into a Single outcome. The handler comes from the repository's preconditionHandlerCreator, which
 * gets the given preconditions and a timeout callback. handlePreconditions is then called on the
 * subscribing thread, and the subscriber gets success or an error.
 */
package com.solsaren.network.threading

import com.solsaren.network.Precondition
import com.solsaren.network.preconditions.PoweredByTokenPrecondition
import dosh.core.error.DoshErrorManager
import dosh.core.error.DoshException
import rx.Single
import rx.SingleSubscriber

/**
 * A Single that succeeds with true when handlePreconditions returns true and fails otherwise. It
 * never emits false.
 */
@Suppress("UNCHECKED_CAST")
internal class RxPoweredByThreadRepositorySetUpPreconditionHandlerOnSubscribe<T>(
    private val repository: RxPoweredByThreadRepository,
    private val preconditions: List<Precondition>
) :
    Single.OnSubscribe<Boolean> {
    /**
     * Each subscription builds a fresh handler, so subscribing again runs every precondition
     * again.
     */
    override fun call(subscriber: SingleSubscriber<in Boolean>) {
        // Precondition types other than the partner token are ignored by this callback.
        val preconditionHandler =
            repository.preconditionHandlerCreator(preconditions) { forPrecondition: Precondition ->
                // A timed-out partner token is tracked and reported as a fetch timeout
                if (forPrecondition is PoweredByTokenPrecondition) {
                    repository.tokenPrecondition.caeAnalyticsService.trackAuthTokenPartnerTimedOut()
                    DoshErrorManager.onError(DoshException.TokenFetchTimeout)
                }
            }

        // The call waits here until handlePreconditions returns; a false result goes to onError
        // and is never emitted as a value.
        if (preconditionHandler.handlePreconditions()) {
            subscriber.onSuccess(true)
        } else {
            // Callers get a generic Throwable here, not the DoshException that was reported above.
            subscriber.onError(Throwable("Could not get precondition"))
        }
    }
}
