/*
 * Serializes a Bundle to JSON, reparses the text, rebuilds it with fromJson and expects an equal
 * Bundle. The first test fills in nested pointer, key press, input change and custom event data
 * plus one feature. The second covers values that plain JSON numbers or strings cannot carry
 * directly: infinities, empty strings and raw bytes, in both features and sensor data.
 */
package io.telrovio.models.v2

import io.telrovio.models.v2.feature.BytesList
import io.telrovio.models.v2.feature.DoubleList
import io.telrovio.models.v2.feature.DoubleMap
import io.telrovio.models.v2.feature.Feature
import io.telrovio.models.v2.feature.StringList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleJsonTest {

    @Test
    fun bundleSurvivesJsonRoundTrip() {
        // One target is shared by a pointer, a key press and an input change, so each of them must
        // write and read it back.
        val target = TargetElement(target_id = "email_0", target_type = "textEmailAddress")
        val bundle = Bundle(
            client_time = Clock(1_700_000_000_000, 5_000, 6_000),
            pointer_data = listOf(
                Pointer(
                    determined_at = 10, type = Pointer.Type.TOUCH, device = 1,
                    position = Offset2D(12.5, 40.0), delta = Offset2D(0.5, -1.0),
                    pressure = 0.75, distance_range = ClosedRange(0.0, 1.0), target = target
                )
            ),
            index = 3,
            key_press_data = listOf(
                KeyPress(determined_at = 11, type = KeyPress.Type.KEY_DOWN, masked_key = 'ẍ'.code, target = target, shift_key = true),
                KeyPress(determined_at = 12, type = KeyPress.Type.KEY_UP, special_key = "DEL")
            ),
            input_change_data = listOf(
                InputChange(13, target, true, "ẍẍ", false, InputChange.Action.PASTE)
            ),
            custom_events = listOf(CustomEvent(14, "login", mapOf("screen" to "home"), "step-1")),
            is_final_bundle = true,
            features = mapOf("speed" to Feature(double_list = DoubleList(listOf(1.5, 2.5))))
        )

        // Going through toString and a new JSONObject checks the written text itself, not only the
        // in-memory JSON tree.
        val copy = Bundle.fromJson(JSONObject(bundle.toJson().toString()))

        assertEquals(bundle, copy)
    }

    @Test
    fun featureValuesSurviveJsonRoundTrip() {
        // JSONObject refuses infinite doubles as numbers, so these values can only survive if
        // toJson writes them in some other form.
        val bundle = Bundle(
            accelerometer_data = listOf(Accelerometer(1, Double.POSITIVE_INFINITY, 0.0, 0.0)),
            features = mapOf(
                "ratios" to Feature(double_list = DoubleList(listOf(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, 0.5))),
                "peaks" to Feature(double_map = DoubleMap(mapOf("x" to Double.POSITIVE_INFINITY))),
                "words" to Feature(string_list = StringList(listOf("a", "", "b"))),
                "raw" to Feature(bytes_list = BytesList(listOf("ab".toByteArray(), ByteArray(0))))
            )
        )

        // Equality also covers the empty string and the empty byte array, so neither may be
        // dropped or turned into null on the way.
        assertEquals(bundle, Bundle.fromJson(JSONObject(bundle.toJson().toString())))
    }
}
