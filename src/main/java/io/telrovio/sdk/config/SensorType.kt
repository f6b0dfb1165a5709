package io.telrovio.sdk.config

/**
 * Enumeration representing the list of sensor types supported in this version of the SDK.
 */
enum class SensorType {

  /**
   * The accelerometer sensor.
   */
  ACCELEROMETER,

  /**
   * A view has gained or lost focus.
   */
  FOCUS_CHANGE,

  /**
   * The linear accelerometer sensor.
   */
  LINEAR_ACCELEROMETER,

  /**
   * A phone key has been pressed (e.g. volume button or power).
   */
  KEY_PRESS,

  /**
   * Text has changed in an input element, e.g. text change after a key press.
   */
  INPUT_CHANGE,

  /**
   * Use of the touch screen.
   */
  TOUCH,

  /**
   * The gyroscope sensor.
   */
  GYROSCOPE,

  /**
   * The magnetometer sensor.
   */
  MAGNETOMETER,

  /**
   * The orientation sensor.
   */
  ORIENTATION,

  /**
   * Unknown sensor type. Do not use; it is excluded from the default sensor types.
   */
  UNKNOWN
}
