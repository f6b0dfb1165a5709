package io.telrovio.sdk

import android.util.Log

/**
 * Internal log levels specific to the Telrovio SDK. Specifying a level of #NONE will
 * entirely turn off all logging for the SDK.
 *
 * @property androidLogPriority The corresponding Android log priority.
 */
enum class LogLevel(internal val androidLogPriority: Int) {
  /**
   * Enables all levels of logging.
   */
  ALL(Int.MIN_VALUE),
  /**
   * Enables only ERROR messages.
   */
  ERROR(Log.ERROR),
  /**
   * Enables ERROR and WARNING messages.
   */
  WARN(Log.WARN),
  /**
   * Enables DEBUG, WARNING and ERROR messages.
   */
  DEBUG(Log.DEBUG),
  /**
   * Disables logging.
   */
  NONE(Int.MAX_VALUE),
}
