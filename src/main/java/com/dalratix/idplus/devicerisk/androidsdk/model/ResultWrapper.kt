/*
 * A closed result type in which Success wraps any value and both error cases carry a message.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

sealed class ResultWrapper {
    data class Success<T>(val value: T) : ResultWrapper()
    /**
     * retryTime defaults to 0 but may also be null.
     */
    data class NetworkError(val errorMessage: String, val retryTime: Int? = 0) : ResultWrapper()
    data class UnKnownError(val errorMessage: String) : ResultWrapper()
}
