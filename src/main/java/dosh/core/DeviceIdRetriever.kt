/*
 * Supplies a device identifier by reading the Android secure-settings ID through the injected
 * context, and falls back to a fixed constant when that lookup returns null.
 */
package dosh.core

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import javax.inject.Inject

class DeviceIdRetriever @Inject constructor(private val context: Context) : IdRetriever {

    companion object {
        const val DEFAULT_DEVICE_ID = "0000000000000000"
    }

    override fun getId() =
        @SuppressLint("HardwareIds")
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: DEFAULT_DEVICE_ID
}
