/*
 * Collects behavior metrics from the agent and hands them to the data manager for one activity.
 * initialiseBehavior sets the endpoint, initializes the agent, then starts collection. Each
 * emission is passed on with the UUID and sdkKey, and the agent's behavior is then cleared, but
 * only once setUUID has supplied a non-blank UUID.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dalratix.idplus.devicerisk.androidsdk.agent.DeviceBehaviorTelrovioAgent
import com.dalratix.idplus.devicerisk.androidsdk.behavior.BaseApplication
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.BehaviorFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceBehaviorManager(
    val activity: FragmentActivity,
    val sdkKey: String
) : BaseApplication() {

    var deviceBehaviorTelrovioAgent = DeviceBehaviorTelrovioAgent()
    val deviceDataManager = DeviceBehaviorDataManager()
    /**
     * Stays null until setUUID is called, so every emission before that is skipped and not
     * cleared.
     */
    var deviceUUId: String? = null

    /**
     * Calling this more than once starts a second collector on the same agent.
     */
    fun initialiseBehavior(behaviorFlags: BehaviorFlags) {
        deviceDataManager.setEndPoint(behaviorFlags.endpoint)
        deviceBehaviorTelrovioAgent.initialize(activity, behaviorFlags)
        collectBehaviorData()
    }

    fun removeData() {
        deviceBehaviorTelrovioAgent.clearBehavior()
    }

    fun setUUID(uuid: String) {
        deviceUUId = uuid
    }

    private fun collectBehaviorData() {
        // The collector runs on the IO dispatcher and is cancelled when the activity's lifecycle
        // scope ends.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Behavior data is only sent (and then cleared) once a device UUID has been set
            deviceBehaviorTelrovioAgent.getMetrics()
                .collect { behaviorData ->
                    if (!deviceUUId.isNullOrBlank()) {
                        deviceDataManager.apply {
                            prepareToSendData(deviceUUId, behaviorData, sdkKey, deviceBehaviorTelrovioAgent)
                        }.also {
                            // Runs only after prepareToSendData returns, because apply hands back
                            // the data manager to also.
                            removeData()
                        }
                    }
                }
        }
    }
}
