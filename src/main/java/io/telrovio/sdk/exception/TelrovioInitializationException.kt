package io.telrovio.sdk.exception

/**
 * Exception that is thrown when `Telrovio` initialization fails.
 */
class TelrovioInitializationException(message: String?, cause: Throwable?) :
  TelrovioException(message, cause)
