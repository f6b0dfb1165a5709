/*
 * Counts started activities and ignores the other five callbacks. When one activity opens another,
 * the new one starts before the old one stops, so the count goes 1, 2, 1 and nothing is reported.
 */
package dosh.core.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import dosh.core.monitors.LifecycleMonitorStore
import javax.inject.Inject

/**
 * Reports the application going to the foreground (its first started activity) and to the
 * background (its last activity stopped) to the [LifecycleMonitorStore]. Counts only activities
 * started after [register], which needs [ContextUtils.context] set.
 */
class ApplicationLifeCycleObserver @Inject constructor(
    private val lifecycleMonitorStore: LifecycleMonitorStore
) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    /**
     * If the context is null or is not an Application, nothing is registered and no state is ever
     * reported.
     */
    fun register() {
        (ContextUtils.context?.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment tests the old value, so only the step from 0 to 1 reports foreground.
        if (startedActivities++ == 0) {
            lifecycleMonitorStore.setApplicationLifecycleState(LifecycleMonitorStore.ApplicationState.FOREGROUND)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement tests the new value, so only the step from 1 to 0 reports background.
        if (--startedActivities == 0) {
            lifecycleMonitorStore.setApplicationLifecycleState(LifecycleMonitorStore.ApplicationState.BACKGROUND)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = noOp()
    override fun onActivityResumed(activity: Activity) = noOp()
    override fun onActivityPaused(activity: Activity) = noOp()
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = noOp()
    override fun onActivityDestroyed(activity: Activity) = noOp()
}
