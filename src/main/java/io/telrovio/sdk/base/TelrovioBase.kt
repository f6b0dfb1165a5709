package io.telrovio.sdk.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.annotation.VisibleForTesting
import io.telrovio.sdk.LogLevel
import io.telrovio.sdk.Logger
import io.telrovio.sdk.Telrovio
import io.telrovio.sdk.callback.TelrovioCallback
import io.telrovio.sdk.callback.TelrovioCallbackBase
import io.telrovio.sdk.config.SDKConfig
import io.telrovio.sdk.config.SessionConfig
import io.telrovio.sdk.internal.Checkpoint
import io.telrovio.sdk.internal.SdkCore
import io.telrovio.sdk.internal.SdkLifecycle
import io.telrovio.sdk.internal.input.InputFilterProvider
import io.telrovio.sdk.internal.session.TelrovioSession2
import io.telrovio.sdk.internal.session.SessionFactory2
import io.telrovio.sdk.internal.session.SessionObserver
import io.telrovio.sdk.model.Session
import java.util.UUID

/**
 * Shared SDK state. startSession, stopAllSessions and getSdkConfig throw IllegalStateException
 * until initializeInternal has finished.
 */
open class TelrovioBase {

  private lateinit var sdkConfig: SDKConfig
  private lateinit var callingHandler: Handler
  protected lateinit var sessionManagerFactory: SessionFactory2
  protected lateinit var textMaskerFactory: InputFilterProvider

  // State management
  protected var initialized = false

  private var internalCore: SdkLifecycle? = null
  private lateinit var appContext: Context

  protected var callback: TelrovioCallbackBase? = null
  private val sessionListener = SessionEventListener()
  private val state = Checkpoint()

  /**
   * Set the minimum log level for the SDK's logging. Logging below the specified [logLevel]
   * will not be included. This defaults to [LogLevel.ERROR].
   */
  var logLevel: LogLevel
    get() = Logger.logLevel
    set(logLevel) {
      Logger.logLevel = logLevel
    }

  fun startSession(
    sessionDuration: Long,
    sessionConfig: SessionConfig? = null,
    labels: List<String>? = null,
    journeyId: String? = null
  ): Session {
    checkInitialization()
    // internalCore is null between onActivityDestroyed with nothing started and the next
    // onActivityCreated. A call in that window recreates it.
    val core = internalCore ?: SdkCore(
      appContext, sdkConfig, sessionManagerFactory, textMaskerFactory, sessionListener
    ).also { internalCore = it }
    return core.createSession(
      sessionDuration, sessionConfig, labels, journeyId ?: getGlobalRootSessionId()
    )
  }

  internal fun initializeBase(
    context: Context,
    sdkConfig: SDKConfig,
    sessionManagerFactory: SessionFactory2,
    textMaskerFactory: InputFilterProvider,
    telrovioCallback: TelrovioCallback? = null
  ) {
    // Repeat calls keep the first config, factories and callback, and ignore the new arguments.
    if (initialized) {
      Logger.logd(TAG, "SDK already initialized! initialize() called multiple times.")
      return
    }

    this.sdkConfig = sdkConfig
    this.sessionManagerFactory = sessionManagerFactory
    this.textMaskerFactory = textMaskerFactory

    // Callbacks are posted to the calling thread's looper, or to the main looper when that thread
    // has none.
    initializeInternal(
      context, telrovioCallback, Handler(Looper.myLooper() ?: Looper.getMainLooper()),
      SdkCore(
        context, sdkConfig, sessionManagerFactory, textMaskerFactory, sessionListener
      )
    )
  }

  // Internal initializer which will be accessible to unit tests.
  @VisibleForTesting
  internal fun initializeInternal(
    context: Context,
    telrovioCallback: TelrovioCallbackBase?,
    callingHandler: Handler,
    telrovioInternal: SdkLifecycle
  ) {
    callback = telrovioCallback
    this.callingHandler = callingHandler
    this.internalCore = telrovioInternal
    this.appContext = context.applicationContext

    // Register for the application's lifecycle events to help manage when we should be recording.
    // If the given context is an Activity, the tracker treats it as already started.
    (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
      ActivityLifecycleTracker(context as? Activity)
    )
    // Set last, so checkInitialization fails until the handler and core are assigned.
    initialized = true
  }

  internal fun setTelrovioCallbackBase(callback: TelrovioCallback?) {
    this.callback = callback
  }

  fun stopAllSessions() {
    checkInitialization()
    internalCore?.stop()
  }

  // Listens for session state changes.
  internal inner class SessionEventListener : SessionObserver {

    /**
     * Updated on the observer's thread, not on callingHandler. The core resumes when the count
     * returns to 0.
     */
    private var activeSessionCount = 0

    override fun onSessionStarted(session: TelrovioSession2) {
      activeSessionCount++
      callingHandler.post {
        // Only sessions of the current journey move the checkpoint. Sessions started with a
        // different journeyId are ignored here.
        with(state) {
          if (session.journeyId == uuid) {
            sequence++
            if (session.duration == Telrovio.INFINITE_SESSION_DURATION) {
              // counter counts open infinite sessions. While it is nonzero, getGlobalRootSessionId
              // never starts a new journey.
              counter++
            } else {
              if (session.startTime == 0L) {
                IllegalStateException("Session start time should not be 0L")
              }
              // Expiry is the planned end plus TIMEOUT, and it only moves later. For example,
              // start 1,000 and duration 60,000 give an end of 61,000 and an expiry of 961,000.
              val currentSessionStartTime = session.startTime + session.duration
              val newTimestamp = currentSessionStartTime + TIMEOUT
              if (newTimestamp > timestamp) {
                timestamp = newTimestamp
              }
            }
          }
        }
        callback?.onSessionStarted(session)
      }
    }

    override fun onSessionEnded(session: TelrovioSession2) {
      if (--activeSessionCount == 0) {
        internalCore?.resume()
      }
      callingHandler.post {
        with(state) {
          if (session.journeyId == uuid) {
            sequence--
            if (session.duration == Telrovio.INFINITE_SESSION_DURATION) {
              counter--
            }
            if (sequence == 0) {
              if (session.endTime == 0L) {
                IllegalStateException("Session end time should not be 0L")
              }
              // When the journey's last session ends, expiry is recomputed from the actual end and
              // may move earlier.
              timestamp = session.endTime + TIMEOUT
            }
          }
        }
        callback?.onSessionStopped(session)
      }
    }

    override fun onError(exception: Exception) {
      reportError(exception)
    }

    override fun onTargetElement(targetElementId: String, view: View): Map<String, String>? {
      return callback?.onTargetElement(targetElementId, view)
    }
  }

  // Returns the current journey id, starting a new journey once the previous one has timed out.
  private fun getGlobalRootSessionId(): String {
    with(state) {
      // A new journey starts only when no infinite session is open, an expiry is set, and uptime
      // has passed it. A timestamp of 0 keeps the current journey.
      if (counter == 0 && timestamp != 0L && SystemClock.uptimeMillis() > timestamp) {
        uuid = UUID.randomUUID().toString()
        timestamp = 0L
        sequence = 0
        counter = 0
      } // Otherwise don't reset the UUID since its valid
      return uuid
    }
  }

  // Helper method to post the callback back to the caller so that it runs on the appropriate
  // thread.
  fun reportError(e: Exception) {
    // Runs on callingHandler's thread. callback is read when the post runs, so a callback set in
    // between receives the error.
    callingHandler.post { callback?.onError(e) }
  }

  internal fun checkInitialization() {
    check(initialized) {
      "Initialization not complete, check the TelrovioCallback for errors."
    }
  }

  fun getSdkConfig(): SDKConfig {
    checkInitialization()
    return sdkConfig
  }

  val sdkVersion: String
    get() = "1.6.2"

  // Observes the lifecycle of activities to start and stop the SDK core as the app moves
  // between the foreground and the background.
  inner class ActivityLifecycleTracker constructor(activity: Activity?) :
    Application.ActivityLifecycleCallbacks {

    private var startedCount = 0
    private var changingConfigurations = false
    private var stopPending = false
    /**
     * Keyed by hashCode, so a second start for the same activity, such as the one passed to the
     * constructor, is ignored.
     */
    private val activeActivities = mutableSetOf<Int>()

    init {
      // Initialize by registering the activity state with the activity if it's
      // passed in.
      activity?.let {
        // Counts the passed activity as started, because its onActivityStarted may already have
        // fired before registration.
        onActivityStarted(activity)
      }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      Logger.logd(TAG, "onActivityCreated $activity")
      // Recreates the core only after onActivityDestroyed dropped it and nothing is started.
      if (startedCount <= 0 && internalCore == null) {
        internalCore = SdkCore(
          activity.applicationContext,
          sdkConfig,
          sessionManagerFactory,
          textMaskerFactory,
          sessionListener
        )
      }
    }

    override fun onActivityDestroyed(activity: Activity) {
      Logger.logd(TAG, "onActivityDestroyed $activity")
      if (startedCount <= 0) {
        internalCore?.pause()
        internalCore = null
      }
    }

    override fun onActivityPaused(activity: Activity) {
      Logger.logd(TAG, "onActivityPaused $activity")
    }

    override fun onActivityResumed(activity: Activity) {
      Logger.logd(TAG, "onActivityResumed $activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
      Logger.logd(TAG, "onActivityStarted $activity")

      if (activeActivities.contains(activity.hashCode())) {
        return
      }

      // Add the activity to currently tracked activities.
      activeActivities.add(activity.hashCode())

      // An activity stopped for a configuration change was not decremented, so it is not counted
      // again here.
      if (!changingConfigurations) {
        startedCount++
      }

      // If we have just launched our first Activity and stop has been
      // pending, it's safe to no longer do that.
      if (startedCount <= 1 && stopPending) {
        internalCore?.start()
        stopPending = false
      }
      internalCore?.setForeground(activity, changingConfigurations)
      changingConfigurations = false
    }

    override fun onActivityStopped(activity: Activity) {
      Logger.logd(TAG, "onActivityStopped $activity")

      // Don't do anything for an Activity we weren't tracking.
      if (!activeActivities.contains(activity.hashCode())) {
        return
      }

      // Kept for the next onActivityStarted, which skips the increment and passes the flag to
      // setForeground.
      changingConfigurations = activity.isChangingConfigurations
      activeActivities.remove(activity.hashCode())
      if (!changingConfigurations) {
        startedCount--
      }

      // No tracked activity is started any more.
      if (startedCount <= 0) {
        // Released rather than paused. stopPending lets the next first start restart it.
        internalCore?.release()

        stopPending = true
      }
      internalCore?.onActivityStopped(activity)
    }
  }

  companion object {

    private const val TAG = "TelrovioBase"

    // Time after the last session of a journey ends before a new journey begins.
    private const val TIMEOUT = 900000L
  }
}
