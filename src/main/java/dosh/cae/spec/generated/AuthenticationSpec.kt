/*
 * Defines the authentication tracking records as small value classes, each tied to a fixed name
 * that a caller reports. Event classes carry only a name, and Error classes add a severity and a
 * readable message. Classes that take constructor arguments pack them into an attributes array of
 * key/value pairs when constructed. The enums supply attribute values, and their SerializedName
 * annotations tell Gson which string to write for each constant. Instances share no state, and the
 * only order of calls is to construct a record and then read its properties.
 */
package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

import kotlin.Pair

/**
 * Acts only as a namespace with no members of its own, so the nested types are reached as
 * AuthenticationSpec.X and never through an instance.
 */
class AuthenticationSpec {

    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    /**
     * Error adds severity and message to the name, and this file sets severity only to "minor" or
     * "critical".
     */
    interface Error {
        val name: String
        val severity: String
        val message: String
    }

    /**
     * Gson writes the annotated string instead of the constant's own name, for example
     * USER_NOT_FOUND as "userNotFound", and maps the same string back when reading.
     */
    enum class LoginFailureReason {
        @SerializedName("userNotFound")
        USER_NOT_FOUND,

        @SerializedName("notAuthorized")
        NOT_AUTHORIZED,
    }

    enum class Source {
        @SerializedName("signup")
        SIGNUP,

        @SerializedName("resetPassword")
        RESET_PASSWORD,

        @SerializedName("login")
        LOGIN,

        @SerializedName("changePhoneNumber")
        CHANGE_PHONE_NUMBER
    }

    enum class ErrorType {
        @SerializedName("failedCredentials")
        FAILED_CREDENTIALS,

        @SerializedName("failedChallenge")
        FAILED_CHALLENGE,
    }

    class LoginSuccess : Event {
        override val name: String = "LoginSuccess"
    }

    class LoginNotAuthorizedException(
        credentialHash: String,
        loginFailureReason: LoginFailureReason,
    ) :
        Error {
        override val name: String = "LoginNotAuthorizedException"
        override val severity: String = "minor"
        override val message: String = "Login attempt failed with invalid credentials."
        /**
         * The enum goes into the array as the enum object, not as a string, so how it is rendered
         * is left to whoever serializes the array.
         */
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("credentialHash", credentialHash), Pair("loginFailureReason", loginFailureReason))
    }

    class MFACodeIncorrect : Error {
        override val name: String = "MFACodeIncorrect"
        override val severity: String = "minor"
        override val message: String = "MFA code validation failed because the code was incorrect."
    }

    class LoginNotAuthorizedMFAFailure : Error {
        override val name: String = "LoginNotAuthorizedMFAFailure"
        override val severity: String = "minor"
        override val message: String = "Login failed because the user entered the wrong MFA code too many times."
    }

    class LoginUnsupportedChallengeReceived(challengeType: String) : Error {
        override val name: String = "LoginUnsupportedChallengeReceived"
        override val severity: String = "critical"
        override val message: String = "An unsupported login challenge was received."
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("challengeType", challengeType))
    }

    class ResetPasswordEncryptionFailed : Error {
        override val name: String = "ResetPasswordEncryptionFailed"
        override val severity: String = "critical"
        override val message: String = "Unable to encrypt the user-provided password in the reset password flow"
    }

    class CognitoErrorCode(
        errorCode: String, errorInfo: Map<String, Any>, errorType: ErrorType
    ) : Error {
        /**
         * The name is built per instance, so errorCode "X" yields "cognito_X"; errorCode appears
         * nowhere else, because attributes hold only errorInfo and errorType.
         */
        override val name: String = "cognito_$errorCode"
        override val severity: String = "critical"
        override val message: String = "A cognito error occurred."
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("errorInfo", errorInfo), Pair("errorType", errorType))
    }

    class GraphqlSslFailure(url: String, request: String, errorInfo: Map<String, Any>) : Error {
        override val name: String = "graphql_ssl_failure"
        override val severity: String = "critical"
        override val message: String = "Failed to create a secure connection to GraphQL."
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("url", url), Pair("request", request), Pair("errorInfo", errorInfo))
    }

    /**
     * Matches GraphqlSslFailure key for key, so the two differ only in name and message.
     */
    class GraphqlNetworkFailure(url: String, request: String, errorInfo: Map<String, Any>) : Error {
        override val name: String = "graphql_network_failure"
        override val severity: String = "critical"
        override val message: String = "A general network failure occurred from GraphQL."
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("url", url), Pair("request", request), Pair("errorInfo", errorInfo))
    }

    class GraphqlErrorCode(errorCode: String, url: String, request: String) : Error {
        /**
         * Follows the same pattern as CognitoErrorCode: errorCode "404" gives the name
         * "graphql_404", and the code is not repeated in attributes.
         */
        override val name: String = "graphql_$errorCode"
        override val severity: String = "critical"
        override val message: String = "Received an unexpected response status code from GraphQL."
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("url", url), Pair("request", request))
    }

    class SignupSuccess : Event {
        override val name: String = "SignupSuccess"
    }

    class LogoutSucess : Event {
        override val name: String = "LogoutSucess"
    }

    class PhoneVerificationResendTriggered(source: Source) : Event {
        override val name: String = "PhoneVerificationResendTriggered"
        /**
         * Records which flow the resend came from, using the serialized names of the Source enum.
         */
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("source", source))
    }

    class ResetPasswordAppConfigLoadFailed : Event {
        override val name: String = "ResetPasswordAppConfigLoadFailed"
    }

    class ResetPasswordFailed : Event {
        override val name: String = "ResetPasswordFailed"
    }
}
