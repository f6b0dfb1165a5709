package io.telrovio.sdk.config

/**
 *
 * Config class to setup the base configuration for the SDK.
 *
 * @param globalSamplingRate Sets the sample rate for all sensors in the SDK.
 * @param bundleGenerationInterval Interval at which bundles are generated (in milliseconds).
 * @param sensorTypes List of sensor types that should be enabled for the SDK.
 */
open class SDKConfigBase(
  val globalSamplingRate: Int = DEFAULT_GLOBAL_SAMPLING_RATE,
  val bundleGenerationInterval: Long = DEFAULT_BUNDLE_GENERATION_INTERVAL_MILLIS,
  val sensorTypes: List<SensorType> = SensorType.values().filter { it != SensorType.UNKNOWN }
) {

  // Validation runs at construction, so an invalid config fails with IllegalArgumentException
  // before the SDK can use it.
  init {
    require(sensorTypes.isNotEmpty()) { "sensorTypes cannot be empty" }
    require(globalSamplingRate > 0) { "globalSamplingRate must be greater than 0" }
    // The range is inclusive: 250 and 10000 milliseconds are accepted, while 249 is rejected.
    require(bundleGenerationInterval in MIN_BUNDLE_GENERATION_INTERVAL_MILLIS..MAX_BUNDLE_GENERATION_INTERVAL_MILLIS) { "bundleGenerationInterval out of range" }
  }

  companion object {
    const val DEFAULT_GLOBAL_SAMPLING_RATE = 25
    const val DEFAULT_BUNDLE_GENERATION_INTERVAL_MILLIS = 1000L
    const val MIN_BUNDLE_GENERATION_INTERVAL_MILLIS = 250L
    const val MAX_BUNDLE_GENERATION_INTERVAL_MILLIS = 10000L
  }
}
