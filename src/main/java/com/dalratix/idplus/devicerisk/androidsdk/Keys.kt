/*
 * Holds string constants used as map keys; each is a compile-time snake_case literal, so code that
 * writes and reads a map through these names agrees on the exact spellings.
 */
package com.dalratix.idplus.devicerisk.androidsdk

/** Constant Map Key Values */
object Keys {
    const val KEY_STATUS_CODE = "status_code"
    const val KEY_STATUS_MESSAGE = "status_message"
    const val KEY_SDK_VERSION = "sdk_version"
    const val KEY_PUBLIC_KEY = "public_key"
    const val KEY_SESSION_ID = "session_id"
    const val KEY_DOCUMENT_UUID = "document_uuid"
    const val KEY_CONFIG_DATA = "config_data"
    const val KEY_EXTRACTED_DATA = "extracted_data"
    const val KEY_CAPTURE_MODE = "capture_mode"

}
