/*
 * Bridges the Telrovio behavior SDK into a Behavior object that this agent keeps in memory.
 * initialize configures Telrovio, registers a callback and starts one collection session. Each
 * bundle Telrovio delivers is copied, event by event, into the session event lists of
 * behaviorMetrics. getMetrics polls that same object until a session stops, and clearBehavior
 * empties its lists without replacing it. The isActive flag is shared between the callback and the
 * metrics flow: bundles set it, session end clears it.
 */
package com.dalratix.idplus.devicerisk.androidsdk.agent

import androidx.fragment.app.FragmentActivity

import com.dalratix.idplus.devicerisk.androidsdk.logSDK
import com.dalratix.idplus.devicerisk.androidsdk.behavior.BaseApplication
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.Behavior
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.BehaviorFlags
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.BehaviorSession
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.MetricsData

import io.telrovio.models.v2.Bundle
import io.telrovio.models.v2.Click
import io.telrovio.models.v2.FocusChange
import io.telrovio.models.v2.FormSubmitEvent
import io.telrovio.models.v2.InputChange
import io.telrovio.models.v2.KeyPress
import io.telrovio.models.v2.Pointer
import io.telrovio.sdk.Telrovio
import io.telrovio.sdk.callback.TelrovioCallback
import io.telrovio.sdk.config.SDKConfig
import io.telrovio.sdk.model.Session

import java.util.UUID

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DeviceBehaviorTelrovioAgent : BaseApplication() {

    /**
     * Created once and never reassigned, so every emission from getMetrics hands out this same
     * instance and its lists keep growing until clearBehavior runs.
     */
    private var behaviorMetrics = Behavior()
    /**
     * Maps a Telrovio session local id to the BehaviorSession built for it; entries exist only
     * between startSession and onSessionStopped.
     */
    private val sessionMap = mutableMapOf<String, BehaviorSession>()
    /**
     * Starts true, so a flow from getMetrics emits even before the first bundle arrives.
     */
    private var isActive = true

    fun initialize(mActivity: FragmentActivity, behaviorFlags: BehaviorFlags) {

        // An interval of 0 falls back to one bundle per second
        val bundleGenerationInterval = if (behaviorFlags.bbBundleGenerationInterval == 0L){
            ONE_SECOND_IN_MILLIS
        }else{
            behaviorFlags.bbBundleGenerationInterval
        }
        // For example, a flag of 250 gives an interval of 250, while a flag of 0 gives 1000.
        val config = SDKConfig(bundleGenerationInterval = bundleGenerationInterval)
        Telrovio.initialize(
            mActivity,
            config,
            telrovioCoreCallback
        )
        // The one random id serves as both the page id on the metrics and the id of the
        // BehaviorSession.
        val pageId = UUID.randomUUID().toString()
        behaviorMetrics.pageId = pageId

        val behaviorSession = BehaviorSession(
            sessionId = pageId
        )
        // Any running session is stopped before a new one is started
        stopBehavior()
        // The configured session duration is passed to Telrovio as its collection period in
        // milliseconds.
        val collectionPeriodInMillis = behaviorFlags.bbSessionDuration
        val session = Telrovio.startSession(
            collectionPeriodInMillis
        )
        // Keyed by the Telrovio local id, so onSessionStopped can remove this entry.
        sessionMap[session.localId] = behaviorSession
    }

    /**
     * Stops every Telrovio session, not only the one started by the last initialize call.
     */
    fun stopBehavior(){
        Telrovio.stopAllSessions()
    }

    private val telrovioCoreCallback: TelrovioCallback = object : TelrovioCallback {
        override fun onBundleCreated(session: Session, bundle: Bundle) {
            // Re-arms the flag for flows created later; a flow that has already ended does not
            // restart.
            isActive = true
            validateData(bundle)
        }

        override fun onError(ex: Exception) {
            logSDK("DalratixBehaviorSdk","Error")
        }

        override fun onSessionStarted(session: Session) {
            logSDK("DalratixBehaviorSdk", "onSessionStarted")
        }

        override fun onSessionStopped(session: Session) {
            // Makes any running getMetrics loop exit on its next check, which completes that flow.
            isActive = false
            Telrovio.stopAllSessions()
            logSDK("DalratixBehaviorSdk", "onSessionStopped")

            val sessionId = session.localId
            sessionMap.remove(sessionId)
        }
    }

    /**
     * Launches one coroutine per bundle. The event types are appended in a fixed order, focus
     * through pointer, within that coroutine.
     */
    private fun validateData(bundle: Bundle) {

        dalratixCoroutineScope.launch {
           addFocusChangeEvent(bundle.focus_change_data)
           addClickEvent(bundle.click_data)
           addInputChangeEvent(bundle.input_change_data)
           addFormSubmitEvent(bundle.form_submit_events)
           addKeyPressEvent(bundle.key_press_data)
           addPointerEvent(bundle.pointer_data)
            logSDK("DalratixBehaviorSdk", "All data Collected")
        }
    }

    private fun addPointerEvent(pointers: List<Pointer>) {
        if(pointers.isNotEmpty()){
            pointers.forEach {
                val pointerData = MetricsData().apply {
                    type =  it.type.toString()
                    pressure = it.pressure
                    clientTime = it.determined_at
                    // Position may be absent, in which case both coordinates are null rather than
                    // the event being skipped.
                    offset = MetricsData.CoOrdinates(
                        it.position?.dx,
                        it.position?.dy
                    )
                }
                behaviorMetrics.apply {
                    // If sessionData, events or the list is null, the event is dropped and only
                    // the log line records it.
                    sessionData?.events?.pointerEvents?.add(pointerData)
                }
                logSDK("DalratixBehaviorSdk", pointerData.toString())
            }

        }
    }

    /**
     * Records only the time and type of each key press.
     */
    private fun addKeyPressEvent(keyPressEvents: List<KeyPress>) {
        if(keyPressEvents.isNotEmpty()){
            keyPressEvents.forEach {
                val keyPressData = MetricsData().apply {
                    clientTime = it.determined_at
                    type = it.type.toString()
                }
                behaviorMetrics.apply {
                    sessionData?.events?.keyPressEvents?.add(keyPressData)
                }
                logSDK("DalratixBehaviorSdk", keyPressData.toString())
            }

        }
    }

    /**
     * Form submits carry only their client time.
     */
    private fun addFormSubmitEvent(formSubmitEvents: List<FormSubmitEvent>) {
        if(formSubmitEvents.isNotEmpty()){
            formSubmitEvents.forEach {
                val formSubmitData = MetricsData().apply {
                    clientTime = it.determined_at
                }
                behaviorMetrics.apply {
                    sessionData?.events?.formSubmitEvents?.add(formSubmitData)
                }
                logSDK("DalratixBehaviorSdk", formSubmitData.toString())
            }
        }
    }

    /**
     * Keeps the focus value and action of each input change alongside its time.
     */
    private fun addInputChangeEvent(inputChanges: List<InputChange>) {
        if(inputChanges.isNotEmpty()){
            inputChanges.forEach {
                val inputChangeData = MetricsData().apply {
                    clientTime = it.determined_at
                    focus = it.focus
                    action = it.action.toString()
                }
                behaviorMetrics.apply {
                    sessionData?.events?.inputChangeEvents?.add(inputChangeData)
                }
                logSDK("DalratixBehaviorSdk", inputChangeData.toString())
            }
        }
    }

    /**
     * Clicks store the time and position only; any missing position yields null coordinates.
     */
    private fun addClickEvent(clicks: List<Click>) {
        if(clicks.isNotEmpty()){
            clicks.forEach {
                val clickData = MetricsData().apply {
                    clientTime = it.determined_at
                    offset = MetricsData.CoOrdinates(
                        it.position?.dx,
                        it.position?.dy
                    )
                }
                behaviorMetrics.apply {
                    sessionData?.events?.clickEvents?.add(clickData)
                }
                logSDK("DalratixBehaviorSdk", clickData.toString())
            }
        }
    }

    private fun addFocusChangeEvent(focuses: List<FocusChange>) {
        if (focuses.isNotEmpty()){
            focuses.forEach {
                val focusData = MetricsData().apply {
                    // A fixed type label is used because no type is read from the FocusChange.
                    type = "FOCUS"
                    clientTime = it.determined_at
                }
                behaviorMetrics.apply {
                    sessionData?.events?.focusChangeEvents?.add(focusData)
                }
                logSDK("DalratixBehaviorSdk", focusData.toString())
            }
        }

    }

    // Emits the collected metrics once per second while a session is active
    fun getMetrics(): Flow<Behavior> {
        return flow {
            while (true) {
                // The flag is checked before each emit, so after a session stops at most one more
                // emission follows, the one made before the delay ends.
                if(!isActive) break
                // Emits the live object, so collectors see events added after the emit and lose
                // them after clearBehavior.
                emit(behaviorMetrics)
                delay(ONE_SECOND_IN_MILLIS)
            }
        }
    }

    /**
     * Empties the six event lists in place; pageId and the object itself stay, so the next
     * getMetrics emission shows empty lists under the same page id.
     */
    fun clearBehavior(){
        behaviorMetrics.sessionData?.events?.run {
            pointerEvents?.clear()
            formSubmitEvents?.clear()
            focusChangeEvents?.clear()
            clickEvents?.clear()
            inputChangeEvents?.clear()
            keyPressEvents?.clear()
        }
    }

    companion object {
        /**
         * Used both as the fallback bundle interval and as the polling delay of getMetrics.
         */
        private const val ONE_SECOND_IN_MILLIS: Long = 1000L
    }
}
