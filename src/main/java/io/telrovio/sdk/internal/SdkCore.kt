/*
 * Coordinates the SDK runtime. The constructor passes one started dispatch looper to both the
 * session registry and the dispatcher, and gives both input trackers the same three producers.
 * Lifecycle calls emit app lifecycle events through the producer under code 17, reset or rerun
 * producers held in producerPool.activeConsumers, and post numbered empty messages. createSession
 * checks its arguments, posts the session, starts its producers plus codes 16 to 19, and hands the
 * session to those that accept it. setForeground wraps each window's callback once, and
 * onActivityStopped unwraps it.
 */
package io.telrovio.sdk.internal

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.telrovio.models.v2.AppLifeCycleEvent
import io.telrovio.sdk.Logger
import io.telrovio.sdk.base.TelrovioBase
import io.telrovio.sdk.config.SDKConfig
import io.telrovio.sdk.config.SessionConfig
import io.telrovio.sdk.internal.consumer.ConsumerPool
import io.telrovio.sdk.internal.dispatch.DispatchThread
import io.telrovio.sdk.internal.dispatch.MessageDispatcher
import io.telrovio.sdk.internal.dispatch.SessionDispatcher
import io.telrovio.sdk.internal.input.BaseInputTracker
import io.telrovio.sdk.internal.input.InputFilterProvider
import io.telrovio.sdk.internal.input.InputTracker
import io.telrovio.sdk.internal.input.ViewTreeInputTracker
import io.telrovio.sdk.internal.input.WindowFocusInterceptor
import io.telrovio.sdk.internal.producer.AppLifeCycleProducer
import io.telrovio.sdk.internal.producer.FocusChangeProducer
import io.telrovio.sdk.internal.producer.InputChangeProducer
import io.telrovio.sdk.internal.producer.KeyPressProducer
import io.telrovio.sdk.internal.producer.ProducerRegistry
import io.telrovio.sdk.internal.producer.ResetProducer
import io.telrovio.sdk.internal.producer.SessionSink
import io.telrovio.sdk.internal.producer.TargetElementProducer
import io.telrovio.sdk.internal.producer.ViewportProducer
import io.telrovio.sdk.internal.session.TelrovioSession2
import io.telrovio.sdk.internal.session.SessionFactory2
import io.telrovio.sdk.internal.session.SessionRegistry

/**
 * Default arguments are evaluated in order, so later defaults reuse earlier ones: the looper of
 * the thread started here feeds both the registry and the dispatcher, and the producer registry
 * sends through that dispatcher. Each looper!! throws if the thread has no looper.
 */
internal class SdkCore @JvmOverloads constructor(
    context: Context,
    private val sdkConfig: SDKConfig,
    sessionManagerFactory: SessionFactory2,
    textMaskerFactory: InputFilterProvider,
    internal val callback: TelrovioBase.SessionEventListener,
    dispatchThread: DispatchThread = DispatchThread().apply { ensureStarted() },
    consumerPool: ConsumerPool = ConsumerPool(),
    private val sessionManager: SessionRegistry =
        sessionManagerFactory.create(
            context, consumerPool, dispatchThread.looper!!, callback
        ),
    private val dispatcher: MessageDispatcher = SessionDispatcher(
        dispatchThread.looper!!, sdkConfig.bundleGenerationInterval, sessionManager
    ),
    internal val producerPool: ProducerRegistry = ProducerRegistry(context, dispatcher, sdkConfig, callback),
    // 13: input change, 14: key press, 15: focus change producers
    internal val typingAggregators: List<BaseInputTracker> = listOf(
        ViewTreeInputTracker(
            context,
            textMaskerFactory,
            producerPool.getProducer(13) as InputChangeProducer,
            producerPool.getProducer(14) as KeyPressProducer,
            producerPool.getProducer(15) as FocusChangeProducer
        ), InputTracker(
            context,
            textMaskerFactory,
            producerPool.getProducer(13) as InputChangeProducer,
            producerPool.getProducer(14) as KeyPressProducer,
            producerPool.getProducer(15) as FocusChangeProducer
        )
    )
) : SdkLifecycle {

    init {
        // Registers a ProducerRemover bound to this core as the pool's listener once every default
        // is built.
        consumerPool.setPoolListener(ProducerRemover(this))
    }

    override fun setForeground(activity: Activity, isFullScreen: Boolean) {
        // If the root window doesn't have our delegate registered, register one
        val window = activity.window
        // The interceptor type doubles as a marker: an already wrapped window is skipped, so
        // repeated calls don't nest interceptors or attach the trackers again.
        if (window.callback !is WindowFocusInterceptor) {
            val resetProducer =
                producerPool.getProducer(11) as? ResetProducer
            for (aggregator in typingAggregators) {
                val rootView =
                    (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
                        0
                    )
                // The first child of the content frame is the layout the activity set; if it is
                // null or a plain View, the tracker stays unattached.
                if (rootView is ViewGroup) aggregator.attach(rootView)
            }

            // The previous callback is kept inside the interceptor, where onActivityStopped reads
            // it back.
            window.callback = WindowFocusInterceptor(
                activity,
                window.callback,
                WindowInputAttacher(this),
                MotionEventDispatcher(resetProducer),
                KeyEventDispatcher(this),
                FocusChangeHandler(this)
            )
        }

        if (isFullScreen) {
            // Send a viewport event now.
            val viewportProducer =
                producerPool.getProducer(16) as? ViewportProducer
            // Emits the size using the producer's own context; nothing happens when code 16 isn't
            // a ViewportProducer.
            viewportProducer?.emitViewportSize(viewportProducer.context, null)
        }
    }

    override fun pause() {
        Logger.logd("TelrovioInternal", "Shutting down")
        for (aggregator in typingAggregators) {
            // Tracker state is cleared before DESTROY is emitted and message code 5 is posted.
            aggregator.reset()
        }
        (producerPool.getProducer(17) as? AppLifeCycleProducer)?.let {
            it.status = AppLifeCycleEvent.AppLifeCycleStatus.DESTROY
            it.emitEvent(null)
        }
        dispatcher.sendEmpty(5)
    }

    override fun resume() {
        producerPool.activeConsumers.forEach {
            // Only producers with done set are reset, and the flag is cleared first.
            if (it.done) {
                it.done = false
                it.reset()
            }
        }
        // Emptying the list means a later start() runs nothing until createSession adds producers
        // again.
        producerPool.activeConsumers.clear()
    }

    override fun release() {
        Logger.logd("TelrovioInternal", "onPause()")

        // Send app lifecycle event first
        (producerPool.getProducer(17) as? AppLifeCycleProducer)?.let {
            it.status = AppLifeCycleEvent.AppLifeCycleStatus.BACKGROUND
            it.emitEvent(null)
        }

        // Stop all sensors
        producerPool.activeConsumers.asSequence().filter { it.done }.forEach {
            it.done = false
            it.reset()
        }
        dispatcher.sendEmpty(9)
    }

    override fun onActivityStopped(activity: Activity) {
        (activity.window.callback as? WindowFocusInterceptor)?.let {
            // Restoring the wrapped callback lets the next setForeground wrap the window anew.
            activity.window.callback = it.windowCallback
        }
    }

    override fun start() {
        Logger.logd("TelrovioInternal", "onResume()")

        // Every listed producer runs, whatever its done flag, with null instead of an
        // ErrorForwarder.
        producerPool.activeConsumers.forEach { it.run(null) }

        (producerPool.getProducer(17) as? AppLifeCycleProducer)?.let {
            it.status = AppLifeCycleEvent.AppLifeCycleStatus.FOREGROUND
            it.emitEvent(null)
        }

        dispatcher.sendEmpty(10)
    }

    override fun createSession(
        duration: Long,
        sessionConfig: SessionConfig?,
        sessionMetaData: List<String>?,
        journeyId: String
    ): TelrovioSession2 {
        // Accepts -1 or any positive value: 0 fails the first test, -5 fails the second, while -1
        // and 30000 pass; error() throws IllegalStateException.
        if (!((duration != 0L) && duration >= -1)) {
            error("Duration must be either -1 or greater than 0")
        }
        // A 64-character id passes; 65 characters throws.
        if (journeyId.length > 64) {
            error("Invalid Journey Id")
        }

        val session = sessionManager.createSession(
            dispatcher, duration, sdkConfig, sessionConfig, sessionMetaData, journeyId
        )

        // The session is posted under message code 1 before any producer starts.
        dispatcher.sendObject(1, session)
        val sensors = session.items

        // Start every producer of the session that isn't running yet
        val sensorErrorForwarder = ErrorForwarder(this)
        for (code in sensors) {
            val producer = producerPool.producers.get(code)
            // Codes with no registered producer are ignored; producers with done set are neither
            // run nor added again.
            if (producer != null && !producer.done) {
                producer.run(sensorErrorForwarder)
                producerPool.activeConsumers.add(producer)
            }
        }

        // Producers that always run and receive the session
        val sensorsMetaData = listOf(16, 17, 18, 19)
        val metaDataErrorForwarder = ErrorForwarder(this)
        for (code in sensorsMetaData) {
            val producer = producerPool.producers.get(code)
            if (producer != null && !producer.done) {
                producer.run(metaDataErrorForwarder)
                producerPool.activeConsumers.add(producer)
            }
        }

        sensorsMetaData.forEach {
            producerPool.getProducer(it)?.let { producer ->
                if (producer is SessionSink) {
                    producer.accept(session)
                }
            }
        }

        // Input change, focus change and key press producers forget their reported targets
        session.items.forEach {
            // Only codes 13 to 15 present in session.items are cleared; an unlisted one keeps its
            // reported ids.
            if (it == 13 || it == 15 || it == 14) {
                producerPool.getProducer(it)?.let { producer ->
                    if (producer is TargetElementProducer) {
                        producer.reportedTargetIds.clear()
                    }
                }
            }
        }
        return session
    }

    override fun stop() {
        // stop() only posts message code 3, emitting no lifecycle event and leaving producers
        // alone.
        dispatcher.sendEmpty(3)
    }
}
