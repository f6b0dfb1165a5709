/*
 * Open base class that checks connectivity on a background coroutine and passes the outcome to
 * overridable hooks. `retryIO` launches on `dalratixCoroutineScope`, collects
 * `fetchConnectionStatus` for the activity, and maps each result to `handleNetworkError` or
 * `proceedOnSuccess`. `exceptionHandler` forwards throwables to `handleException` and logs them.
 * Each hook is empty here, so nothing happens unless a subclass overrides it.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.fetchConnectionStatus
import com.dalratix.idplus.devicerisk.androidsdk.model.ResultWrapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

open class BaseApplication {

    /**
     * With `SupervisorJob`, one failed launch does not cancel the scope or other launches.
     * `Dispatchers.IO` means the hooks called from `retryIO` run on a background thread, not the
     * main thread.
     */
    val dalratixCoroutineScope : CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val exceptionHandler :CoroutineExceptionHandler = object:
        AbstractCoroutineContextElement(CoroutineExceptionHandler),CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The subclass hook runs before the exception is logged.
            handleException(exception)
            Log.d(TAG,exception.toString())
        }
    }

    open fun handleNetworkError(error : String){
    }

    open fun proceedOnSuccess(){
    }

    open fun handleException(error : Throwable){

    }

    companion object {
        const val TAG = "DalratixBehaviorSdk"
    }

    fun retryIO(mActivity:FragmentActivity) {
        dalratixCoroutineScope.launch {
            fetchConnectionStatus(mActivity).collect {
                // Each value the flow emits triggers one hook call, so a flow that emits
                // repeatedly calls the hooks repeatedly.
                when(it){
                    is ResultWrapper.NetworkError ->{
                        Log.d(TAG,"Network not available")
                        handleNetworkError("Network not available")
                    }
                    is ResultWrapper.UnKnownError ->{
                        Log.d(TAG,"UnKnown error")
                        handleNetworkError("UnKnown error")
                    }
                    is ResultWrapper.Success<*> ->{
                        proceedOnSuccess()
                    }
                }
            }
        }
    }
}
