/*
 * Helpers for a device-risk SDK: they expand the list of data sources to track, write timestamped
 * debug logs, combine boolean LiveData with AND, format names, dates, numbers and context strings,
 * and check connectivity through a retrying Flow. The functions share no state except
 * isErrorEmitted, which fetchConnectionStatus reads and writes across every flow it builds.
 */
package com.dalratix.idplus.devicerisk.androidsdk

import android.content.Context
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dalratix.idplus.devicerisk.androidsdk.model.ResultWrapper
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

private const val TAG = "DR_SDK_Utils"

private const val BARCODE_DATE_FORMAT = "yyyyMMdd"

private const val BARCODE_DATE_FORMAT_PRINT = "yyyy-MM-dd"

private const val DATE_FORMAT = "MM/dd/yyyy"

/**
 * Set when retries run out so the later catch block does not emit a second error for the same
 * failure.
 */
private var isErrorEmitted = false

/**
 * Mutates and returns the same list. A non-empty list containing Motion has Motion replaced by six
 * sensor entries appended at the end, so [Motion, Network] becomes [Network, Accelerometer,
 * Magnetometer, Gravity, Gyroscope, Rotation, MotionProximity]. An empty list gets the four
 * defaults, and any other list is left unchanged.
 */
internal fun checkForSensors(trackers: MutableList<DeviceRiskDataSourcesEnum>): MutableList<DeviceRiskDataSourcesEnum> {
    if (hasSensors(trackers) && trackers.contains(DeviceRiskDataSourcesEnum.Motion)) {
        trackers.remove(DeviceRiskDataSourcesEnum.Motion)
        trackers.add(DeviceRiskDataSourcesEnum.Accelerometer)
        trackers.add(DeviceRiskDataSourcesEnum.Magnetometer)
        trackers.add(DeviceRiskDataSourcesEnum.Gravity)
        trackers.add(DeviceRiskDataSourcesEnum.Gyroscope)
        trackers.add(DeviceRiskDataSourcesEnum.Rotation)
        trackers.add(DeviceRiskDataSourcesEnum.MotionProximity)
    } else if (!hasSensors(trackers)) {
        getDefaultSensors(trackers)
    }
    return trackers
}

internal fun hasSensors(trackers: MutableList<DeviceRiskDataSourcesEnum>): Boolean {
    return trackers.size > 0
}

/**
 * Appends without checking for duplicates, so the caller passes an empty list to get exactly these
 * four.
 */
internal fun getDefaultSensors(trackers: MutableList<DeviceRiskDataSourcesEnum>): MutableList<DeviceRiskDataSourcesEnum> {
    trackers.add(DeviceRiskDataSourcesEnum.Device)
    trackers.add(DeviceRiskDataSourcesEnum.Locale)
    trackers.add(DeviceRiskDataSourcesEnum.Network)
    trackers.add(DeviceRiskDataSourcesEnum.Accessibility)
    return trackers
}

/**
 * Uses an ISO-8601 UTC timestamp on API 26 and above and a blank one below that; a formatting
 * failure is logged as an error and also leaves it blank.
 */
internal fun logSDK(tag: String, message: String) {
    val timeStamp: String = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeFormatter.ISO_INSTANT.format(Instant.now())
        } else {
            ""
        }
    } catch (e: Throwable) {
        Log.e(tag, "logSDK timeStamp error: ${e.message}")
        ""
    }
    Log.d(tag, "$message $timeStamp")
}

/**
 * Each source's latest value is kept by index, and sources that have not emitted yet count as
 * false. The result therefore stays false until every source has emitted true, and with no sources
 * it stays false.
 */
internal fun mergeBooleanWithAnd(vararg liveDatas: LiveData<Boolean>): LiveData<Boolean> {
    val mediatorLiveData = MediatorLiveData<Boolean>()
    mediatorLiveData.value = false

    val booleanValues = liveDatas.map { false }.toMutableList()

    liveDatas.forEachIndexed { index, liveData ->
        mediatorLiveData.addSource(liveData) { newValue ->
            booleanValues[index] = newValue
            updateMergedValue(mediatorLiveData, booleanValues)
        }
    }

    return mediatorLiveData
}

/**
 * Same merge as the vararg overload, taking a List.
 */
internal fun mergeBooleanWithAnd(liveDatas: List<LiveData<Boolean>>): LiveData<Boolean> {
    val mediatorLiveData = MediatorLiveData<Boolean>()
    mediatorLiveData.value = false

    val booleanValues = liveDatas.map { false }.toMutableList()

    liveDatas.forEachIndexed { index, liveData ->
        mediatorLiveData.addSource(liveData) { newValue ->
            booleanValues[index] = newValue
            updateMergedValue(mediatorLiveData, booleanValues)
        }
    }

    return mediatorLiveData
}

private fun updateMergedValue(
    mediatorLiveData: MediatorLiveData<Boolean>,
    booleanValues: List<Boolean>
) {
    // For example [true, false, true] posts false.
    val allTrue = booleanValues.all { it }
    // postValue delivers on the main thread later, so quick successive updates may collapse into
    // the last one.
    mediatorLiveData.postValue(allTrue)
}

internal fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // With manufacturer "maker" and model "maker phone" the result is "Maker Phone"; otherwise the
    // capitalized manufacturer is prefixed to the model unchanged.
    return if (model.startsWith(manufacturer)) {
        capitalize(model)
    } else {
        capitalize(manufacturer) + " " + model
    }
}

internal fun isInValidKey(error: Throwable): Boolean? {
    // Null when the error has no message; true when "403" appears anywhere in it.
    return error.message?.contains("403")
}

/**
 * Upper-cases the first letter at the start and after any whitespace and leaves every other
 * character as it is. A non-letter keeps the flag set, so "9abc x" becomes "9Abc X".
 */
internal fun capitalize(str: String): String {
    if (TextUtils.isEmpty(str)) {
        return str
    }
    val arr = str.toCharArray()
    var capitalizeNext = true
    val phrase = StringBuilder()
    for (c in arr) {
        if (capitalizeNext && Character.isLetter(c)) {
            phrase.append(Character.toUpperCase(c))
            capitalizeNext = false
            continue
        } else if (Character.isWhitespace(c)) {
            capitalizeNext = true
        }
        phrase.append(c)
    }
    return phrase.toString()
}

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Scans every ISO country to map a three-letter code to its two-letter code, e.g. "FRA" to "FR".
 * An unmatched code is returned unchanged, and null becomes "".
 */
fun String?.getIso(): String {
    val isoStrList = Locale.getISOCountries()
    for (strCode in isoStrList) {
        val thisLocale = Locale("en", strCode)
        if (this == thisLocale.isO3Country) {
            return thisLocale.country
        }
    }
    return this ?: ""
}

fun Double.extractNumber(): String {
    // Always 14 decimal places, formatted in the default locale, so the decimal separator may be a
    // comma.
    return String.format("%.14f", this)
}

/**
 * Takes epoch milliseconds and formats them in the default time zone with English day and month
 * names.
 */
fun getDate(time: Long): String {
    val dateObject = Date(time)
    val outFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
    return outFormat.format(dateObject)
}

fun getValidStringContext(stringContext: String?): String? {
    Log.d(TAG, "getValidStringContext - stringContext: $stringContext")
    val length = Constants.MAX_CONTEXT_CHARACTER
    // if string is larger than 25 then chopped to 25 character
    if ((stringContext?.length ?: 0) > length) {
        // Null input has length 0 here and is returned as null below.
        return stringContext?.substring(0, length)
    }
    return stringContext
}

fun getOtherContextString(stringContext: String?): String? {
    Log.d(TAG, "getOtherContextString - stringContext: $stringContext")
    if (stringContext != null) {
        // The eight-character prefix counts toward the limit, leaving less room for the caller's
        // text.
        val otherString = "other - $stringContext"
        return getValidStringContext(otherString)
    }
    return null
}

/**
 * True only when the active network reports Wi-Fi, cellular or Ethernet. Any other transport, or
 * no active network, gives false. Below API 23 the deprecated NetworkInfo type is checked instead.
 */
internal fun isInternetAvailable(context: Context): Boolean {
    val result: Boolean
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        connectivityManager.activeNetwork?.run {
            connectivityManager.getNetworkCapabilities(this)?.run {
                when {
                    this.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    this.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    this.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } ?: false
        } ?: false
    } else {
        connectivityManager.activeNetworkInfo?.run {
            when (type) {
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                ConnectivityManager.TYPE_ETHERNET -> true
                else -> false
            }
        } ?: false
    }

    return result
}

/**
 * A cold flow, so each collection (and each retry) checks again. The IOException is what the retry
 * logic downstream matches on.
 */
internal fun checkForConnection(context: Context): Flow<ResultWrapper> =
    flow {
        if (isInternetAvailable(context = context)) {
            emit(ResultWrapper.Success(true))
        } else {
            // If internet connection is not available, throw an exception
            throw IOException()
        }
    }

/**
 * retryWhen counts attempts from 0, so failures wait 2000, 4000 and 6000 ms; the fourth
 * IOException, or any other exception, emits NetworkError and stops. A declined exception then
 * passes on to catch, which skips because the flag is already set.
 */
internal fun fetchConnectionStatus(context: Context): Flow<ResultWrapper> =
    checkForConnection(context)
        .flowOn(Dispatchers.IO) // Execute the flow on IO dispatcher
        .retryWhen { cause, attempt ->
            if (cause is IOException && attempt < 3) {
                // Retry up to 3 times if IOException occurs
                val delayTime = 2000 * (attempt + 1)
                logSDK("Coroutines Flow", delayTime.toString())
                delay(delayTime)
                true // Retry
            } else {
                // Once retries are used up, emit the error case
                isErrorEmitted = true
                emit(ResultWrapper.NetworkError("Retries Expired!", null))
                false // Don't retry anymore
            }
        }.catch { e ->
            // Handle other exceptions (not related to network error)
            if (!isErrorEmitted) {
                isErrorEmitted = true
                emit(ResultWrapper.UnKnownError("UnKwnown Error")) // Emit error case
            }
        }

internal fun randomString(length: Int) : String {
    // 62 possible characters drawn with Kotlin's default Random; a length of 0 gives "".
    val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    return List(length) { chars.random() }
        .joinToString("")
}

internal fun getPackageName(context: Context): String = context.packageName

/**
 * Args are copied first and then the map is put over them, so map entries win on a shared key:
 * {a=1} with ("a" to "2", "b" to "3") gives {a=1, b=3}. With no args the same map instance is
 * returned.
 */
fun argsIntoAttrs(map: Map<String, String>, vararg args: Pair<String, String>): Map<String, String> {
    if (args.isNotEmpty()) {
        val attrsCopy = mutableMapOf<String, String>()
        for ((key, value) in args) {
            attrsCopy[key] = value
        }
        attrsCopy.putAll(map)
        return attrsCopy
    }
    return map
}
