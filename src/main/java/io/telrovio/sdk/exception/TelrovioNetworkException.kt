package io.telrovio.sdk.exception

/**
 * Exception that is thrown when the SDK is unable to complete a network `IO` operation.
 */
class TelrovioNetworkException(message: String?, cause: Throwable?) : TelrovioException(message, cause)
