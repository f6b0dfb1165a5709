package io.telrovio.sdk.callback

import android.view.View
import io.telrovio.sdk.model.Session

/**
 * Session lifecycle and error callbacks shared by the callback interfaces. onTargetElement has a
 * default that returns null, so implementers only override it when they supply custom properties
 * for an element.
 */
interface TelrovioCallbackBase {

  /**
   * Triggered whenever a session has started successfully.
   *
   * @param session An instance of [Session] that has started
   */
  fun onSessionStarted(session: Session)

  /**
   * Triggered whenever a session has stopped.
   *
   * @param session An instance of [Session] that has stopped
   */
  fun onSessionStopped(session: Session)

  /**
   * Triggered when an exception is encountered within the SDK.
   *
   * @param ex The [Exception] object that provides more details about the exception
   */
  fun onError(ex: Exception)

  /**
   * Lets your application provide a map of custom properties that identify what an
   * externally defined "element" on the display is.
   *
   * @param targetElementId External target element id
   * @return Custom properties as key-value pairs for the externally defined element
   */
  fun onTargetElement(targetElementId: String, view: View): Map<String, String>? = null
}
