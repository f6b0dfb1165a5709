package com.solsaren.poweredby.checklist

import com.solsaren.network.Endpoint
import com.solsaren.network.PoweredBySessionProvider
import com.solsaren.network.Token
import com.solsaren.network.authentication.TokenUpdateListener
import com.solsaren.network.threading.RxPoweredByThreadRepository
import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.ui.Check
import com.solsaren.poweredby.ui.CheckStatus
import com.solsaren.poweredby.ui.CheckType
import dosh.core.log.DoshLogger
import java.util.concurrent.CountDownLatch

/**
 * Utility helper class to provide a series of checks for paying the preconditions
 * @Property poweredByDosh - the consumable instance of PoweredByDosh
 * @Property themeChecker - a provided theme check whose result is added to the checks
 */
internal class PoweredByChecklist(
    private val poweredByDosh: PoweredByDosh? = PoweredByDosh.instance,
    private val themeChecker: ThemeChecker
) {
    /** instance of a Rx repository using dependencies pulled from the consumabled PoweredByDosh instance */
    internal val repository: RxPoweredByThreadRepository? by lazy {
        // This is null when there is no PoweredByDosh instance. Every use is null-safe, and the
        // affected step then does nothing.
        poweredByDosh?.dependencies?.repository
    }

    /** instance of a session provider using dependencies pulled from the consumabled PoweredByDosh instance */
    private val sessionProvider: PoweredBySessionProvider? by lazy {
        poweredByDosh?.dependencies?.sessionProvider
    }

    /** list of checks that are running */
    private val checks = arrayListOf<Check>()

    /** status of the current check */
    internal var runningCheck = CurrentCheck.CUSTOM_THEME
        set(value) {
            field = value
        }

    /**
     * Run preconditions
     * @param update - a lambda that provides the current status of the checks
     */
    fun runChecks(update: (returnChecks: List<Check>) -> Unit) {
        when (runningCheck) {
            CurrentCheck.CUSTOM_THEME -> runThemeCheck(update)
            CurrentCheck.REQUEST_JWT -> runTokenRequest(update)
            CurrentCheck.VALIDATE_JWT -> runTokenValidation(update)
            // Once complete, update is not called again.
            CurrentCheck.COMPLETE -> return
        }
    }

    /**
     * Run theme check and then run the token request
     * @param update - a lambda that provides the current status of the checks
     */
    private fun runThemeCheck(update: (returnChecks: List<Check>) -> Unit) {
        val themeCheck = themeChecker.runThemeCheck()
        checks.add(themeCheck)
        // toList hands the callback a snapshot, so later changes to checks do not alter lists
        // already delivered.
        update(checks.toList())

        // The theme result does not gate the chain, so the token request runs even when the theme
        // check fails.
        runTokenRequest(update)
    }

    /**
     * Request a JSON Web Token and validate it once the request completes
     * @param update - a lambda that provides the current status of the checks
     */
    private fun runTokenRequest(update: (returnChecks: List<Check>) -> Unit) {
        checkRequestJsonWebToken { jwtStatus ->
            when (jwtStatus) {
                JsonWebTokenStatus.Requesting -> {
                    // This guard keeps a repeated runChecks call from stacking a second Loading
                    // row on top of one that is still showing.
                    if (!isLoading()) {
                        checks.add(Check(jwtStatus.message, CheckStatus.Loading, CheckType.JWT))
                        update(checks.toList())
                    }
                }
                JsonWebTokenStatus.RequestCompleteFromCache,
                JsonWebTokenStatus.RequestCompleteFromNew -> {
                    // This replaces the Loading entry added for Requesting with the final result,
                    // so the JWT request shows as one row rather than two.
                    checks.removeAt(checks.lastIndex)
                    checks.add(Check(jwtStatus.message, CheckStatus.Success, CheckType.JWT))
                    update(checks.toList())
                    runTokenValidation(update)
                }
                JsonWebTokenStatus.RequestError -> {
                    // On error the chain stops here without setting COMPLETE. runningCheck stays
                    // REQUEST_JWT, so the next runChecks call retries the request instead of the
                    // theme check.
                    checks.removeAt(checks.lastIndex)
                    checks.add(Check(jwtStatus.message, CheckStatus.Error(), CheckType.JWT))
                    update(checks.toList())
                }
                else -> {}
            }
        }
    }

    /**
     * Run a validation against the provided json web token and execute callback or precondition resolver
     * @param update - a lambda that provides the current status of the checks
     */
    private fun runTokenValidation(update: (returnChecks: List<Check>) -> Unit) {
        checkValidateJsonWebToken { jwtStatus ->
            when (jwtStatus) {
                JsonWebTokenStatus.Validating -> {
                    if (!isLoading()) {
                        checks.add(Check(jwtStatus.message, CheckStatus.Loading, CheckType.JWT))
                        update(checks.toList())
                    }
                }
                JsonWebTokenStatus.ValidationSuccess -> {
                    // The Validating entry is skipped when the last row was already Loading, so
                    // that row is removed only if one is present.
                    if (isLoading()) {
                        checks.removeAt(checks.lastIndex)
                    }
                    checks.add(Check(jwtStatus.message, CheckStatus.Success, CheckType.JWT))
                    update(checks.toList())
                }
                JsonWebTokenStatus.ValidationErrorInvalid,
                JsonWebTokenStatus.ValidationErrorFailed -> {
                    if (isLoading()) {
                        checks.removeAt(checks.lastIndex)
                    }
                    checks.add(Check(jwtStatus.message, CheckStatus.Error(), CheckType.JWT))
                    update(checks.toList())
                }
                else -> {}
            }
        }
    }

    /**
     * Execute a test of the provided JSON Web Token within the current PoweredByDosh instance
     * @Param requestToken - a lambda that provides the current status of the request JSON Web Token
     */
    private fun checkRequestJsonWebToken(requestToken: (JsonWebTokenStatus) -> Unit) {
        // Recording the step first lets a later runChecks call resume here rather than rerun the
        // theme check.
        runningCheck = CurrentCheck.REQUEST_JWT
        requestToken(JsonWebTokenStatus.Requesting)

        // Without a session provider, only Requesting is reported and no countdown starts, so the
        // Loading row stays in place.
        sessionProvider?.let { session ->
            val timerFinish =
                repository?.completionLambdaCountdown(30L) {
                    DoshLogger.e("Timeout limit reached finding new token")
                    requestToken(JsonWebTokenStatus.RequestError)
                }
            // The listener is registered before the cached token is read. The expired and null
            // branches below only ask the precondition to resolve, so their result arrives through
            // this listener.
            session.tokenUpdateListener = object : TokenUpdateListener {
                override fun tokenUpdated(token: Token) {
                    when (token.tokenState) {
                        is Token.TokenState.ValidToken -> {
                            timerFinish?.invoke()
                            // Credentials go into the header before RequestCompleteFromNew is
                            // reported, because that report starts validation and the ping has to
                            // carry the new token.
                            repository?.tokenPrecondition?.interceptor?.setCredentialsInHeader(
                                session.getSessionCredentials()
                            )
                            requestToken(JsonWebTokenStatus.RequestCompleteFromNew)
                        }
                        is Token.TokenState.ExpiredToken,
                        is Token.TokenState.MalformedToken,
                        is Token.TokenState.NullOrEmptyToken -> {
                            timerFinish?.invoke()
                            requestToken(JsonWebTokenStatus.RequestError)
                        }
                    }
                }
            }
            // A null token state means no token is held yet. It is handled like an expired one,
            // and the timer keeps running until the listener reports.
            when (session.getToken()?.tokenState) {
                is Token.TokenState.ValidToken -> {
                    timerFinish?.invoke()
                    requestToken(JsonWebTokenStatus.RequestCompleteFromCache)
                }
                is Token.TokenState.ExpiredToken -> {
                    repository?.tokenPrecondition?.let { precondition ->
                        val countDownLatch = CountDownLatch(1)
                        precondition.resolvePrecondition(0)

                        // Index 0 matches the resolvePrecondition(0) call above.
                        precondition.finished[0] = { countDownLatch.countDown() }
                    }
                }
                is Token.TokenState.MalformedToken,
                is Token.TokenState.NullOrEmptyToken -> {
                    timerFinish?.invoke()
                    requestToken(JsonWebTokenStatus.RequestError)
                }
                null -> {
                    repository?.tokenPrecondition?.let { precondition ->
                        val countDownLatch = CountDownLatch(1)
                        precondition.resolvePrecondition(0)

                        precondition.finished[0] = { countDownLatch.countDown() }
                    }
                }
            }
        }
    }

    /**
     * Execute a test of the provided JSON Web Token within the current PoweredByDosh instance
     *  - assert that the provided Json web token is validated through a preconfigured ping webservice
     *    and return a result of the validation
     *  - if successful we execute against the authenticated configuration service with the provided dependencies
     *    and require a success of error lambda function
     * @param validateToken - a lambda that provides the current status of the validating JSON Web Token
     */
    private fun checkValidateJsonWebToken(validateToken: (JsonWebTokenStatus) -> Unit) {
        runningCheck = CurrentCheck.VALIDATE_JWT
        validateToken(JsonWebTokenStatus.Validating)
        // Without a repository, only Validating is reported and the step never completes.
        repository?.let {
            val timerFinish =
                it.completionLambdaCountdown(30L) {
                    DoshLogger.e("Timeout limit reached validating token")
                    validateToken(JsonWebTokenStatus.ValidationErrorFailed)
                    // Every validation outcome sets COMPLETE, so later runChecks calls return
                    // without work.
                    runningCheck = CurrentCheck.COMPLETE
                }
            // On success the authenticated user configuration is also fetched. Its callbacks are
            // empty, so its result never reaches the checks list.
            it.testUserAuthToken(onSuccess = { pingResponse ->
                DoshLogger.i("Ping success: ${pingResponse.ping}")
                timerFinish()
                validateToken(JsonWebTokenStatus.ValidationSuccess)
                runningCheck = CurrentCheck.COMPLETE
                it.getUserConfiguration(
                    Endpoint.AUTHENTICATED,
                    { },
                    { }
                )
            }, onError = { error ->
                error.message?.let { DoshLogger.e(it) }
                timerFinish()
                validateToken(JsonWebTokenStatus.ValidationErrorFailed)
                runningCheck = CurrentCheck.COMPLETE
            })
        }
    }

    /**
     * Evaluates whether the last check from the checks list is loading.
     * @returns a boolean state of whether its currently loading
     */
    private fun isLoading(): Boolean {
        // An empty list counts as not loading, so the first Requesting or Validating status always
        // adds a row.
        val last = checks.lastOrNull()
        return if (last != null) {
            last.status == CheckStatus.Loading
        } else {
            false
        }
    }

    /**
     * Enum defining the possible states for status of the current check
     */
    enum class CurrentCheck {
        /**
         * The declaration order follows the run order, and each step hands off to the next.
         */
        CUSTOM_THEME,
        REQUEST_JWT,
        VALIDATE_JWT,
        COMPLETE
    }

    /**
     * Abstract class defining the status for Json Web Token status when checking
     * @Param message - the message to be provided to the ui while running the tests
     */
    abstract class JsonWebTokenStatus private constructor(val message: String) {
        object Requesting : JsonWebTokenStatus("Requesting JWT from partner")
        object RequestCompleteFromCache : JsonWebTokenStatus("Using previously provided JWT")
        object RequestCompleteFromNew : JsonWebTokenStatus("Received JWT")
        object RequestError : JsonWebTokenStatus("No JWT Provided")
        object Validating : JsonWebTokenStatus("Validating JWT")
        object ValidationSuccess : JsonWebTokenStatus("Successfully validated JWT")
        object ValidationErrorInvalid : JsonWebTokenStatus("Invalid JWT")
        object ValidationErrorFailed : JsonWebTokenStatus("Request Failed")
    }
}
