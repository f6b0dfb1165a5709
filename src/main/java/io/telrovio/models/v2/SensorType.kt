/*
 * Maps each sensor or input-event kind to its integer code, and maps a code back to its kind.
 */
package io.telrovio.models.v2

/**
 * The value is the wire code, not the ordinal. POINTER has ordinal 8 but value 14, and no entry
 * uses the codes 8 to 13.
 */
enum class SensorType(val value: Int) {
    UNKNOWN_SENSOR(0),
    LOCATION(1),
    ACCELEROMETER(2),
    LINEAR_ACCELEROMETER(3),
    MAGNETOMETER(4),
    GYROSCOPE(5),
    BATTERY(6),
    ORIENTATION(7),
    POINTER(14),
    TEXT_CHANGE(15),
    KEY_PRESS(16),
    FOCUS_CHANGE(17),
    VIEW_SCROLL(18),
    MOUSE_WHEEL(19),
    CLICK(20),
    INPUT_CHANGE(21),
    FORM_SUBMIT(22);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): SensorType? = when (value) {
            0 -> UNKNOWN_SENSOR
            1 -> LOCATION
            2 -> ACCELEROMETER
            3 -> LINEAR_ACCELEROMETER
            4 -> MAGNETOMETER
            5 -> GYROSCOPE
            6 -> BATTERY
            7 -> ORIENTATION
            14 -> POINTER
            15 -> TEXT_CHANGE
            16 -> KEY_PRESS
            17 -> FOCUS_CHANGE
            18 -> VIEW_SCROLL
            19 -> MOUSE_WHEEL
            20 -> CLICK
            21 -> INPUT_CHANGE
            22 -> FORM_SUBMIT
            else -> null
        }
    }
}
