package io.telrovio.sdk.config

import io.telrovio.sdk.features.FeatureGenerator

/**
 *
 * @param sensorTypes List of sensor types that should be enabled.
 */
class SessionConfig(
  sensorTypes: List<SensorType>? = null,
  featureGenerators: List<FeatureGenerator>? = null
) : SessionConfigBase(sensorTypes, featureGenerators)
