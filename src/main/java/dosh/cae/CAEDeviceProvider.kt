/*
 * Builds CAEDevice snapshots from the advertising and device id retrievers, the Build constants
 * and the current display. It also maps telephony network type codes to the coarse CAENetworkType
 * buckets. getCAEDevice reads every value again on each call and measures the screen through
 * getScreen.
 */
package dosh.cae

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.telephony.TelephonyManager
import android.view.WindowManager
import dosh.cae.model.CAEDevice
import dosh.cae.model.CAENetworkType
import dosh.cae.model.CAEScreen
import dosh.core.DeviceIdRetriever
import dosh.core.GoogleAdIdRetriever
import javax.inject.Inject

open class CAEDeviceProvider @Inject constructor(
  private val context: Context,
  private val adIdRetriever: GoogleAdIdRetriever,
  private val deviceIdRetriever: DeviceIdRetriever
) {

  companion object {
    const val OS = "Android"

    /**
     * Checks the code against three fixed groups in order: NETWORK_TYPE_EDGE gives TYPE_2_G,
     * NETWORK_TYPE_HSPAP gives TYPE_3_G and NETWORK_TYPE_LTE gives TYPE_LTE. The raw codes 18 and
     * 19 also give TYPE_LTE, while null or any code not listed returns null.
     */
    fun getNetworkType(networkType: Int?): CAENetworkType? {
      return when {
        networkType != null && networkType == TelephonyManager.NETWORK_TYPE_1xRTT ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_GPRS ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_EDGE ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_CDMA ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_IDEN ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_GSM -> CAENetworkType.TYPE_2_G
        networkType != null && networkType == TelephonyManager.NETWORK_TYPE_UMTS ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_HSDPA ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_EVDO_B ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_HSUPA ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_EVDO_A ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_HSPA ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_HSPAP ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_TD_SCDMA ||
            networkType != null && networkType == TelephonyManager.NETWORK_TYPE_EHRPD -> CAENetworkType.TYPE_3_G
        (networkType != null && networkType == TelephonyManager.NETWORK_TYPE_LTE) ||
            (networkType != null && networkType == 18) ||
            (networkType != null && networkType == 19) ->
          CAENetworkType.TYPE_LTE
        else -> null
      }
    }
  }

  /**
   * Each call builds a new object, so the ids and screen size reflect the state at the moment of
   * the call.
   */
  open fun getCAEDevice() = CAEDevice(
    advertisingId = adIdRetriever.id,
    vendorId = deviceIdRetriever.id,
    brand = Build.BRAND,
    manufacturer = Build.MANUFACTURER,
    model = Build.MODEL,
    os = OS,
    osVersion = Build.VERSION.RELEASE,
    screen = getScreen(context)
  )

  /**
   * getRealSize reports the full display size, including areas taken by system bars, so a 1080 by
   * 2400 panel gives width 1080 and height 2400 whatever the window size. densityDpi comes from
   * the context's resources.
   */
  private fun getScreen(context: Context): CAEScreen {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = Point()
    windowManager.defaultDisplay.getRealSize(size)
    val height = size.y
    val width = size.x
    val dpi = context.resources.displayMetrics.densityDpi
    return CAEScreen(
      height = height,
      width = width,
      dpi = dpi
    )
  }
}
