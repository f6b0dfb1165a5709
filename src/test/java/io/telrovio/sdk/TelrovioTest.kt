/*
 * Exercises the SDK end to end under Robolectric, using a real activity with two EditTexts, a fake
 * accelerometer and callbacks that collect sessions, bundles and errors. Sessions hand their work
 * to their own dispatch looper, so every step advances the main clock and then drains that looper
 * and the main one through runFor before asserting. The tests keep a fixed order: init or bind,
 * start a session, feed input, run the clock, then read what the callbacks collected. Destroying
 * the activity in tearDown shuts the SDK core down between tests.
 */
package io.telrovio.sdk

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import io.telrovio.models.v2.Accelerometer
import io.telrovio.models.v2.Bundle
import io.telrovio.models.v2.FocusChange
import io.telrovio.models.v2.KeyPress
import io.telrovio.models.v2.PermissionEvent
import io.telrovio.models.v2.feature.Feature
import io.telrovio.models.v2.feature.Int64List
import io.telrovio.sdk.callback.TelrovioCallback
import io.telrovio.sdk.config.SDKConfig
import io.telrovio.sdk.config.SensorType
import io.telrovio.sdk.config.SessionConfig
import io.telrovio.sdk.exception.SensorPermissionException
import io.telrovio.sdk.features.FeatureGenerator
import io.telrovio.sdk.internal.SdkCore
import io.telrovio.sdk.internal.session.AbstractSession
import io.telrovio.sdk.internal.session.SessionFactory
import io.telrovio.sdk.model.Session
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.SensorBuilder

@RunWith(RobolectricTestRunner::class)
class TelrovioTest {
    /**
     * A thread-safe list, because bundle delivery may happen away from the test thread.
     */
    private val bundles = CopyOnWriteArrayList<Bundle>()
    private val started = mutableListOf<Session>()
    private val stopped = mutableListOf<Session>()
    private val errors = mutableListOf<Exception>()
    private val callback = object : TelrovioCallback {
        override fun onBundleCreated(session: Session, bundle: Bundle) { bundles.add(bundle) }
        override fun onSessionStarted(session: Session) { started.add(session) }
        override fun onSessionStopped(session: Session) { stopped.add(session) }
        override fun onError(ex: Exception) { errors.add(ex) }
    }
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var editText: EditText
    private lateinit var dispatchLooper: Looper
    /**
     * Cleared by the test that kills the dispatch thread, so that tearDown skips closing the
     * activity afterwards.
     */
    private var dispatchThreadAlive = true

    /**
     * Telrovio is one object per JVM while Robolectric gives every test a new application: the
     * first test initializes it, later ones bind it to their activity through the SDK's test hook.
     */
    private fun init(config: SDKConfig) {
        val sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
        // Registers an accelerometer with the shadow sensor manager so the SDK finds one to
        // sample. Each test has a new application, so every init adds it again.
        shadowOf(sensorManager).addSensor(SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build())
        controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        // Only the second EditText gets android.R.id.edit, which the tests expect to see as
        // "edit_1". The first has no id and shows up as "android_view_0".
        editText = EditText(activity).apply { id = android.R.id.edit }
        activity.setContentView(LinearLayout(activity).apply { addView(EditText(activity)); addView(editText) })
        // Binding happens only after the activity is resumed and visible. The Compose test binds
        // before that point instead.
        controller.start().resume().visible()
        bind(activity, config)
    }

    private fun bind(activity: FragmentActivity, config: SDKConfig) {
        // If getSdkConfig fails, the singleton was never initialized in this JVM.
        if (runCatching { Telrovio.getSdkConfig() }.isFailure) {
            Telrovio.initialize(activity, config, callback)
        } else {
            // Later tests build a fresh core for the current activity, with the same callback and
            // a handler on the main looper.
            Telrovio.initializeInternal(
                activity, callback, Handler(Looper.getMainLooper()),
                SdkCore(activity, config, SessionFactory(callback), Telrovio.TextMaskerFactory(config), Telrovio.SessionEventListener())
            )
        }
    }

    private fun start(duration: Long = Telrovio.INFINITE_SESSION_DURATION, sessionConfig: SessionConfig? = null): Session {
        val session = Telrovio.startSession(duration, sessionConfig)
        // Each start overwrites the kept looper with the latest session's looper, which runFor
        // then drains.
        dispatchLooper = (session as AbstractSession).dispatcher.handler.looper
        // Draining once here lets the started callback run before the test checks started.
        runFor(0)
        return session
    }

    /** Moves the clock on, then lets the dispatch thread and the main thread catch up. */
    private fun runFor(ms: Long) {
        // The main looper goes first because idling it moves the clock that timed work waits on.
        // The dispatch looper is drained next, then the main looper again for anything posted back
        // from it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(dispatchLooper).idle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // The touch is dispatched through the window callback rather than a view, which is the
        // path these tests rely on for pointer data. Both downTime and eventTime are now.
        controller.get().window.callback.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @After
    fun tearDown() {
        // Closing the activity shuts the SDK's core down (the dispatch thread ends).
        if (dispatchThreadAlive) controller.pause().stop().destroy()
        // Idling after destroy lets the shutdown work posted during the lifecycle run before the
        // next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sessionBundlesReachTheCallbackAndStoppingDeliversTheFinalBundle() {
        // This test runs two sessions, one timed at 3000 ms and one with infinite duration.
        init(SDKConfig(sensorTypes = listOf(SensorType.TOUCH)))
        val timed = start(3000)
        val open = start()
        assertEquals(listOf(timed, open), started)

        touch(MotionEvent.ACTION_DOWN, 30f, 40f)
        runFor(1000)
        // After 1000 ms each session has one bundle with index 1 holding the single touch, so both
        // sessions saw the same touch.
        assertEquals(2, bundles.size)
        assertTrue(bundles.all { it.index == 1 && it.pointer_data.size == 1 && !it.is_final_bundle })

        // 2000 more ms bring the total to 3000 ms: only the timed session stops, and its last
        // bundle is marked final.
        runFor(2000)
        assertEquals(listOf(timed), stopped)
        assertTrue(bundles.last().is_final_bundle)

        // Stopping the rest ends the open session too, also with a final bundle.
        Telrovio.stopAllSessions()
        runFor(0)
        assertEquals(listOf(timed, open), stopped)
        assertTrue(bundles.last().is_final_bundle)
    }

    @Test
    fun aSessionStartsAfterTheLastActivityIsDestroyed() {
        init(SDKConfig(sensorTypes = listOf(SensorType.TOUCH)))
        // The last activity is destroyed before any session starts, so start must work without a
        // live activity.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Telrovio.stopAllSessions()

        // The session still starts and, after 3000 ms, stops on its own.
        val session = start(3000)
        assertEquals(listOf(session), started)
        runFor(3000)
        assertEquals(listOf(session), stopped)
        // The next activity's end shuts the recreated core down.
        controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume()
    }

    @Test
    fun keyPressesAndEditTextInputAreCapturedMasked() {
        init(SDKConfig(sensorTypes = listOf(SensorType.KEY_PRESS, SensorType.INPUT_CHANGE, SensorType.FOCUS_CHANGE)))
        start()
        // Focus moves away from the first EditText, which is what produces the FOCUS_LOST event
        // checked below.
        editText.requestFocus()
        // Substitutes are drawn from letter ranges, so a letter maps to itself about once in 130
        // maskers; a digit is never a substitute.
        controller.get().window.callback.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1))
        // setText replaces the whole text at once, so the last input change holds all six
        // characters.
        editText.setText("secret")
        runFor(1000)

        val bundle = bundles.single()
        // Focus leaves the unnamed first field (index 0) and arrives at the edit field (index 1),
        // in that order.
        assertEquals(
            listOf(FocusChange.Type.FOCUS_LOST to "android_view_0", FocusChange.Type.FOCUS_GAINED to "edit_1"),
            bundle.focus_change_data.map { it.type to it.target?.target_id }
        )
        val key = bundle.key_press_data.first()
        assertEquals(KeyPress.Type.KEY_DOWN, key.type)
        // The masked key code of KEYCODE_1 differs from the code of '1'.
        assertNotEquals('1'.code, key.masked_key)
        val input = bundle.input_change_data.last()
        assertEquals("edit_1", input.target?.target_id)
        assertEquals(6, input.masked_text.length)
        assertNotEquals("secret", input.masked_text)
        // One substitute per character: the two e's stay alike.
        assertEquals(input.masked_text[1], input.masked_text[4])
    }

    @Test
    fun composeTextFieldInputIsCapturedMaskedWithItsFocus() {
        // This test builds its own activity with a Compose text field instead of EditTexts and
        // binds it directly.
        controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        val field = FocusRequester()
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                var text by remember { mutableStateOf("") }
                BasicTextField(text, { text = it }, Modifier.focusRequester(field), cursorBrush = SolidColor(Color.Unspecified))
            }
        })
        // Bound before the Compose view is attached, as a host that initializes at start-up.
        bind(activity, SDKConfig(sensorTypes = listOf(SensorType.INPUT_CHANGE, SensorType.FOCUS_CHANGE)))
        controller.start().resume().visible()
        start()
        // Focus is requested in code, and runFor(0) lets Compose apply it and the SDK record the
        // gain.
        field.requestFocus()
        runFor(0)
        // The path is content, then the ComposeView, then its first child, which is the view that
        // hands out the input connection.
        val composeView = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        // The input connection stands in for the keyboard.
        val keyboard = composeView.onCreateInputConnection(EditorInfo())!!
        // The composing text grows one letter at a time, as a keyboard would send it, with a drain
        // after each step so every edit is observed.
        for (end in 1.."secret".length) {
            keyboard.setComposingText("secret".substring(0, end), 1)
            runFor(0)
        }
        runFor(1000)

        val bundle = bundles.single()
        val gained = bundle.focus_change_data.single()
        assertEquals(FocusChange.Type.FOCUS_GAINED, gained.type)
        // The Compose field has no view id, so the expected target id is the activity class name,
        // two zeros, and the view's height and width.
        assertEquals("FragmentActivity_0_0_${composeView.height}_${composeView.width}", gained.target?.target_id)
        val input = bundle.input_change_data.last()
        // Input and focus events share that same target id.
        assertEquals(gained.target?.target_id, input.target?.target_id)
        assertEquals(6, input.masked_text.length)
        assertNotEquals("secret", input.masked_text)
        assertEquals(input.masked_text[1], input.masked_text[4])
    }

    @Test
    fun textIsCapturedAsTypedWhenMaskingIsDisabled() {
        // With disableTextMasking set, the text arrives exactly as typed.
        init(SDKConfig(sensorTypes = listOf(SensorType.INPUT_CHANGE), disableTextMasking = true))
        start()
        editText.setText("secret")
        runFor(1000)

        assertEquals("secret", bundles.single().input_change_data.last().masked_text)
    }

    @Test
    fun motionSensorsAreSampledIntoTheBundle() {
        init(SDKConfig(sensorTypes = listOf(SensorType.ACCELEROMETER)))
        start()
        // The event carries a timestamp of 5,000,000,000 ns, and the bundle expects it as 5000, so
        // sensor times are reported in milliseconds.
        sendAccelerometer(0.5f, 9.75f, -1f)
        runFor(1000)

        val bundle = bundles.single()
        assertEquals(listOf(Accelerometer(5000, 0.5, 9.75, -1.0)), bundle.accelerometer_data)
        // At the default rate the sensor is reported as ALLOWED and no error is raised.
        assertEquals(PermissionEvent.PermissionStatus.ALLOWED, bundle.permission_events.single().permission_status)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aRateAboveTwoHundredHertzWithoutThePermissionIsReportedAndSampledLower() {
        // 400 Hz is above the 200 Hz that Android allows without the high-sampling-rate
        // permission, and this test app does not hold that permission.
        init(SDKConfig(globalSamplingRate = 400, sensorTypes = listOf(SensorType.ACCELEROMETER)))
        start()
        sendAccelerometer(1f, 2f, 3f)
        runFor(1000)

        // The denial arrives as one SensorPermissionException naming the sensor. Sampling still
        // continues, so the event lands in the bundle.
        val error = errors.single() as SensorPermissionException
        assertEquals(SensorType.ACCELEROMETER, error.sensorType)
        val bundle = bundles.single()
        assertEquals(PermissionEvent.PermissionStatus.DENIED, bundle.permission_events.single().permission_status)
        assertEquals(1, bundle.accelerometer_data.size)
    }

    @Test
    fun customEventsAreValidatedAndBundledWithTheirSession() {
        init(SDKConfig(sensorTypes = listOf(SensorType.TOUCH)))
        val session = start()
        start()
        // The event is added to the first session only, while the second session runs alongside to
        // show that events stay with their own session.
        session.addCustomEvent("login", "step-1", mapOf("screen" to "home"))
        // An empty name, a 51-character name and an empty property value are all refused
        // immediately on the calling thread.
        assertThrows(IllegalArgumentException::class.java) { session.addCustomEvent("", null, null) }
        assertThrows(IllegalArgumentException::class.java) { session.addCustomEvent("x".repeat(51), null, null) }
        assertThrows(IllegalArgumentException::class.java) { session.addCustomEvent("login", null, mapOf("screen" to "")) }
        runFor(1000)

        // Tagged with its session, the event is not bundled for the other one.
        val event = bundles.flatMap { it.custom_events }.single()
        assertEquals(listOf("login", "step-1", mapOf("screen" to "home")), listOf(event.event_name, event.event_key, event.properties))
        Telrovio.stopAllSessions()
        runFor(0)
        // Once the session has stopped, adding an event throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { session.addCustomEvent("late", null, null) }
    }

    @Test
    fun featureGeneratorsAddTheirFeaturesAndDuplicateNamesAreRefused() {
        init(SDKConfig(sensorTypes = listOf(SensorType.ACCELEROMETER)))
        // The generator asks for TOUCH even though the config lists only ACCELEROMETER.
        val generator = touchCounter("touches")
        start(sessionConfig = SessionConfig(featureGenerators = listOf(generator)))
        touch(MotionEvent.ACTION_DOWN, 30f, 40f)
        runFor(1000)

        val bundle = bundles.single()
        // One touch gives one pointer entry, so the generator returns 1.
        assertEquals(listOf(1L), bundle.features.getValue("touches").int64_list?.value_)
        // TOUCH only feeds the generator: it is not asked for, so its data is not bundled.
        assertTrue(bundle.pointer_data.isEmpty())

        // This second session registers two generators that both produce "touches". The clash only
        // shows when the bundle is built.
        start(sessionConfig = SessionConfig(featureGenerators = listOf(generator, touchCounter("touches"))))
        touch(MotionEvent.ACTION_UP, 30f, 40f)
        // Thrown on the dispatch thread, which it ends; Robolectric then reports the dead looper.
        val thrown = AtomicReference<Throwable>()
        // The exception is captured here so it can be checked after the thread has ended.
        dispatchLooper.thread.setUncaughtExceptionHandler { _, e -> thrown.set(e) }
        // The flag is cleared before the thread dies so that tearDown skips closing the activity.
        dispatchThreadAlive = false
        assertThrows(IllegalStateException::class.java) { runFor(1000) }
        // join waits for the dispatch thread to finish unwinding, which guarantees thrown has been
        // set.
        dispatchLooper.thread.join()
        assertEquals("Feature name already present in the Bundle", thrown.get().message)
    }

    /**
     * Reports how many pointer entries each bundle holds, under the given feature name.
     */
    private fun touchCounter(name: String) = object : FeatureGenerator {
        override val requestedSensorTypes = listOf(SensorType.TOUCH)
        override fun generateFeatures(bundle: Bundle) =
            mapOf(name to Feature(int64_list = Int64List(listOf(bundle.pointer_data.size.toLong()))))
    }

    private fun sendAccelerometer(x: Float, y: Float, z: Float) {
        val sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
        // getDefaultSensor returns the accelerometer that init registered, so the event reaches
        // the SDK's listener.
        val event = SensorEventBuilder.newBuilder(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(x, y, z))
            .setTimestamp(5_000_000_000).build()
        shadowOf(sensorManager).sendSensorEventToListeners(event)
    }
}
