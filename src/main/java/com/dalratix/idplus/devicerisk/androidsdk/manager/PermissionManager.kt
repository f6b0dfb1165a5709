/*
 * Tells whether the app holds a permission; only PERMISSION_GRANTED counts as true, so every other
 * result gives false.
 */
package com.dalratix.idplus.devicerisk.androidsdk.manager

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
