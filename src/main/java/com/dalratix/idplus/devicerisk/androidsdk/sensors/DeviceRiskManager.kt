/*
 * Collects device-risk signals from a chosen set of sources, merges them into one request model,
 * flattens that model into a string map and hands it to an uploader. setTracker stores the
 * configuration and the persisted UUID, then builds one provider and one Boolean LiveData flag for
 * each source whose consent check returns Granted, and observes an AND-merge of the flags on the
 * activity. sendData starts a fresh request model and asks every registered provider to capture;
 * the callback methods below fill the model and set their flag to true. When every flag is true,
 * connectivity is checked, uploadData sends the payload, and the results go back to the caller's
 * DataUploadCallback. setTracker must run before sendData.
 */
package com.dalratix.idplus.devicerisk.androidsdk.sensors

import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.ads.identifier.AdvertisingIdInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.drew.imaging.ImageProcessingException
import com.google.gson.Gson
import com.dalratix.idplus.devicerisk.androidsdk.Constants
import com.dalratix.idplus.devicerisk.androidsdk.DeviceRiskDataSourcesEnum
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces
import com.dalratix.idplus.devicerisk.androidsdk.R
import com.dalratix.idplus.devicerisk.androidsdk.checkForSensors
import com.dalratix.idplus.devicerisk.androidsdk.extractExifData
import com.dalratix.idplus.devicerisk.androidsdk.fetchConnectionStatus
import com.dalratix.idplus.devicerisk.androidsdk.getOtherContextString
import com.dalratix.idplus.devicerisk.androidsdk.logSDK
import com.dalratix.idplus.devicerisk.androidsdk.mergeBooleanWithAnd
import com.dalratix.idplus.devicerisk.androidsdk.model.AccelerometerModel
import com.dalratix.idplus.devicerisk.androidsdk.model.AccessibilityDataModel
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceInfoModel
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceRiskRequestModel
import com.dalratix.idplus.devicerisk.androidsdk.model.DocumentVerificationModel
import com.dalratix.idplus.devicerisk.androidsdk.model.GravityModel
import com.dalratix.idplus.devicerisk.androidsdk.model.GyroscopeModel
import com.dalratix.idplus.devicerisk.androidsdk.model.LocaleInfoModel
import com.dalratix.idplus.devicerisk.androidsdk.model.LocationModel
import com.dalratix.idplus.devicerisk.androidsdk.model.MagnetometerModel
import com.dalratix.idplus.devicerisk.androidsdk.model.NetworkModel
import com.dalratix.idplus.devicerisk.androidsdk.model.PedometerModel
import com.dalratix.idplus.devicerisk.androidsdk.model.ResultWrapper
import com.dalratix.idplus.devicerisk.androidsdk.model.RotationModel
import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixFingerprintResult
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider
import com.dalratix.idplus.devicerisk.androidsdk.provider.accessibility.AccessibilityInfoProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.advertising.AdvertisingIdProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.exif.EXIFDataProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.info.DeviceInfoProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.locale.LocaleInfoProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.location.LocationSensorProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.motion.AccelerometerSensorProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.motion.GravitySensorProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.motion.GyroscopeSensorProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.motion.MagnetometerSensorProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.motion.ProximityProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.motion.RotationSensorProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.network.NetworkProvider
import com.dalratix.idplus.devicerisk.androidsdk.provider.pedometer.PedometerSensorProvider
import com.dalratix.idplus.devicerisk.androidsdk.upload.IUpload
import com.dalratix.idplus.devicerisk.androidsdk.upload.UploadManager

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.launch

@Deprecated(
    message = "Please use the `DalratixSigmaDevice` class which provides a simplified API to send fingerprint data.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("DalratixSigmaDevice()")
)
class DeviceRiskManager @JvmOverloads constructor(private val isReact: String = "false") :
    Interfaces.SensorChangedCallbackGeneric,
    Interfaces.LocationCallbackGeneric,
    Interfaces.DeviceInfoCallbackGeneric,
    Interfaces.LocaleInfoCallbackGeneric,
    Interfaces.NetworkCallbackGeneric,
    Interfaces.AdvertisingCallbackGeneric,
    Interfaces.DocumentVerificationCallbackGeneric,
    Interfaces.AccessibilityInfoCallbackGeneric, IUpload {


    /**
     * PREF_NAME is the SharedPreferences file that holds the persisted UUID; TAG labels every Log
     * and logSDK call in this class.
     */
    companion object {
        const val PREF_NAME = "user_preferences.xml"
        const val TAG = "DeviceRiskManager"
    }

    /**
     * contextName is the exact string written to the request's "context" field by
     * sendData(Context); for example, Login ends up as "login" in the payload.
     */
    enum class Context(val contextName: String) {
        Home("homepage"), SignUp("signup"), Login("login"), Password("password"), CheckOut("checkout"), Profile("profile"), Transaction("transaction")
    }

    /**
     * Of these values, this class only ever emits DeviceDataUploadError, from uploadError, and
     * that includes the "Network not available" case raised by retryIO.
     */
    enum class DalratixSDKErrorType {
        InternetConnection, DeviceDataUploadError, DeviceDataUploadFailed, Error
    }

    /**
     * Caller-supplied result sink: dataUploadFinished is reached through uploadFinished, and
     * onError through uploadError.
     */
    interface DataUploadCallback {
        fun dataUploadFinished(uploadResult: DalratixFingerprintResult)

        fun onError(errorType: DalratixSDKErrorType, errorMessage: String?)
    }

    /**
     * These lowercase keys become each provider's name. addSensorProvider removes duplicates by
     * name, and getPretty joins the names into "permissions_received", so every source must keep a
     * distinct key. Motion has a key, but initializationSensors has no initializer for it.
     */
    fun getKey(value: DeviceRiskDataSourcesEnum): String {
        return when (value) {
            DeviceRiskDataSourcesEnum.Device -> "device"
            DeviceRiskDataSourcesEnum.Accelerometer -> "accelerometer"
            DeviceRiskDataSourcesEnum.Magnetometer -> "magnetometer"
            DeviceRiskDataSourcesEnum.Gyroscope -> "gyroscope"
            DeviceRiskDataSourcesEnum.Gravity -> "gravity"
            DeviceRiskDataSourcesEnum.Rotation -> "rotation"
            DeviceRiskDataSourcesEnum.Location -> "location"
            DeviceRiskDataSourcesEnum.Motion -> "motion"
            DeviceRiskDataSourcesEnum.MotionProximity -> "motionproximity"
            DeviceRiskDataSourcesEnum.Locale -> "locale"
            DeviceRiskDataSourcesEnum.Advertising -> "advertising"
            DeviceRiskDataSourcesEnum.Pedometer -> "pedometer"
            DeviceRiskDataSourcesEnum.Network -> "network"
            DeviceRiskDataSourcesEnum.Accessibility -> "accessibility"
        }
    }

    /**
     * Replaced by setTracker only when a non-null key is passed; this value and deviceRiskUrl go
     * to UploadManager.initUploader.
     */
    private var key: String = "YOUR_SDK_KEY"
    private var deviceRiskUrl: String = Constants.baseUrl("https://device-risk.example/")
    /**
     * Set by performReadSensor when sendData is called; uploadData subtracts it from the upload
     * time. For example, sendData at 1000 ms and upload at 1850 ms store 850 in durationOfCall.
     */
    private var beforeTime: Long = 0

    /**
     * A new instance is created on each sendData. It is null until the first call, so callbacks
     * that arrive earlier write nothing through their safe calls.
     */
    private var deviceRiskRequestModel: DeviceRiskRequestModel? = null

    private var activity: FragmentActivity? = null

    private var dataUploader: UploadManager? = null

    /**
     * Sources that survive checkForSensors. Every callback ignores a source that is missing here,
     * and getPretty lists these enum names as "permissions_requested".
     */
    private var sensors: MutableList<DeviceRiskDataSourcesEnum>? = null

    private var callback: DataUploadCallback? = null

    /**
     * setTracker always sets this to true. performReadSensor only proceeds when it is non-null, so
     * sendData does nothing before setTracker has run.
     */
    private var userConsent: Boolean? = null

    private var sharedPref: SharedPreferences? = null
    /**
     * Null until a UUID is stored, either by setUUID or from the session ID in the first upload
     * result.
     */
    private var uuid: String? = null

    /**
     * Holds one flag for each provider that was registered; mergeBooleanWithAnd combines them to
     * decide when capture is complete.
     */
    private var listLiveData: MutableList<MutableLiveData<Boolean>>? = ArrayList()
    /**
     * Kept so that a later setTracker call can detach its observers from the previous activity.
     */
    private var mergedLiveData: LiveData<*>? = null
    /**
     * Registered providers, unique by name. readSensors calls captureData on each, the merged
     * observer calls onFinish on each, and getPretty sorts this list in place.
     */
    private var sensorProviders = mutableListOf<Provider>()
    private var accelerometerSensorProvider: AccelerometerSensorProvider? = null
    /**
     * Each source's flag starts false, becomes true when its callback delivers data, and is reset
     * to false after an upload so the next sendData waits again. The same instance is reused
     * across setTracker calls.
     */
    private var accelerometerLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var gyroscopeSensorProvider: GyroscopeSensorProvider? = null
    private var gyroscopeLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var magnetometerSensorProvider: MagnetometerSensorProvider? = null
    private var magnetometerLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var locationSensorProvider: LocationSensorProvider? = null
    private var locationLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var deviceInfoProvider: DeviceInfoProvider? = null
    private var deviceInfoLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var accessibilityInfoProvider: AccessibilityInfoProvider? = null
    private var accessibilityInfoLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var gravitySensorProvider: GravitySensorProvider? = null
    private var gravityLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var rotationSensorProvider: RotationSensorProvider? = null
    private var rotationLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var pedometerSensorProvider: PedometerSensorProvider? = null
    private var pedometerLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var proximityProvider: ProximityProvider? = null
    private var proximityLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var advertisingIdProvider: AdvertisingIdProvider? = null
    private var advertisingIdLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var localeInfoProvider: LocaleInfoProvider? = null
    private var localeInfoLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var networkProvider: NetworkProvider? = null
    private var networkLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Created in initializationSensors but never given a flag, so document data never delays an
     * upload; it only adds its entries to the payload.
     */
    private var exifDataProvider: EXIFDataProvider? = null

    /**
     * A null key or deviceRiskUrl keeps the value already stored. Calling this again rebuilds
     * every provider and flag list for the new trackers and activity.
     */
    fun setTracker(
        key: String? = null,
        deviceRiskUrl: String? = Constants.baseUrl("https://device-risk.example/"),
        trackers: List<DeviceRiskDataSourcesEnum>,
        activity: FragmentActivity,
        callback: DataUploadCallback
    ) {
        key?.let {
            this.key = key
        }
        deviceRiskUrl?.let {
            this.deviceRiskUrl = deviceRiskUrl
        }
        // The flag LiveData instances are shared fields, so an observer left on the previous
        // merged LiveData could still fire when they turn true and start a second upload.
        this.activity?.let { mergedLiveData?.removeObservers(it) }
        this.activity = activity
        this.callback = callback
        this.userConsent = true
        sharedPref = activity.getSharedPreferences(
            PREF_NAME, android.content.Context.MODE_PRIVATE
        )
        // Reads the persisted UUID, which stays null on first install until uploadFinished saves a
        // session ID.
        uuid = getUUID()
        initializationSensors(trackers)
    }

    @Deprecated(
        message = "The userConsent parameter has been deprecated and will always be considered to have value true. Please use the setTracker method without userConsent.",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("setTracker(key,deviceRiskUrl,trackers,activity,callback)")
    )
    /**
     * The userConsent argument is ignored and the call goes to the five-argument overload, which
     * always sets consent to true.
     */
    fun setTracker(
        key: String? = null,
        deviceRiskUrl: String? = Constants.baseUrl("https://device-risk.example/"),
        trackers: List<DeviceRiskDataSourcesEnum>,
        userConsent: Boolean? = true,
        activity: FragmentActivity,
        callback: DataUploadCallback
    ) {
        setTracker(key, deviceRiskUrl, trackers, activity, callback)
    }

    @Deprecated(
        message = "Deprecated - the SDK automatically persists the UUID, removing the requirement for setUUID to be called",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith(expression = "")
    )
    /**
     * existingUUID is used only when no UUID is stored. It is then written with commit(), which
     * saves synchronously. Before setTracker, sharedPref is null, so the value is kept in memory
     * but not saved.
     */
    fun setUUID(existingUUID: String?) {
        uuid = getUUID()
        if (uuid.isNullOrEmpty()) {
            uuid = existingUUID
            sharedPref?.edit()?.putString(activity?.getString(R.string.uuidKey), uuid)?.commit()
        }
    }

    /**
     * The preference key comes from a string resource, so the call returns null when there is no
     * activity or no SharedPreferences yet.
     */
    private fun getUUID(): String? {
        return sharedPref?.getString(
            activity?.getString(R.string.uuidKey), null
        )
    }

    /**
     * Readings supplied by the host are forwarded to the matching providers; null arguments are
     * skipped. A provider field is assigned during initialisation even when consent is refused, so
     * data can still reach a provider that was never registered. If that source was not
     * initialised, the data is dropped.
     */
    fun passMotionData(
        accelerometerModel: AccelerometerModel?,
        magnetometerModel: MagnetometerModel?,
        gravityModel: GravityModel?,
        gyroscopeModel: GyroscopeModel?,
        rotationModel: RotationModel?,
        proximity: String?
    ) {
        accelerometerModel?.let {
            accelerometerSensorProvider?.passAccelerometerData(it)
        }
        magnetometerModel?.let {
            magnetometerSensorProvider?.passMagnetometerData(it)
        }
        gravityModel?.let {
            gravitySensorProvider?.passGravityData(it)
        }
        gyroscopeModel?.let {
            gyroscopeSensorProvider?.passGyroscopeData(it)
        }
        rotationModel?.let {
            rotationSensorProvider?.passRotationData(it)
        }
        proximity?.let {
            proximityProvider?.passProximityData(it)
        }
    }

    /**
     * Does nothing when the location source was not initialised or when the model is null.
     */
    fun passLocationData(locationModel: LocationModel?) {
        locationModel?.let {
            locationSensorProvider?.passLocationData(it)
        }

    }

    /**
     * Does nothing when the pedometer source was not initialised or when the model is null.
     */
    fun passPedometerData(pedometerModel: PedometerModel?) {
        pedometerModel?.let {
            pedometerSensorProvider?.passPedometerData(it)
        }
    }

    /**
     * extractExifData runs, and may throw, before the null check on exifDataProvider. Before
     * setTracker the extracted data is simply discarded.
     */
    @Throws(ImageProcessingException::class, IOException::class)
    fun passDocumentVerificationData(image: ByteArray, name: String) {
        exifDataProvider?.passDocumentVerificationData(extractExifData(image, name))
    }

    /**
     * Uses the enum's fixed contextName, so the payload context is always one of the seven
     * predefined strings.
     */
    fun sendData(context: Context) {
        Log.d(TAG, "sendData context: $context")
        val contextString = context.contextName
        performReadSensor(contextString)
    }

    @JvmOverloads
    fun sendData(stringContext: String? = null) {
        Log.d(TAG, "sendData stringContext: $stringContext")
        val contextString = getOtherContextString(stringContext)
        performReadSensor(contextString)
    }

    /**
     * The timestamp is taken before capture starts, so durationOfCall covers the whole time from
     * sendData to upload.
     */
    private fun performReadSensor(context: String?) {
        beforeTime = System.currentTimeMillis()
        userConsent?.let {
            readSensors(activity, context)
        }
    }

    /**
     * Returns false when a provider with the same name is already registered, and callers add a
     * flag only on true. If Gyroscope appears twice in trackers, the second registration returns
     * false, so only one gyroscope flag is awaited.
     */
    private fun addSensorProvider(provider: Provider): Boolean {
        if (!sensorProviders.any { it.name == provider.name }) {
            sensorProviders.add(provider)
            return true
        }
        return false
    }

    /**
     * Clears every list first, so a repeated setTracker starts from scratch rather than adding to
     * the previous sources.
     */
    private fun initializationSensors(trackers: List<DeviceRiskDataSourcesEnum>) {
        sensors = mutableListOf()
        sensorProviders = mutableListOf()
        listLiveData = ArrayList()
        // Only the sources returned by checkForSensors are initialised and later counted as
        // requested.
        sensors = checkForSensors(trackers.toMutableList())
        // Holds the EXIF data passed in by passDocumentVerificationData; it reports nothing of its
        // own, so nothing waits for it.
        exifDataProvider = EXIFDataProvider("documentVerification")
        sensors?.forEach { track ->
            Log.i(TAG, "initializationSensors - track: $track")
            when (track) {
                DeviceRiskDataSourcesEnum.Device -> initializeDevice()
                DeviceRiskDataSourcesEnum.Accelerometer -> initializeAccelerometer()
                DeviceRiskDataSourcesEnum.Magnetometer -> initializeMagnetometer()
                DeviceRiskDataSourcesEnum.Gyroscope -> initializeGyroscope()
                DeviceRiskDataSourcesEnum.Gravity -> initializeGravity()
                DeviceRiskDataSourcesEnum.Rotation -> initializeRotation()
                DeviceRiskDataSourcesEnum.Location -> initializeLocation()
                DeviceRiskDataSourcesEnum.MotionProximity -> initializeProximity()
                DeviceRiskDataSourcesEnum.Locale -> initializeLocale()
                DeviceRiskDataSourcesEnum.Advertising -> initializeAdvertising()
                DeviceRiskDataSourcesEnum.Pedometer -> initializePedometer()
                DeviceRiskDataSourcesEnum.Network -> initializeNetwork()
                // Motion, and any other value without an initializer, gets no provider and no
                // flag.
                DeviceRiskDataSourcesEnum.Accessibility -> initializeAccessibility()
                else -> {}
            }
        }
        // Merge all the LiveData from all the providers to make sure they have all
        // finished collecting their respective data
        activity?.let { activity ->
            listLiveData?.let {
                // The AND-merge emits true only once every registered flag is true. It is observed
                // with the activity as lifecycle owner, so values are delivered only while that
                // activity is active.
                mergeBooleanWithAnd(it).also { merged -> mergedLiveData = merged }.observe(activity) { given ->
                    if (given == true) {
                        Log.i(TAG, "all live data true")
                        // onFinish runs on every provider before the connectivity check, whether
                        // or not the upload then succeeds.
                        sensorProviders.forEach { provider ->
                            provider.onFinish()
                        }
                        logSDK(TAG,"all data collected")
                        retryIO()
                    }
                }
            }
        }
    }

    /**
     * Runs in the activity's lifecycleScope and handles each value that fetchConnectionStatus
     * emits. Success leads to uploadData, while NetworkError and UnKnownError are reported as
     * upload errors to the callback.
     */
    private fun retryIO() {
        activity?.let {
            it.lifecycleScope.launch {
                fetchConnectionStatus(activity!!).collect {
                    when (it) {
                        is ResultWrapper.NetworkError -> uploadError("Network not available")
                        is ResultWrapper.Success<*> -> uploadData()
                        is ResultWrapper.UnKnownError -> uploadError("UnKnown error")
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Same pattern as the other initializers: the provider field is always replaced, but the
     * provider is registered and its flag awaited only when the consent check returns Granted. A
     * source without consent is therefore never waited for.
     */
    private fun initializeAccelerometer() {
        accelerometerSensorProvider = AccelerometerSensorProvider(
            getKey(DeviceRiskDataSourcesEnum.Accelerometer)
        )
        if (accelerometerSensorProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(accelerometerSensorProvider!!)) {
                logSDK(TAG,"add Accelerometer")
                listLiveData?.add(accelerometerLiveData)
            }
        }
    }

    private fun initializeMagnetometer() {
        magnetometerSensorProvider = MagnetometerSensorProvider(
            getKey(DeviceRiskDataSourcesEnum.Magnetometer)
        )
        if (magnetometerSensorProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            magnetometerSensorProvider?.let {
                if (addSensorProvider(it)) {
                    addSensorProvider(it)
                    logSDK(TAG,"add Magnetometer")
                    listLiveData?.add(magnetometerLiveData)
                }
            }
        }
    }

    private fun initializeGyroscope() {
        gyroscopeSensorProvider = GyroscopeSensorProvider(
            getKey(DeviceRiskDataSourcesEnum.Gyroscope)
        )
        if (gyroscopeSensorProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(gyroscopeSensorProvider!!)) {
                logSDK(TAG,"add Gyroscope")
                listLiveData?.add(gyroscopeLiveData)
            }
        }
    }

    private fun initializeGravity() {
        gravitySensorProvider = GravitySensorProvider(
            getKey(DeviceRiskDataSourcesEnum.Gravity)
        )
        if (gravitySensorProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(gravitySensorProvider!!)) {
                logSDK(TAG,"add Gravity")
                listLiveData?.add(gravityLiveData)
            }
        }
    }

    private fun initializeRotation() {
        rotationSensorProvider = RotationSensorProvider(
            getKey(DeviceRiskDataSourcesEnum.Rotation)
        )
        if (rotationSensorProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(rotationSensorProvider!!)) {
                logSDK(TAG,"add Rotation")
                listLiveData?.add(rotationLiveData)
            }
        }
    }

    private fun initializeProximity() {
        proximityProvider = ProximityProvider(
            getKey(DeviceRiskDataSourcesEnum.MotionProximity)
        )
        if (proximityProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(proximityProvider!!)) {
                logSDK(TAG,"add MotionProximity")
                listLiveData?.add(proximityLiveData)
            }
        }
    }

    private fun initializeLocation() {
        locationSensorProvider = LocationSensorProvider(
            getKey(DeviceRiskDataSourcesEnum.Location)
        )
        if (locationSensorProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(locationSensorProvider!!)) {
                logSDK(TAG,"add Location")
                listLiveData?.add(locationLiveData)
            }
        }
    }

    private fun initializePedometer() {
        pedometerSensorProvider = PedometerSensorProvider(
            getKey(DeviceRiskDataSourcesEnum.Pedometer)
        )
        if (pedometerSensorProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(pedometerSensorProvider!!)) {
                logSDK(TAG,"add Pedometer")
                listLiveData?.add(pedometerLiveData)
            }
        }
    }

    private fun initializeDevice() {
        deviceInfoProvider = DeviceInfoProvider(
            getKey(DeviceRiskDataSourcesEnum.Device)
        )
        if (deviceInfoProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(deviceInfoProvider!!)) {
                logSDK(TAG,"add Device")
                listLiveData?.add(deviceInfoLiveData)
            }
        }
    }

    private fun initializeAccessibility() {
        accessibilityInfoProvider = AccessibilityInfoProvider(
            getKey(DeviceRiskDataSourcesEnum.Accessibility)
        )
        if (accessibilityInfoProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(accessibilityInfoProvider!!)) {
                logSDK(TAG,"add Accessibility")
                listLiveData?.add(accessibilityInfoLiveData)
            }
        }
    }

    /**
     * Unlike the other providers, this one receives the activity when it is constructed.
     */
    private fun initializeAdvertising() {
        advertisingIdProvider = AdvertisingIdProvider(
            activity, getKey(DeviceRiskDataSourcesEnum.Advertising)
        )
        if (advertisingIdProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(advertisingIdProvider!!)) {
                logSDK(TAG,"add Advertising")
                listLiveData?.add(advertisingIdLiveData)
            }
        }
    }

    /**
     * Logs both failure paths separately, one for consent not granted and one for a duplicate
     * registration.
     */
    private fun initializeLocale() {
        Log.i(TAG, "Locale hit in when condition")
        localeInfoProvider = LocaleInfoProvider(
            getKey(DeviceRiskDataSourcesEnum.Locale)
        )
        if (localeInfoProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(localeInfoProvider!!)) {
                Log.i(TAG, "addSensorProvider succeeded in localeInfoProvider")
                logSDK(TAG,"add Locale")
                listLiveData?.add(localeInfoLiveData)
            } else {
                Log.e(TAG, "addSensorProvider failed for localeInfoProvider")
            }
        } else {
            Log.e(TAG, "not granted for localeInfoProvider")
        }
    }

    private fun initializeNetwork() {
        networkProvider = NetworkProvider(
            getKey(DeviceRiskDataSourcesEnum.Network)
        )
        if (networkProvider?.userConsentProvided(activity) == Provider.DeviceRiskUserConsentStatus.Granted) {
            if (addSensorProvider(networkProvider!!)) {
                logSDK(TAG,"add Network")
                listLiveData?.add(networkLiveData)
            }
        }
    }

    /**
     * A new request model discards any data from a previous session. The context is set only when
     * it is non-null, and each provider receives this instance as its callback target.
     */
    private fun readSensors(activity: FragmentActivity?, context: String?) {
        Log.d(TAG, "readSensors context: $context")
        deviceRiskRequestModel = DeviceRiskRequestModel().also {
            context?.let { context ->
                it.context = context
            }
        }
        sensorProviders.forEach { sensorProvider ->
            sensorProvider.captureData(activity, this)
        }
    }

    /**
     * versionName of the host app's package becomes the app version in the upload. durationOfCall
     * is written before the model is flattened, so it appears in the payload.
     */
    internal fun uploadData() {
        Log.i(TAG, "uploadData called")
        val afterTime = System.currentTimeMillis()
        val packageManager = activity?.applicationContext?.packageManager
        val packageName = activity?.applicationContext?.packageName
        packageName?.let { name ->
            packageManager?.getPackageInfo(
                name, 0
            )
        }!!.also { info ->
            deviceRiskRequestModel?.let {
                it.durationOfCall = afterTime - beforeTime
            }
            val resultJson: MutableMap<String, String> = generatePrettyPrinted(
                deviceRiskRequestModel
            )
            Log.d("generatePrettyPrinted", resultJson.toString())
            // Fields in order are a fixed SDK identifier string, the host app version, the
            // flattened payload, the persisted UUID and the consent flag.
            val model = UploadManager.UploadModel(
                "android/2.0.4",
                info.versionName,
                resultJson,
                uuid,
                userConsent
            )
            // A new UploadManager is created for each upload, and it reports back through
            // uploadFinished or uploadError.
            dataUploader = UploadManager()
            dataUploader?.initUploader(this, key, deviceRiskUrl, model)
            // postValue sets the flags back to false asynchronously, so the merged LiveData can
            // only turn true again after new callbacks on the next sendData.
            listLiveData?.forEach {
                it.postValue(false)
            }
        }
    }

    /**
     * Each provider's getPretty receives the map built so far and returns the map to carry
     * forward. Providers later in the chain overwrite any key written earlier. Motion entries are
     * added only for sub-models that are non-null. The other providers run whenever their field is
     * set, even without consent. Fixed keys are written last.
     */
    private fun generatePrettyPrinted(deviceRiskRequestModel: DeviceRiskRequestModel?): MutableMap<String, String> {
        var resultJson: MutableMap<String, String>?
        resultJson = mutableMapOf()
        deviceRiskRequestModel?.motionModel.let { motionModel ->
            motionModel?.let {
                motionModel.accelerometerModel?.let {
                    accelerometerSensorProvider?.getPretty(resultJson!!)?.let {
                        resultJson = it
                    }
                }
                motionModel.magnetometerModel?.let {
                    magnetometerSensorProvider?.getPretty(resultJson!!)?.let {
                        resultJson = it
                    }
                }
                motionModel.gyroscopeModel?.let {
                    gyroscopeSensorProvider?.getPretty(resultJson!!)?.let {
                        resultJson = it
                    }
                }
                motionModel.gravityModel?.let {
                    gravitySensorProvider?.getPretty(resultJson!!)?.let {
                        resultJson = it
                    }
                }
                motionModel.rotationModel?.let {
                    rotationSensorProvider?.getPretty(resultJson!!)?.let {
                        resultJson = it
                    }
                }
                motionModel.proximityState?.let {
                    proximityProvider?.getPretty(resultJson!!)?.let {
                        resultJson = it
                    }
                }
                // The permission summary entries are added only inside this branch, so they are
                // missing from the payload whenever the request has no motionModel.
                getPretty(resultJson!!)
            }
        }

        deviceInfoProvider?.getPretty(resultJson!!)?.let {
            resultJson = it
        }

        accessibilityInfoProvider?.getPretty(resultJson!!)?.let {
            resultJson = it
        }

        locationSensorProvider?.getPretty(resultJson!!)?.let {
            resultJson = it
        }

        advertisingIdProvider?.getPretty(resultJson!!)?.let {
            resultJson = it
        }

        Log.i(TAG, "Calling getPretty on localeInfoProvider")
        localeInfoProvider?.getPretty(resultJson!!)?.let {
            resultJson = it
        }

        networkProvider?.getPretty(resultJson!!)?.let {
            resultJson = it
        }

        pedometerSensorProvider?.getPretty(resultJson!!)?.let {
            resultJson = it
        }

        exifDataProvider?.getPretty(resultJson!!)?.let {
            resultJson = it
        }

        // Duration Of Call
        resultJson?.put("durationOfCall", deviceRiskRequestModel?.durationOfCall.toString())

        // Is React
        resultJson?.put(
            "isReact", isReact
        )

        // The context key is omitted, not sent as "null", when sendData passed a null context.
        deviceRiskRequestModel?.context?.let {
            resultJson?.put("context", it)
        }
        Log.d(TAG, "generatePrettyPrinted resultJson: ${Gson().toJson(resultJson)}")
        return resultJson!!
    }

    /**
     * Builds two comma-separated lowercase lists, one from the registered provider names and one
     * from the requested enum names. For example, registered providers gyroscope and
     * accelerometer, with both requested, give "accelerometer,gyroscope" for both keys. Both
     * sortBy calls reorder the underlying lists in place, so sensorProviders stays sorted for
     * later iterations.
     */
    fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        var permission = ""
        if (sensorProviders.size > 1) {
            sensorProviders.sortBy {
                it.name
            }
        }
        sensorProviders.distinct()
        sensorProviders.forEach {
            if (permission.isNotEmpty()) {
                permission += ","
            }
            permission += it.name
        }
        var permissions = ""
        val listOfSensor = sensors!!
        if (listOfSensor.size > 1) {
            listOfSensor.sortBy { sensor -> sensor.name }
        }
        listOfSensor.distinct()
        listOfSensor.forEach {
            if (permissions.isNotEmpty()) {
                permissions += ","
            }
            permissions += it.name
        }
        // Enum names are lowercased here, so MotionProximity becomes "motionproximity", which
        // matches the provider key used for "permissions_received".
        resultJson["permissions_requested"] = permissions.lowercase(Locale.ENGLISH)
        resultJson["permissions_received"] = permission.lowercase(Locale.ENGLISH)
        return resultJson
    }

    /**
     * The values are written into the existing accelerometer sub-model through safe calls. If that
     * sub-model is null, the values are dropped, but the flag is still set to true.
     */
    override fun onAccelerometerChanged(accelerometerModel: AccelerometerModel?) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Accelerometer) == true) {
            deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueX =
                accelerometerModel?.valueX
            deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueY =
                accelerometerModel?.valueY
            deviceRiskRequestModel?.motionModel?.accelerometerModel?.valueZ =
                accelerometerModel?.valueZ
            // postValue can be called from any thread and delivers on the main thread, where the
            // merged observer runs.
            accelerometerLiveData.postValue(true)
            logSDK(TAG,"CHANGED accelerometerLiveData")
        }
    }

    override fun onGyroscopeChanged(gyroscopeModel: GyroscopeModel?) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Gyroscope) == true) {
            deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueX = gyroscopeModel?.valueX
            deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueY = gyroscopeModel?.valueY
            deviceRiskRequestModel?.motionModel?.gyroscopeModel?.valueZ = gyroscopeModel?.valueZ
            gyroscopeLiveData.postValue(true)
            logSDK(TAG,"CHANGED gyroscopeLiveData")
        }
    }

    override fun onGravityChanged(gravityModel: GravityModel?) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Gravity) == true) {
            deviceRiskRequestModel?.motionModel?.gravityModel?.valueX = gravityModel?.valueX
            deviceRiskRequestModel?.motionModel?.gravityModel?.valueY = gravityModel?.valueY
            deviceRiskRequestModel?.motionModel?.gravityModel?.valueZ = gravityModel?.valueZ
            gravityLiveData.postValue(true)
            logSDK(TAG,"CHANGED gravityLiveData")
        }
    }

    override fun onMagnetometerChanged(magnetometerModel: MagnetometerModel?) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Magnetometer) == true) {
            deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueX =
                magnetometerModel?.valueX
            deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueY =
                magnetometerModel?.valueY
            deviceRiskRequestModel?.motionModel?.magnetometerModel?.valueZ =
                magnetometerModel?.valueZ
            magnetometerLiveData.postValue(true)
            logSDK(TAG,"CHANGED magnetometerLiveData")
        }

    }

    override fun onRotationChanged(rotationModel: RotationModel?) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Rotation) == true) {
            deviceRiskRequestModel?.motionModel?.rotationModel?.valueX = rotationModel?.valueX
            deviceRiskRequestModel?.motionModel?.rotationModel?.valueY = rotationModel?.valueY
            deviceRiskRequestModel?.motionModel?.rotationModel?.valueZ = rotationModel?.valueZ
            rotationLiveData.postValue(true)
            logSDK(TAG,"CHANGED rotationLiveData")
        }
    }

    /**
     * Replaces the whole pedometer model, unlike the motion callbacks, which copy single fields
     * into a sub-model.
     */
    override fun onPedometerChanged(pedometerModel: PedometerModel?) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Pedometer) == true) {
            deviceRiskRequestModel?.pedometerModel = pedometerModel
            pedometerLiveData.postValue(true)
            logSDK(TAG,"CHANGED pedometerLiveData")
        }
    }

    /**
     * The proximity state is stored as the string the provider passes; generatePrettyPrinted uses
     * its presence to decide whether to call the proximity provider.
     */
    override fun onProximityChanged(proximity: String?) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.MotionProximity) == true) {
            deviceRiskRequestModel?.motionModel?.proximityState = proximity
            proximityLiveData.postValue(true)
            logSDK(TAG,"CHANGED proximityLiveData")
        }
    }

    /**
     * Every field is stored as a string, so a null location gives the literal "null" in each
     * field; for example, latitude 51.5 becomes "51.5". The speed and vertical accuracy getters
     * exist only from API 26 (Android O), so on older devices those fields keep their default
     * values.
     */
    override fun onLocationChanged(location: Location?) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Location) == true) {
            deviceRiskRequestModel?.locationModel?.latitude = location?.latitude.toString()
            deviceRiskRequestModel?.locationModel?.longitude = location?.longitude.toString()
            deviceRiskRequestModel?.locationModel?.altitude = location?.altitude.toString()
            deviceRiskRequestModel?.locationModel?.timestamp = location?.time.toString()
            deviceRiskRequestModel?.locationModel?.speed = location?.speed.toString()
            // set speed accuracy with min api version for this functionality
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceRiskRequestModel?.locationModel?.speedAccuracy =
                    location?.speedAccuracyMetersPerSecond.toString()
            }
            // Location.accuracy is the horizontal accuracy radius in metres; it is stored here as
            // courseAccuracy.
            deviceRiskRequestModel?.locationModel?.courseAccuracy = location?.accuracy.toString()
            // set vertical accuracy with min api version for this functionality
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceRiskRequestModel?.locationModel?.verticalAccuracy =
                    location?.verticalAccuracyMeters.toString()
            }
            locationLiveData.postValue(true)
            logSDK(TAG,"CHANGED locationLiveData")
        }

    }

    /**
     * Replaces the whole device info model. An advertising ID written into it earlier by
     * onAdvertising is lost if this callback arrives afterwards.
     */
    override fun onDeviceInfo(info: DeviceInfoModel) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Device) == true) {
            deviceRiskRequestModel?.deviceInfoModel = info
            deviceInfoLiveData.postValue(true)
            logSDK(TAG,"CHANGED deviceInfoLiveData")
        }
    }

    override fun onAccessibilityInfo(info: AccessibilityDataModel) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Accessibility) == true) {
            deviceRiskRequestModel?.accessibilityDataModel = info
            accessibilityInfoLiveData.postValue(true)
            logSDK(TAG,"CHANGED accessibilityInfoLiveData")
        }
    }

    /**
     * The ID is stored inside deviceInfoModel, so it is dropped when that model is null at this
     * point.
     */
    override fun onAdvertising(advertisingInfo: AdvertisingIdInfo?) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Advertising) == true) {
            deviceRiskRequestModel?.deviceInfoModel?.deviceAdvertisingId = advertisingInfo?.id
            advertisingIdLiveData.postValue(true)
            logSDK(TAG,"CHANGED advertisingIdLiveData")
        }
    }

    override fun onLocaleInfo(info: LocaleInfoModel) {
        Log.i(TAG, "onLocaleInfo called")
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Locale) == true) {
            deviceRiskRequestModel?.locale = info
            localeInfoLiveData.postValue(true)
            logSDK(TAG,"CHANGED localeInfoLiveData")
        } else {
            Log.e(TAG, "Locale is not in sensors")
        }
    }

    override fun onNetwork(network: NetworkModel) {
        if (sensors?.contains(DeviceRiskDataSourcesEnum.Network) == true) {
            deviceRiskRequestModel?.network = network
            networkLiveData.postValue(true)
            logSDK(TAG,"CHANGED networkLiveData")
        }
    }

    /**
     * Intentionally empty; document data arrives through passDocumentVerificationData instead.
     */
    override fun onDocumentVerification(documentVerificationModel: DocumentVerificationModel?) {

    }

    /**
     * The first successful upload without a stored UUID adopts the returned session ID and saves
     * it with commit(), so later uploads send that value.
     */
    override fun uploadFinished(uploadResult: DalratixFingerprintResult) {
        if (uuid == null) {
            uploadResult.deviceSessionID?.let { deviceSessionID ->
                uuid = deviceSessionID
                sharedPref?.edit()?.putString(
                    activity?.applicationContext?.getString(
                        R.string.uuidKey
                    ), deviceSessionID
                )?.commit()
            }
        }
        callback?.dataUploadFinished(uploadResult)
        logSDK(TAG,"uploadFinished $uploadResult")

    }

    /**
     * Every upload failure is reported with the same error type; only the message text differs.
     */
    override fun uploadError(error: String?) {
        callback?.onError(DalratixSDKErrorType.DeviceDataUploadError, error)
        logSDK(TAG,"uploadError $error")
    }

    /**
     * Location listener hooks required by the callback interface; provider state changes are not
     * used.
     */
    override fun onProviderDisabled(provider: String?) {

    }

    override fun onProviderEnabled(provider: String?) {

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }
}
