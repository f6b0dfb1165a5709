package io.telrovio.sdk.exception

import io.telrovio.sdk.config.SensorType

/**
 * Exception for sensor permission errors.
 */
class SensorPermissionException(val sensorType: SensorType, message: String?, cause: Throwable?) :
  TelrovioException(message, cause)
