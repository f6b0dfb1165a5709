/*
 * Supplies behavior flags to a caller. Flags cached in shared preferences are loaded at
 * construction and handed over at once. Default flags are then fetched from the flag host on the
 * SDK coroutine scope, along with customer flags when a key is set. The customer flags are merged
 * with the defaults and passed to handleValidation, which persists them and calls the caller's
 * callback only if no flags were held yet. handleException sends the stored default flags through
 * the same validation if they have already arrived.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.manager

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.behavior.BaseApplication
import com.dalratix.idplus.devicerisk.androidsdk.behavior.dataHandler.BehaviorFlagsDataHandler
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.BehaviorFlags
import com.dalratix.idplus.devicerisk.androidsdk.sharedPrefs.DalratixSharedPrefs
import com.dalratix.idplus.devicerisk.androidsdk.webservice.ApiClient
import com.dalratix.idplus.devicerisk.androidsdk.webservice.IApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeviceBehaviorConfigManager(
    activity: FragmentActivity,
    flagHost: String,
    key: String?
) : BaseApplication() {

    private var SDKKey: String? = null
    private var behaviorFlagHostEndPoint: String
    val dalratixSharedPref = DalratixSharedPrefs(activity)
    private val mDataHandler = BehaviorFlagsDataHandler()
    /**
     * Default flags from the host, kept apart so they can be merged with customer flags or used
     * alone by handleException.
     */
    internal var behaviorFlagResponse: BehaviorFlags? = null
    private var behaviorFlags: BehaviorFlags? = null
    /**
     * Callback from the latest captureFlag call; handleException needs it because it receives no
     * callback of its own.
     */
    private var behaviorResponse: ((BehaviorFlags) -> Unit)? = null

    init {
        behaviorFlags = dalratixSharedPref.getFlag()
        SDKKey = key
        behaviorFlagHostEndPoint = flagHost
    }

    suspend fun captureFlag(response: (BehaviorFlags) -> Unit) {
        behaviorResponse = response
        // Cached flags reach the caller before any network call, and fresh flags fetched afterward
        // are then only persisted, not delivered, because behaviorFlags is no longer null.
        behaviorFlags?.let {
            response(it)
        }
        captureDefaultFlag {
            response(it)
        }
    }

    override fun handleException(error: Throwable) {
        behaviorResponse?.let {
            behaviorFlagResponse.let { flag ->
                if (flag != null) {
                    handleValidation(flag, it)
                }
            }
        }
    }


    private suspend fun captureDefaultFlag(response: (BehaviorFlags) -> Unit) {
        val retrofitUploadData = ApiClient().getRetrofitUploadData(behaviorFlagHostEndPoint)

        val getFlagResponse = retrofitUploadData?.create(IApi::class.java)
        val coroutineScope: CoroutineScope = dalratixCoroutineScope

        coroutineScope.launch(exceptionHandler) {

            // Default flags first, then customer flags merged with them
            mDataHandler.getBehaviorFlags(getFlagResponse, {
                behaviorFlagResponse = it
            })

            // Without a key no customer flags are requested, so this path never reaches
            // handleValidation and only behaviorFlagResponse gets set.
            SDKKey?.let {
                mDataHandler.getCustomerBehaviorFlags(it, getFlagResponse, {
                    val unifiedResponse =
                        it.getUnifiedResponse(it, behaviorFlagResponse)
                    handleValidation(unifiedResponse, response)
                })
            }
        }
    }


    internal fun handleValidation(
        it: BehaviorFlags?,
        response: (BehaviorFlags) -> Unit
    ) {
        Log.d("DalratixBehaviorSdk", it.toString())
        it?.let {
            // Only the first flags this instance holds are delivered: with nothing cached the
            // merged result goes to the callback, while with cached flags present the callback is
            // skipped.
            if (behaviorFlags == null) {
                response(it)
            }
            behaviorFlags = it
            dalratixSharedPref.setFlag(it)
        }
    }
}
