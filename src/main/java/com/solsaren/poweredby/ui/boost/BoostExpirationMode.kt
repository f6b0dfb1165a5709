/*
 * BoostExpiration refresh settings: auto-update on by default, refreshing once per minute.
 */
package com.solsaren.poweredby.ui.boost

import android.text.format.DateUtils

data class BoostExpirationMode(val autoUpdate: Boolean = true, val updateInterval: Long = DateUtils.MINUTE_IN_MILLIS)
