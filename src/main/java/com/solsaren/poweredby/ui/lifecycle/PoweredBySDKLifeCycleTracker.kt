/*
 * Follows one SDK experience through launch and dismissal, reports each change to
 * CAEAnalyticsService, and mirrors the state in a private SharedPreferences file. The tracker
 * registers itself for the lifecycle callbacks of every activity when it is constructed. onLaunch
 * moves Idle or Dismissed to Launched. Destroying a watched activity, other than for a
 * configuration change, moves Launched to Dismissed. Both changes go through saveState, and stored
 * state is read back only the first time a watched activity starts in this instance.
 */
package com.solsaren.poweredby.ui.lifecycle

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.solsaren.poweredby.deeplink.DoshDeepLink
import dosh.cae.CAEAnalyticsService
import dosh.core.utils.noOp

internal class PoweredBySDKLifeCycleTracker(
    private val application: Application,
    private val caeAnalyticsService: CAEAnalyticsService
) : ActivityLifecycleCallbacks {
    companion object {
        /**
         * Compared against the simple name of the activity class, so matching is exact and
         * case-sensitive and ignores the package.
         */
        private val ACTIVITIES_TO_WATCH = listOf("PoweredByFeedActivity", "PoweredByChecklistActivity")

        private const val PREFS_FILE_NAME = "powered-by-sdk-lifecycle-tracker"
        private const val KEY_STATE = "state"
        private const val KEY_EXPERIENCE = "experience"
        private const val STATE_DISMISSED = "dismissed"
        private const val STATE_LAUNCHED = "launched"
        private const val STATE_IDLE = "idle"
    }

    /**
     * Launched and Dismissed keep the experience name, so the dismiss event and the stored record
     * name the same experience that was launched.
     */
    private sealed class PoweredByLifecycleState {
        object Idle : PoweredByLifecycleState()
        data class Launched(
            val experience: String
        ) : PoweredByLifecycleState()

        data class Dismissed(
            val experience: String
        ) : PoweredByLifecycleState()
    }

    /**
     * Set to true on the first start of a watched activity and never reset, so stored state is
     * restored into memory at most once per tracker.
     */
    private var watchedActivitiesCreated = false
    private var currentState: PoweredByLifecycleState = PoweredByLifecycleState.Idle

    init {
        application.registerActivityLifecycleCallbacks(this)
        // The flag is still false here, so this call always leaves currentState as Idle whatever
        // the preferences hold.
        restoreState()
    }

    private val sharedPreferences: SharedPreferences
        get() = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)

    fun onLaunch(
        experience: String,
        deepLink: DoshDeepLink? = null
    ) {
        // A launch while already Launched is ignored, so no second launch event is sent and its
        // deep link is dropped; after a dismissal a new launch is tracked again.
        when (currentState) {
            is PoweredByLifecycleState.Idle,
            is PoweredByLifecycleState.Dismissed -> {
                val newState = PoweredByLifecycleState.Launched(experience = experience)
                saveState(newState, deepLink?.uri?.toString())
            }
            else -> Unit
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?
    ) {
        noOp()
    }

    override fun onActivityStarted(activity: Activity) {
        val activityName = activity::class.java.simpleName

        if (!watchedActivitiesCreated && ACTIVITIES_TO_WATCH.contains(activityName)) {
            watchedActivitiesCreated = true
            restoreState()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        noOp()
    }

    override fun onActivityPaused(activity: Activity) {
        noOp()
    }

    override fun onActivityStopped(activity: Activity) {
        noOp()
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        noOp()
    }

    override fun onActivityDestroyed(activity: Activity) {
        val activityName = activity::class.java.simpleName

        if (!ACTIVITIES_TO_WATCH.contains(activityName)) {
            return
        }

        // A configuration change such as rotation destroys and recreates the activity, so it is
        // not treated as the user leaving.
        if (activity.isChangingConfigurations) {
            return
        }
        onDismiss()
    }

    private fun onDismiss() {
        // Only Launched becomes Dismissed; in Idle or Dismissed nothing happens, so repeated
        // destroys of watched activities send at most one dismiss event per launch.
        when (val current = currentState) {
            is PoweredByLifecycleState.Launched -> {
                val newState = PoweredByLifecycleState.Dismissed(
                    experience = current.experience
                )
                saveState(newState, null)
            }
            else -> Unit
        }
    }

    private fun saveState(
        state: PoweredByLifecycleState,
        deepLinkUrl: String?
    ) {
        // Memory is updated first, so later calls see the new state even though apply() writes the
        // file asynchronously.
        currentState = state

        val prefs = sharedPreferences
        val editor = prefs.edit()

        when (state) {
            is PoweredByLifecycleState.Launched -> {
                caeAnalyticsService.trackSDKLaunch(state.experience, application, deepLinkUrl)
                editor.putString(KEY_STATE, STATE_LAUNCHED)
                editor.putString(KEY_EXPERIENCE, state.experience)
            }
            is PoweredByLifecycleState.Dismissed -> {
                caeAnalyticsService.trackSDKDismiss(state.experience)
                editor.putString(KEY_STATE, STATE_DISMISSED)
                editor.putString(KEY_EXPERIENCE, state.experience)
            }
            is PoweredByLifecycleState.Idle -> {
                editor.putString(KEY_STATE, STATE_IDLE)
            }
        }
        editor.apply()
    }

    // The persisted state is only used once a watched activity has been started; otherwise it falls back to Idle.
    private fun restoreState() {
        val prefs = sharedPreferences
        val stateString = prefs.getString(KEY_STATE, null)
        val experience = prefs.getString(KEY_EXPERIENCE, null)

        // Any missing key or unknown state string gives Idle; for example, a stored "launched"
        // with experience "feed" gives Launched("feed").
        currentState = if (!watchedActivitiesCreated || stateString == null || experience == null) {
            PoweredByLifecycleState.Idle
        } else {
            when (stateString) {
                STATE_LAUNCHED -> PoweredByLifecycleState.Launched(experience)
                STATE_DISMISSED -> PoweredByLifecycleState.Dismissed(experience)
                else -> PoweredByLifecycleState.Idle
            }
        }
    }
}
