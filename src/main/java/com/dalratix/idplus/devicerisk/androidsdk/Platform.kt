/*
 * Platform tags for the SDK; NATIVE is the only value.
 */
package com.dalratix.idplus.devicerisk.androidsdk

internal enum class Platform {
    NATIVE
}
