package io.telrovio.sdk.config

/**
 *
 * Config class to setup the base configuration for the SDK.
 *
 * @param globalSamplingRate Sets the sample rate for all sensors in the SDK.
 * @param bundleGenerationInterval Interval at which bundles are generated and fed to features (in milliseconds).
 * @param sensorTypes List of sensor types that should be enabled for the SDK.
 * @param disableTextMasking Allows you to disable text masking in the SDK and instead choose to
 * implement your own text masking logic.
 */
class SDKConfig(
  globalSamplingRate: Int = DEFAULT_GLOBAL_SAMPLING_RATE,
  bundleGenerationInterval: Long = DEFAULT_BUNDLE_GENERATION_INTERVAL_MILLIS,
  sensorTypes: List<SensorType> = SensorType.values().filter { it != SensorType.UNKNOWN },
  val disableTextMasking: Boolean = false
) :
  SDKConfigBase(globalSamplingRate, bundleGenerationInterval, sensorTypes)
