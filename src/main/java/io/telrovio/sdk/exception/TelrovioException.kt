package io.telrovio.sdk.exception

/**
 * Base class for all Telrovio exceptions.
 */
abstract class TelrovioException(message: String?, cause: Throwable? = null) : Exception(message, cause)
