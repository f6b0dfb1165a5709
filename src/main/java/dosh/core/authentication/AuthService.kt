/*
 * Declares the authentication contract, generic over the session type T that getSession hands
 * back. Account actions return Rx Completables, lookups return Singles, and the session arrives
 * through success and failure callbacks.
 */
package dosh.core.authentication

import rx.Completable
import rx.Single

interface AuthService<T> {

    var twoFaCode: String?

    fun login(userID: String, password: String): Completable

    fun login2Fa(userID: String, password: String): Completable

    fun logOut(): Completable

    fun changePassword(userID: String, currentPassword: String, newPassword: String): Completable

    fun resetPassword(userID: String): Completable

    /**
     * The failure callback takes a nullable Throwable, so handlers must cope with a failure that
     * has no cause.
     */
    fun getSession(onSuccess: (T) -> Unit, onFailure: (Throwable?) -> Unit)

    fun verifyAndResetPassword(userID: String, verificationCode: String, newPassword: String): Completable

    fun getID(): Single<String>

    fun isUserLoggedIn(): Single<Boolean>

    fun getSessionCredentials(): Single<SessionCredentials>

    fun getCognitoProviderId(): String

    fun getCognitoId(): String
}
