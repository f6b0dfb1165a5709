package io.telrovio.sdk.features

import io.telrovio.models.v2.Bundle
import io.telrovio.models.v2.feature.Feature
import io.telrovio.sdk.config.SensorType

/**
 * Produces named features from each bundle; requestedSensorTypes lists the sensor types it asks
 * for.
 */
interface FeatureGenerator {

    /**
     * Provide the sensor types this feature generator requests
     */
    val requestedSensorTypes: List<SensorType>

    /**
     * Provide a map of key-value pairs where the key is the feature name and the value is the feature
     */
    fun generateFeatures(bundle: Bundle): Map<String, Feature>
}
