/*
 * Filters SDK messages against a shared minimum level, then writes those that pass to the Android
 * log with any throwable's stack trace appended.
 */
package io.telrovio.sdk

import android.util.Log

internal object Logger {

  var logLevel = LogLevel.ERROR

  fun logd(tag: String, msg: String) = log(LogLevel.DEBUG, tag, msg)

  fun loge(tag: String, msg: String, tr: Throwable? = null) = log(LogLevel.ERROR, tag, msg, tr)

  fun logw(tag: String, msg: String, tr: Throwable? = null) = log(LogLevel.WARN, tag, msg, tr)

  private fun log(level: LogLevel, tag: String, msg: String, e: Throwable? = null) {
    // A message passes when its priority is at least the configured one; with WARN (5) set, a
    // DEBUG (3) message is dropped.
    if (level.androidLogPriority >= logLevel.androidLogPriority) {
      val logMessage = if (e != null) "$msg\n" + Log.getStackTraceString(e) else msg
      Log.println(level.androidLogPriority, tag, logMessage)
    }
  }
}
