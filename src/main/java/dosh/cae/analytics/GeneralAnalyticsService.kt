/*
 * Reports a browser launch as an analytics event. Before sending, Android's Uri builder clears the
 * query string from the URL and leaves its other parts as they were.
 */
package dosh.cae.analytics

import android.net.Uri
import dosh.cae.spec.generated.GlobalSpec

class GeneralAnalyticsService(analyticsProvidersDAO: AnalyticsProvidersDAO) : AnalyticsService(analyticsProvidersDAO) {

    fun onBrowserLaunched(url: String) {
        val urlWithoutQueryString = Uri.parse(url)
            .buildUpon()
            .clearQuery()
            .build()
            .toString()

        val activity = GlobalSpec.BrowserLaunched(urlWithoutQueryString)
        track(activity.name, *activity.attributes)
    }
}
