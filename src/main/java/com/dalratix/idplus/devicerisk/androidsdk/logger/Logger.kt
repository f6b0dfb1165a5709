/*
 * Forwards an error message to Android's Log.e under the caller's tag.
 */
package com.dalratix.idplus.devicerisk.androidsdk.logger

import android.util.Log

internal fun logE(tag: String, message: String) {
    Log.e(tag, message)
}
