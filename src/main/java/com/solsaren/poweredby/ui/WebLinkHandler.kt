/*
 * Opens a URL in a Custom Tab tinted with the core primary color, then reports the launch to
 * analytics.
 */
package com.solsaren.poweredby.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import dosh.cae.analytics.GeneralAnalyticsService
import dosh.core.R

class WebLinkHandler(
    private val context: Context,
    private val generalAnalyticService: GeneralAnalyticsService
) {
    fun open(url: String) {
        val intent = CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.dosh_core_primary))
            .build()
            .intent

        intent.data = Uri.parse(url)
        // Required because the activity is started from the application context, which is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.applicationContext.startActivity(intent)

        // Runs only after startActivity returns; if the launch throws, no event is recorded.
        generalAnalyticService.onBrowserLaunched(url)
    }
}
