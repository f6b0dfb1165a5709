/*
 * Collects a device risk fingerprint for a host activity, uploads it and reports the outcome
 * through DataUploadCallback. A call to fingerPrint stores the config, options and callback,
 * restores a persisted UUID, resolves the SDK key, starts observing the React flag and then calls
 * retryIO. On proceedOnSuccess, the location is checked, behavioral flags may be loaded, and
 * metric collection starts. Each metric map emitted by AllDeviceViewModel is enriched and handed
 * to a new UploadManager, with this object as its IUpload listener. Several fields are lateinit
 * and set in fingerPrint, so the other entry points need fingerPrint to have run first.
 */
package com.dalratix.idplus.devicerisk.androidsdk.sensors

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import com.dalratix.idplus.devicerisk.androidsdk.behavior.BaseApplication
import com.dalratix.idplus.devicerisk.androidsdk.behavior.manager.DeviceBehaviorConfigManager
import com.dalratix.idplus.devicerisk.androidsdk.behavior.manager.DeviceBehaviorManager
import com.dalratix.idplus.devicerisk.androidsdk.behavior.model.BehaviorFlags
import com.dalratix.idplus.devicerisk.androidsdk.logSDK
import com.dalratix.idplus.devicerisk.androidsdk.logger.logE
import com.dalratix.idplus.devicerisk.androidsdk.model.ReactModel
import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixFingerPrintOptions
import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixFingerprintResult
import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixSigmaDeviceConfig
import com.dalratix.idplus.devicerisk.androidsdk.network.repository.RepoHolder
import com.dalratix.idplus.devicerisk.androidsdk.sharedPrefs.DalratixSharedPrefs
import com.dalratix.idplus.devicerisk.androidsdk.upload.IUpload
import com.dalratix.idplus.devicerisk.androidsdk.upload.UploadManager
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.AllDeviceViewModel
import com.dalratix.idplus.devicerisk.androidsdk.viewModel.ReactViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DalratixSigmaDevice: BaseApplication(), IUpload {
    lateinit var activity: FragmentActivity
    lateinit var dalratixConfig: DalratixSigmaDeviceConfig
    lateinit var dalratixSharedPref: DalratixSharedPrefs
    lateinit var deviceRiskModel: MutableMap<String, String>
    lateinit var dalratixReactModel: ReactViewModel
    lateinit var dalratixFingerPrint: DalratixFingerPrintOptions
    private var dalratixLocationManager: Location? = null
    /**
     * Cleared by checkLocation and set by initializationSensors; the 5 second fallback starts
     * collection only while it is still false.
     */
    private var isInitialized = false
    private var uuid: String? = null
    private var userConsent: Boolean? = null
    private var callback: DataUploadCallback? = null
    private var key: String = "YOUR_SDK_KEY"
    internal var mBehaviorManager: DeviceBehaviorManager? = null
    internal lateinit var metricsFlags: BehaviorFlags
    private var deviceRiskUrl = Constants.baseUrl("https://fingerprint.example/")
    /**
     * Captured when this object is constructed, so durationOfCall measures from construction to
     * each upload rather than from a single fingerPrint call.
     */
    private val beforeTime = System.currentTimeMillis()
    private var hasLocationData: Boolean = true
    private var dataUploader: UploadManager?=null
    private val repoHolder = RepoHolder()

    private val eventMgrExHandler = CoroutineExceptionHandler(handler = { _, exception ->
        logE(TAG, "event manager ex: ${Log.getStackTraceString(exception)}")
    })

    /**
     * Receives either the upload result or an error; upload failures from this class always arrive
     * as DataUploadError.
     */
    interface DataUploadCallback {
        fun dataUploadFinished(uploadResult: DalratixFingerprintResult)

        fun onError(
            errorType: DalratixSigmaDeviceError,
            errorMessage: String?,
        )
    }

    fun fingerPrint(
        config: DalratixSigmaDeviceConfig,
        options: DalratixFingerPrintOptions,
        callback: DataUploadCallback,
    ) {
        this.activity = config.activity
        this.callback = callback
        this.dalratixConfig = config
        this.dalratixFingerPrint = options
        userConsent = true
        dalratixSharedPref = DalratixSharedPrefs(activity)
        uuid = dalratixSharedPref.getUUID()
        // A non-empty SDKKey replaces the stored key, while an empty one keeps the previous value,
        // such as the default on a first call.
        key = dalratixConfig.SDKKey.ifEmpty { key }
        initializeViewModel()
        retryIO(activity)
    }

    /**
     * The location check runs on every success, but behavior flags load only when behavioral
     * biometrics are enabled.
     */
    override fun proceedOnSuccess() {
        checkLocation()
        if (dalratixConfig.enableBehavioralBiometrics) {
            getMetricsConfig()
        }
    }

    override fun handleNetworkError(error: String) {
        uploadError(error)
    }

    private fun getMetricsConfig() {
        val mBehaviorConfigM = DeviceBehaviorConfigManager(activity, dalratixConfig.getFlagHost, key)
        // The config manager receives the resolved key, while the behavior manager receives SDKKey
        // exactly as configured, which may be empty.
        mBehaviorManager = DeviceBehaviorManager(activity, dalratixConfig.SDKKey)
        // Only a UUID restored from prefs is set here; if none exists yet, uploadFinished supplies
        // one after the first upload.
        uuid?.let { mBehaviorManager?.setUUID(it) }

        dalratixCoroutineScope.launch(exceptionHandler) {
            mBehaviorConfigM.captureFlag {
                // Reading this lateinit field before the callback runs throws
                // UninitializedPropertyAccessException.
                metricsFlags = it
                if (dalratixConfig.enableBehavioralBiometrics) {
                    mBehaviorManager?.initialiseBehavior(it)
                }
            }
        }
    }

    private fun initializeViewModel() {
        // The view model is scoped to the activity, so repeated calls for the same activity share
        // one ReactViewModel. The observer follows the activity lifecycle and copies isReact into
        // the config that uploadData later sends.
        dalratixReactModel = ViewModelProvider(activity)[ReactViewModel::class.java]
        val observer = Observer<ReactModel> {
            dalratixConfig.isReact = it.isReact
        }
        dalratixReactModel.getIsReact().observe(activity, observer)
    }

    private fun checkLocation() {
        isInitialized = false
        // get GPS setting
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsOn = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        // Location is requested only when it is not omitted and the GPS provider is on; otherwise
        // collection starts at once without a location.
        if (!dalratixFingerPrint.omitLocationData && gpsOn) {
            // get location if not omitted
            val fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(activity)
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if(location!= null) {
                        dalratixLocationManager = location
                        initializationSensors()
                    }
                }
                .addOnFailureListener {
                    Log.d(TAG, "Error trying to get last GPS location")
                    initializationSensors()
                }
        } else {
            initializationSensors()
        }

        // collect anyway if no location arrived within 5 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs on the main thread after 5000 ms. If a callback above has already started
            // collection, the flag prevents this timer from starting it again.
            if(!isInitialized) {
                initializationSensors()
            }
        }, 5000)
    }

    private fun initializationSensors() {
        isInitialized = true
        // This reflects only the option, not whether a location actually arrived.
        hasLocationData = !dalratixFingerPrint.omitLocationData

        // Work runs on the IO dispatcher inside the activity's lifecycle scope, so it is cancelled
        // when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val mainViewModel =
                AllDeviceViewModel(activity, dalratixFingerPrint, dalratixLocationManager)

            // Every emitted map triggers its own upload, so a flow that emits several times
            // uploads several times.
            mainViewModel.deviceMetrics.collect { metricObj ->
                deviceRiskModel = metricObj as MutableMap<String, String>
                Log.d("Device Risk Info Model", deviceRiskModel.toString())
                uploadData()
            }
        }
    }

    internal fun uploadData() {
        Log.i(TAG, "uploadData called")
        val afterTime = System.currentTimeMillis()

        val packageManager = activity.applicationContext?.packageManager
        val outcome = activity.applicationContext?.packageName?.let {
            packageManager?.getPackageInfo(it, 0)
        }
        // Throws NullPointerException when the package info cannot be resolved, before anything is
        // uploaded.
        outcome!!

        // For deviceRiskModel
        deviceRiskModel["durationOfCall"] = (afterTime - beforeTime).toString()
        // A null or empty advertising ID is sent as an empty string.
        deviceRiskModel["device_advertisingID"] = if(!dalratixFingerPrint.mAdvertisingID.isNullOrEmpty()) dalratixFingerPrint.mAdvertisingID.toString() else ""
        deviceRiskModel["isReact"] = dalratixConfig.isReact.toString()
        deviceRiskModel["context"] = dalratixFingerPrint.contextValue.value
        // Once a non-empty endpoint host replaces the URL, it stays in place for later uploads.
        deviceRiskUrl = dalratixConfig.fingerprintEndpointHost.ifEmpty { deviceRiskUrl }

        val uploadData = UploadManager.UploadModel("android/2.0.5", outcome.versionName, deviceRiskModel, uuid, userConsent)
        // Each upload gets a new UploadManager, and the result is reported back through
        // uploadFinished or uploadError on this object.
        dataUploader = UploadManager()
        dataUploader?.initUploader(this, key, deviceRiskUrl, uploadData)
    }

    override fun uploadFinished(uploadResult: DalratixFingerprintResult) {
        // A UUID is adopted only when none is known. An existing one is kept even if the server
        // returns a different session ID.
        if (!uuid.isNullOrBlank()) {
            // do nothing
        } else {
            // The session ID is stored in prefs so that later fingerPrint calls restore it, and it
            // is passed to the behavior manager if one exists.
            uploadResult.deviceSessionID?.let {
                uuid = it
                dalratixSharedPref.setUUID(it)
                mBehaviorManager?.setUUID(uuid!!)
            }
        }
        // The callback is invoked whether or not a UUID was adopted.
        callback?.dataUploadFinished(uploadResult)
    }

    override fun uploadError(error: String?) {
        callback?.onError(DalratixSigmaDevice.DalratixSigmaDeviceError.DataUploadError, error)
        logSDK(TAG, "uploadError $error")
    }

    /**
     * Keeps at most the first 20 characters: a 25 character value becomes "other - " plus its
     * first 20 characters, and shorter values pass through unchanged.
     */
    fun getOtherString(otherValue: String): String =
        "other - ${if (otherValue.length > 20) otherValue.substring(0, 20) else otherValue}"


    enum class DalratixSigmaDeviceError {
        NetworkConnectionError,
        DataUploadError,
        DataFetchError,
        UnknownError,
    }

    companion object {
        const val TAG = "DalratixSigmaDevice"
    }
}
