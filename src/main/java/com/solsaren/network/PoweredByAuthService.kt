/*
 * Implements AuthService backed by a Cognito caching credentials provider and an analytics service
 * that records Cognito failures. getID wraps the provider's identity ID lookup in an RxJava Single
 * that runs on an IO scheduler and delivers on the Android main thread; lookup failures are passed
 * to the subscriber and then tracked.
 */
package com.solsaren.network

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import dosh.cae.CAEAnalyticsService
import dosh.core.authentication.AuthService
import dosh.core.authentication.SessionCredentials
import rx.Completable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PoweredByAuthService(
    private val credentialsProvider: CognitoCachingCredentialsProvider,
    private val caeAnalyticsService: CAEAnalyticsService
) : AuthService<CognitoUserSession> {
    override var twoFaCode: String? = null
        get() = ""

    override fun login(userID: String, password: String): Completable {
        TODO("Not yet implemented")
    }

    override fun login2Fa(userID: String, password: String): Completable {
        TODO("Not yet implemented")
    }

    override fun logOut(): Completable {
        TODO("Not yet implemented")
    }

    override fun changePassword(userID: String, currentPassword: String, newPassword: String): Completable {
        TODO("Not yet implemented")
    }

    /**
     * Single.create defers the lookup until subscription, so each subscriber triggers a fresh
     * identityId read on the IO scheduler.
     */
    override fun getID(): Single<String> = Single.create<String> {
        try {
            // Any exception from reading identityId, including runtime ones, goes to the catch
            // block rather than escaping create.
            it.onSuccess(credentialsProvider.identityId)
        } catch (exception: Exception) {
            // The error is signalled to the Single before analytics tracking runs, both on the IO
            // thread.
            it.onError(exception)
            caeAnalyticsService.trackCognitoError(exception)
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun getCognitoId(): String {
        TODO("Not yet implemented")
    }

    override fun isUserLoggedIn(): Single<Boolean> {
        TODO("Not yet implemented")
    }

    override fun getSessionCredentials(): Single<SessionCredentials> {
        TODO("Not yet implemented")
    }

    override fun getSession(onSuccess: (CognitoUserSession) -> Unit, onFailure: (error: Throwable?) -> Unit) {
        TODO("Not yet implemented")
    }

    override fun resetPassword(userID: String): Completable {
        TODO("Not yet implemented")
    }

    override fun verifyAndResetPassword(userID: String, verificationCode: String, newPassword: String): Completable {
        TODO("Not yet implemented")
    }

    override fun getCognitoProviderId(): String = ""
}
