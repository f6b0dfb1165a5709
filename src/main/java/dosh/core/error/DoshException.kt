package dosh.core.error

/**
 * Sealed, so a when over the cases can be exhaustive. Every case but NetworkError is an object
 * with a fixed message and no cause, so cases can be matched by identity. NetworkError wraps the
 * underlying failure as its cause. The 401 case means an expired token, and the 403 case a
 * rejected format, signature or application ID.
 */
sealed class DoshException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    /**
     * The user authorization lambda on the [Dosh] object has not been set.
     */
    object NoSessionTokenFetcher : DoshException("The user authorization lambda on the Dosh object has not been set.")

    /**
     * The newly provided token is already expired. Make sure that you are not caching the token as
     * the SDK will only request a new token when the previous one has expired or is close to expiring.
     */
    object NewTokenExpired : DoshException(
            "The newly provided token is already expired. Make sure that you are not caching the token as the SDK will only request a new token when the previous one has expired or is close to expiring."
    )

    /**
     * The newly provided token is malformed. This could mean that the provided token isn't in the
     * correct JWT format, isn't decodable into JSON, or is missing an expiration date in the payload.
     */
    object NewTokenMalformed : DoshException(
            "The newly provided token is malformed. This could mean that the provided token isn't in the correct JWT format, isn't decodable into JSON, or is missing an expiration date in the payload."
    )

    /**
     * Received a null response from the userAuthorization lambda.
     */
    object NewTokenMissing : DoshException("Received a null response from the userAuthorization lambda.")

    /**
     * Exceeded timeout of 30 seconds waiting for a response from the user authorization lambda.
     */
    object TokenFetchTimeout : DoshException("Exceeded timeout of 30 seconds waiting for a response from the user authorization lambda.")

    /**
     * A general network error has occurred. Please check the cause for more details.
     */
    class NetworkError(cause: Throwable) : DoshException("A general network error has occurred. Please check the cause", cause)

    /**
     * The server rejected the provided auth token because the token format, signature, or application ID was invalid.
     */
    object NetworkError403 : DoshException("The server rejected the provided auth token because the token format, signature, or application ID is invalid.")

    /**
     * The server rejected the provided auth token because the token was expired.
     */
    object NetworkError401 : DoshException("The server rejected the provided auth token because the token was expired.")

}
