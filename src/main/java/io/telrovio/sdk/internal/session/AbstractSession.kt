/*
 * Gathers one session's dispatched sensor and interaction events into paired lists and turns them
 * into numbered Bundle objects for the session callback. The constructor decides which sensor
 * types are captured and which of them stay in bundles, using the SDK config, the session config
 * and the feature generators. flush starts recording, and onEvent sorts incoming messages into the
 * collecting half of each pair. Each setPaused swaps the halves, packs the collected half into a
 * bundle and may add generator features. end discards all buffered data and fixes the end time.
 */
package io.telrovio.sdk.internal.session

import android.os.SystemClock
import io.telrovio.models.v2.Accelerometer
import io.telrovio.models.v2.AppLifeCycleEvent
import io.telrovio.models.v2.Bundle
import io.telrovio.models.v2.Clock
import io.telrovio.models.v2.CustomEvent
import io.telrovio.models.v2.FocusChange
import io.telrovio.models.v2.Gyroscope
import io.telrovio.models.v2.InputChange
import io.telrovio.models.v2.KeyPress
import io.telrovio.models.v2.Magnetometer
import io.telrovio.models.v2.Orientation
import io.telrovio.models.v2.PermissionEvent
import io.telrovio.models.v2.Pointer
import io.telrovio.models.v2.ViewportSizeEvent
import io.telrovio.models.v2.feature.Feature
import io.telrovio.sdk.Logger
import io.telrovio.sdk.Telrovio
import io.telrovio.sdk.config.SDKConfig
import io.telrovio.sdk.config.SensorType
import io.telrovio.sdk.config.SessionConfig
import io.telrovio.sdk.internal.common.EventValidator
import io.telrovio.sdk.internal.common.ListPair
import io.telrovio.sdk.internal.consumer.EventConsumer
import io.telrovio.sdk.internal.dispatch.MessageDispatcher
import io.telrovio.sdk.internal.dispatch.SensorMessageMapper
import io.telrovio.sdk.json.JsonMessage
import io.telrovio.sdk.model.SessionMetadata
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements both the session API and EventConsumer, so the dispatcher can deliver events straight
 * into this session's buffers.
 */
internal abstract class AbstractSession(
    @JvmField val dispatcher: MessageDispatcher,
    @JvmField val duration: Long,
    sdkConfig: SDKConfig,
    @JvmField val sessionConfig: SessionConfig?,
    labels: List<String>?,
    @JvmField val journeyId: String,
    @JvmField val sessionMetadata: SessionMetadata
) : TelrovioSession2, EventConsumer {

    /**
     * startTime is set by flush from uptimeMillis, and endTime is set by end, so both use the
     * uptime clock.
     */
    @JvmField protected var startTime: Long = 0
    @JvmField protected var endTime: Long = 0

    /**
     * In each ListPair, second collects incoming events and first holds the batch being bundled;
     * setPaused swaps the two.
     */
    protected val accelerometerBuffer = ListPair<Accelerometer>()
    protected val linearAccelerometerBuffer = ListPair<Accelerometer>()
    protected val pointerBuffer = ListPair<Pointer>()
    protected val inputChangeBuffer = ListPair<InputChange>()
    protected val keyPressBuffer = ListPair<KeyPress>()
    protected val focusChangeBuffer = ListPair<FocusChange>()
    protected val viewportSizeBuffer = ListPair<ViewportSizeEvent>()
    protected val appLifeCycleBuffer = ListPair<AppLifeCycleEvent>()
    protected val permissionBuffer = ListPair<PermissionEvent>()
    protected val customEventBuffer = ListPair<CustomEvent>()
    /**
     * Holds event keys already enqueued through enqueueCustomEvent so repeats are dropped; end
     * clears it.
     */
    private val customEventKeys = mutableSetOf<String>()
    protected val gyroscopeBuffer = ListPair<Gyroscope>()
    protected val magnetometerBuffer = ListPair<Magnetometer>()
    protected val orientationBuffer = ListPair<Orientation>()

    /**
     * Copied into a new mutable list, so addLabels never changes the caller's list.
     */
    @JvmField
    protected val labels = labels?.toMutableList() ?: mutableListOf()

    /**
     * setPaused and end clear and swap only the pairs listed here, so a new buffer must also be
     * added here.
     */
    private val buffers = listOf(
        accelerometerBuffer, linearAccelerometerBuffer, pointerBuffer,
        inputChangeBuffer,keyPressBuffer, focusChangeBuffer, viewportSizeBuffer, appLifeCycleBuffer,
        permissionBuffer, customEventBuffer,
        gyroscopeBuffer, magnetometerBuffer, orientationBuffer
    )

    /**
     * Sensor types whose raw data is kept in bundles that carry features; other captured sensors
     * are only passed to feature generators.
     */
    @JvmField
    protected val bundledSensorTypes: MutableSet<SensorType>

    /**
     * Message codes for every captured sensor type, handed out by getItems.
     */
    @JvmField
    protected val sensorTypeCodes: ArrayList<Int>

    /**
     * Three states: null before the first flush, true while recording, false after end.
     * addCustomEvent rejects only false.
     */
    private val active = AtomicReference<Boolean?>(null)

    @JvmField val localId = UUID.randomUUID().toString()

    /**
     * Increases by one for each emitted bundle, so the first bundle has index 1; skipped empty
     * pauses use no index.
     */
    @JvmField var bundleIndex = StartIndex

    companion object {
        const val StartIndex = 1
    }

    /**
     * If neither requested nor generator sensors are given, SDK defaults are captured and bundled.
     * Requested-only sensors are captured and bundled. Generator-only sensors are captured but not
     * bundled. With both, the union is captured and only the requested ones are bundled. Example:
     * requested ACCELEROMETER and a generator wanting GYROSCOPE gives codes for both, but only
     * accelerometer data in bundles.
     */
    init {
        val bundledSensors = mutableSetOf<SensorType>()
        val finalSensors = mutableSetOf<SensorType>()
        val sessionFeatureSensors = mutableListOf<SensorType>()
        sessionConfig?.featureGenerators?.forEach {
            sessionFeatureSensors.addAll(it.requestedSensorTypes)
        }
        val requestedSensors = sessionConfig?.sensorTypes ?: listOf()
        if (requestedSensors.isEmpty() && sessionFeatureSensors.isEmpty()) {
            bundledSensors.addAll(sdkConfig.sensorTypes)
            finalSensors.addAll(sdkConfig.sensorTypes)
        } else if (requestedSensors.isNotEmpty() && sessionFeatureSensors.isEmpty()) {
            bundledSensors.addAll(requestedSensors)
            finalSensors.addAll(requestedSensors)
        } else if (requestedSensors.isEmpty() && sessionFeatureSensors.isNotEmpty()) {
            finalSensors.addAll(sessionFeatureSensors)
        } else {
            finalSensors.addAll(requestedSensors + sessionFeatureSensors)
            bundledSensors.addAll(requestedSensors)
        }
        bundledSensorTypes = bundledSensors
        // finalSensors is a set, so a sensor asked for by both sources maps to one code.
        sensorTypeCodes = finalSensors.mapTo(
            ArrayList(finalSensors.size)) { SensorMessageMapper.toMessageCode(it) }
    }

    /**
     * Clears the previously bundled batch first, then swaps, so the just-collected events become
     * first and the emptied list starts collecting.
     */
    override fun setPaused(isFinal: Boolean) {
        buffers.forEach {
            @Suppress("UNCHECKED_CAST")
            val buffer = it as ListPair<JsonMessage>
            buffer.first.clear()
            // Swap: the collected list becomes the one to bundle, the cleared one collects new data
            val collected = buffer.second
            buffer.second = buffer.first
            buffer.first = collected
        }

        // A non-final pause with nothing collected returns without a bundle and without using an
        // index; a final pause always emits, even when empty.
        if(!isFinal && buffers.all { bufferList -> bufferList.first.size == 0 }) {
            Logger.logd("Session", "Buffers emtpy")
            return
        }

        // Post-increment: this bundle takes the current value and the next bundle gets one more.
        val index = bundleIndex++
        val clientTime = Clock(
            wall_time_millis = System.currentTimeMillis(),
            timer_millis = SystemClock.uptimeMillis(),
            timer_realtime_millis = SystemClock.elapsedRealtime()
        )

        // These are the swapped-out batches, so they hold only events received since the previous
        // pause.
        val accelData = accelerometerBuffer.first
        val linearAccelData = linearAccelerometerBuffer.first
        val pointerMotionData = pointerBuffer.first
        val inputChangeData = inputChangeBuffer.first
        val keyPressData = keyPressBuffer.first
        val focusChangeData = focusChangeBuffer.first
        val viewportSizeData = viewportSizeBuffer.first
        val appLifeCycleData = appLifeCycleBuffer.first
        val permissionData = permissionBuffer.first
        val customEventData = customEventBuffer.first
        val gyroData = gyroscopeBuffer.first
        val magnetoData = magnetometerBuffer.first
        val orientationData = orientationBuffer.first

        val bundle = Bundle(
            accelerometer_data = accelData,
            magnetometer_data = magnetoData,
            gyroscope_data = gyroData,
            client_time = clientTime,
            orientation_data = orientationData,
            pointer_data = pointerMotionData,
            linear_accelerometer_data = linearAccelData,
            index = index,
            key_press_data = keyPressData,
            focus_change_data = focusChangeData,
            permission_events = permissionData,
            viewport_size_events = viewportSizeData,
            app_life_cycle_events = appLifeCycleData,
            custom_events = customEventData,
            input_change_data = inputChangeData,
            is_final_bundle = isFinal
        )

        // isNullOrEmpty covers both a null list and an empty one. The cast needs the concrete
        // session to be a TelrovioSession, or it throws ClassCastException.
        if(sessionConfig?.featureGenerators.isNullOrEmpty() == true) {
            // No feature generator provided. Output bundle
            (this as TelrovioSession).callback?.onBundleCreated(this, bundle)
        } else {
            // Run through all the FeatureGenerator and generate Features for this TelrovioBundle
            val bundleFeatures = mutableMapOf<String, Feature>()
            // The else branch is reached only when the generator list is non-null and non-empty.
            for (featureGenerator in sessionConfig!!.featureGenerators!!) {
                val features = featureGenerator.generateFeatures(bundle)
                features?.forEach {
                    // Two generators returning the same feature name throw IllegalStateException,
                    // and no bundle is delivered for this pause.
                    check(!bundleFeatures.containsKey(it.key)) {
                        "Feature name already present in the Bundle"
                    }
                    bundleFeatures[it.key] = it.value
                }
            }

            // Sensor data not in bundledSensorTypes is replaced by empty lists. Permission,
            // viewport, lifecycle and custom events always pass through unchanged.
            val bundleWithFeatures = Bundle(
                accelerometer_data = if(bundledSensorTypes.contains(SensorType.ACCELEROMETER)) bundle.accelerometer_data else emptyList(),
                magnetometer_data = if(bundledSensorTypes.contains(SensorType.MAGNETOMETER)) bundle.magnetometer_data else emptyList(),
                gyroscope_data = if(bundledSensorTypes.contains(SensorType.GYROSCOPE)) bundle.gyroscope_data else emptyList(),
                client_time = bundle.client_time,
                orientation_data = if(bundledSensorTypes.contains(SensorType.ORIENTATION)) bundle.orientation_data else emptyList(),
                pointer_data = if(bundledSensorTypes.contains(SensorType.TOUCH)) bundle.pointer_data else emptyList(),
                linear_accelerometer_data = if(bundledSensorTypes.contains(SensorType.LINEAR_ACCELEROMETER)) bundle.linear_accelerometer_data else emptyList(),
                index = bundle.index,
                key_press_data = if(bundledSensorTypes.contains(SensorType.KEY_PRESS)) bundle.key_press_data else emptyList(),
                focus_change_data = if(bundledSensorTypes.contains(SensorType.FOCUS_CHANGE)) bundle.focus_change_data else emptyList(),
                permission_events = bundle.permission_events,
                viewport_size_events = bundle.viewport_size_events,
                app_life_cycle_events = bundle.app_life_cycle_events,
                custom_events = bundle.custom_events,
                input_change_data = if(bundledSensorTypes.contains(SensorType.INPUT_CHANGE)) bundle.input_change_data else emptyList(),
                is_final_bundle = bundle.is_final_bundle,
                features = bundleFeatures)
            (this as TelrovioSession).callback?.onBundleCreated(this, bundleWithFeatures)
        }
    }

    /**
     * Fails with IllegalStateException only after end. Before the first flush the event is still
     * sent.
     */
    override fun addCustomEvent(eventName: String, details: String?, attributes: Map<String, String>?) {
        check(active.get() != false) { "Session is not active" }
        val customEvent = CustomEvent(
            determined_at = SystemClock.elapsedRealtime(),
            event_name = eventName,
            properties = attributes ?: mapOf(),
            event_key = details ?: ""
        )
        // The event is validated before it is dispatched, so an invalid event is never sent.
        EventValidator.validate(customEvent)
        // Tagged with this session's localId, so onEvent in other sessions drops it. A null
        // details gives an empty event_key, which enqueueCustomEvent never deduplicates.
        val data = android.os.Bundle()
        data.putString("consumer_id", localId)
        dispatcher.sendJson(19, customEvent, data)
    }

    override fun getName(): String = localId

    /**
     * Sets active to false only if recording, so a session that never started stays null. Events
     * not yet bundled are discarded.
     */
    override fun end() {
        if(inProgress()) {
            active.set(false)
        }
        customEventKeys.clear()
        buffers.forEach {
            it.first.clear()
            it.second.clear()
        }
        // For finite sessions, endTime is capped at startTime + duration. Example: start 1000,
        // duration 500, end at 1800 stores 1500.
        var endTime = SystemClock.uptimeMillis()
        if(duration != Telrovio.INFINITE_SESSION_DURATION) {
            val expectedEndTime = startTime + duration
            if(endTime>=expectedEndTime) {
                endTime = expectedEndTime
            }
        }
        this.endTime = endTime
    }

    /**
     * No effect while recording. Otherwise it sets the start time and, for finite durations,
     * schedules this session on the dispatcher at start + duration. A session that has ended can
     * be started again.
     */
    override fun flush() {
        if(!inProgress()) {
            startTime = SystemClock.uptimeMillis()
            if(duration != Telrovio.INFINITE_SESSION_DURATION) {
                dispatcher.sendAtTime(startTime + duration, this)
            }
            active.set(true)
        }
    }

    /**
     * Drops events whose consumer_id names another session. Events with no data or no id are
     * accepted.
     */
    override fun onEvent(code: Int, dispatched: Any, data: android.os.Bundle?) {
        data?.getString("consumer_id")?.let { payloadRequestId ->
            if (payloadRequestId != localId)
                return
        }
        val buffer: ListPair<*>
        when {
            // Both accelerometer kinds use the same class, so the code picks the buffer. These
            // checks come before the plain type checks because when takes the first match.
            code == 6 && dispatched is Accelerometer -> buffer = accelerometerBuffer
            code == 12 && dispatched is Accelerometer -> buffer = linearAccelerometerBuffer
            // CustomEvents with codes 13, 14 and 15 go through key deduplication. CustomEvents
            // with other codes reach customEventBuffer directly, with no deduplication.
            code == 13 && dispatched is CustomEvent -> {
                enqueueCustomEvent(dispatched)
                return
            }
            code == 15 && dispatched is CustomEvent -> {
                enqueueCustomEvent(dispatched)
                return
            }
            code == 14 && dispatched is CustomEvent -> {
                enqueueCustomEvent(dispatched)
                return
            }
            dispatched is Pointer -> buffer = pointerBuffer
            dispatched is InputChange -> buffer = inputChangeBuffer
            dispatched is KeyPress -> buffer = keyPressBuffer
            dispatched is FocusChange -> buffer = focusChangeBuffer
            dispatched is ViewportSizeEvent -> buffer = viewportSizeBuffer
            dispatched is AppLifeCycleEvent -> buffer = appLifeCycleBuffer
            dispatched is PermissionEvent -> buffer = permissionBuffer
            dispatched is CustomEvent -> buffer = customEventBuffer
            dispatched is Gyroscope -> buffer = gyroscopeBuffer
            dispatched is Magnetometer -> buffer = magnetometerBuffer
            dispatched is Orientation -> buffer = orientationBuffer
            else -> return
        }
        // New events always go to second, the collecting half, never to the batch being bundled.
        @Suppress("UNCHECKED_CAST")
        (buffer as ListPair<JsonMessage>).second.add(dispatched as JsonMessage)
    }

    /**
     * A non-empty key is accepted once per session until end. Example: two events keyed "a" keep
     * only the first, while any number of events with an empty key are all kept.
     */
    fun enqueueCustomEvent(event: CustomEvent) {
        val key = event.event_key
        if(key.isNotEmpty()) {
            if (customEventKeys.contains(key))
                return
        }
        customEventKeys.add(key)
        customEventBuffer.second.add(event)
    }

    override fun getStartTime(): Long = startTime

    /**
     * Duplicate labels are not filtered, so adding "x" twice stores it twice.
     */
    override fun addLabels(labels: List<String>) {
        if(labels.isEmpty())
            return
        this.labels.addAll(labels)
    }

    /**
     * Returns the internal list itself, not a copy, so callers' changes affect this session.
     */
    override fun getItems(): ArrayList<Int> {
        return sensorTypeCodes
    }

    override fun getEndTime(): Long {
        return endTime
    }

    /**
     * Infinite sessions report true whenever active. Finite sessions report true only before start
     * + duration, and each true result schedules the end time on the dispatcher again. Example:
     * start 1000, duration 500 gives true at 1400 and false at 1500.
     */
    override fun isRecording(): Boolean = when {
        inProgress() && duration == Telrovio.INFINITE_SESSION_DURATION -> true
        else -> {
            val endTime = startTime + duration
            if(inProgress()) {
                if(SystemClock.uptimeMillis() < endTime) {
                    dispatcher.sendAtTime(endTime, this)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    override fun getDuration(): Long = duration

    /**
     * Uses the current uptime, so it keeps growing after end and counts from 0 if flush was never
     * called.
     */
    override fun getElapsedTime(): Long = SystemClock.uptimeMillis() - startTime

    override fun getJourneyId(): String = journeyId

    override fun getLabels(): MutableList<String> = labels

    override fun getLocalId(): String = localId

    override fun getSessionConfig(): SessionConfig? = sessionConfig

    override fun getSessionMetadata(): SessionMetadata = sessionMetadata

    /**
     * Both null (never started) and false (ended) report not in progress.
     */
    override fun inProgress(): Boolean = active.get() == true

    /**
     * Only posts code 2 with this session to the dispatcher, and only while recording; the state
     * itself is not changed here.
     */
    override fun stopSession() {
        if(inProgress())
            dispatcher.sendObject(2, this)
    }
}
