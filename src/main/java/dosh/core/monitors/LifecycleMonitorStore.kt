/*
 * Holds the application lifecycle state in a BehaviorSubject, so each new subscriber gets the
 * latest state at once. The state starts as IDLE until setApplicationLifecycleState is first
 * called.
 */
package dosh.core.monitors

import rx.Observable
import rx.subjects.BehaviorSubject

open class LifecycleMonitorStore {

    private val applicationLifecycleStateSubject: BehaviorSubject<ApplicationState> = BehaviorSubject.create(ApplicationState.IDLE)

    open fun setApplicationLifecycleState(state: ApplicationState) {
        applicationLifecycleStateSubject.onNext(state)
    }

    /**
     * Returns the subject typed as an Observable, so new states must come through
     * setApplicationLifecycleState.
     */
    open val applicationLifecycleState: Observable<ApplicationState>
        get() = applicationLifecycleStateSubject

    enum class ApplicationState {
        FOREGROUND, BACKGROUND, IDLE
    }

    enum class ActivityLifecycleState {
        IDLE, CREATED, SAVE_INSTANCE_STATE, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }
}
