package io.telrovio.sdk.config

import io.telrovio.sdk.features.FeatureGenerator

/**
 *
 * @param sensorTypes List of sensor types that should be enabled.
 */
open class SessionConfigBase(
  val sensorTypes:  List<SensorType>? = null,
  val featureGenerators: List<FeatureGenerator>? = null
)
