/*
 * Holds the base app, session and device values for CAE events, and refreshes the foreground id
 * and timestamp each time the app lifecycle reports FOREGROUND.
 */
package dosh.cae

import android.app.Application
import android.os.Build
import android.os.LocaleList
import dosh.core.monitors.LifecycleMonitorStore
import dosh.core.utils.DateTimeProvider
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject

open class CAEBaseInfoProvider @Inject constructor(
  private val application: Application,
  lifecycleMonitorStore: LifecycleMonitorStore
) {

  open var applicationId = APPLICATION_ID
  open var sdkVersion: String? = "2.8.2"
  /**
   * Set once per instance; unlike foregroundId, it is never regenerated here.
   */
  open var sessionId: String = UUID.randomUUID().toString()
  open var foregroundId: String = UUID.randomUUID().toString()
  open var foregroundTs: Date = DateTimeProvider.currentDateTime.toDate()
  open var timeZone: String = TimeZone.getDefault().id
  /**
   * Read from the package manager on every access rather than cached.
   */
  val appVersion: String
    get() = application.packageManager.getPackageInfo(application.packageName, 0).versionName
  /**
   * Below API level N this is null. Otherwise the adjusted default locale tags are split on
   * commas, so "en-US,fr-FR" gives [en-US, fr-FR].
   */
  open var languages: List<String>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    LocaleList.getAdjustedDefault().toLanguageTags().split(",")
  } else null

  init {
    lifecycleMonitorStore.applicationLifecycleState
      .subscribe({
        if (LifecycleMonitorStore.ApplicationState.FOREGROUND == it) {
          foregroundId = UUID.randomUUID().toString()
          foregroundTs = DateTimeProvider.currentDateTime.toDate()
        }
      })
  }

  companion object {
    const val APPLICATION_ID = "APPLICATION_ID_PLACEHOLDER"
  }
}
