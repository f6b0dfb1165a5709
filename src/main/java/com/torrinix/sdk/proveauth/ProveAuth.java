/*
 * Runs one authentication flow per authenticate() call on a private single-thread executor. The
 * start handler supplies a client token whose claims give the challenge, endpoint and namespace,
 * and the endpoint must match a listed domain suffix. Passive device auth then either verifies a
 * registered device or registers a new key. Mobile auth runs next unless the server response
 * already marks it completed, and finally the finish handler produces the result. Device-context
 * uploads are queued on the same executor, so they start only after the current flow's task ends.
 * The deviceAuth field is shared by the passive step, JWS signing and resetDeviceSettings.
 */
package com.torrinix.sdk.proveauth;

import android.content.Context;

import com.torrinix.sdk.base.CollectionManager;
import com.torrinix.sdk.base.Collector;
import com.torrinix.sdk.base.CollectorType;
import com.torrinix.sdk.base.JwsSigningException;
import com.torrinix.sdk.base.Jwt;
import com.torrinix.sdk.base.JwtHeader;
import com.torrinix.sdk.base.LogLevel;
import com.torrinix.sdk.base.LogWriter;
import com.torrinix.sdk.base.Logger;
import com.torrinix.sdk.base.LoggerFactory;
import com.torrinix.sdk.deviceauth.DeviceAuth;
import com.torrinix.sdk.deviceauth.DeviceAuthException;
import com.torrinix.sdk.deviceauth.DeviceCredentialContainer;
import com.torrinix.sdk.deviceauth.PublicKeyContainer;
import com.torrinix.sdk.mobileauth.AuthProcessException;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * @param <R> Return type of "finishHandler" in {@link ProveAuth.Builder}
 */
public class ProveAuth<R> {
    /**
     * A host matches when it ends with one of these suffixes, leading dot included. A subdomain
     * host therefore matches, while a bare domain without a label before the dot does not, and
     * neither does a host whose text merely ends with the name without that dot.
     */
    private static final String[] SUPPORTED_DOMAINS = new String[]{".proveapis.com", ".proveapi.com"};

    /**
     * The algorithm named in the header of every device-context JWS; DataSigner signs with the key
     * held by deviceAuth.
     */
    private static final String JWS_ALGO = "ES256";
    /**
     * Used when the builder's withUserVerificationLevel is not called. The level is passed to
     * DeviceAuth when it signs a challenge and is also placed in the register request's public
     * key.
     */
    private static final int DEFAULT_USER_VERIFICATION_LEVEL = 1;

    /**
     * Supplies the client auth token that starts the flow.
     */
    private final Callable<Future<String>> startHandler;

    /**
     * Produces the final result once authentication has completed.
     */
    private final Callable<Future<R>> finishHandler;

    /**
     * Null until the first passive step, then replaced by a new DeviceAuth on every run.
     * resetDeviceSettings and createJws act on whichever instance is current.
     */
    private DeviceAuth deviceAuth;
    private final Logger logger;
    private final OtpStartStep otpStartStep;
    private final OtpFinishStep otpFinishStep;
    private final Context context;
    private final int userVerificationLevel;
    private final boolean testMode;

    /**
     * A single thread runs authenticate tasks and upload tasks strictly in submission order, so a
     * second authenticate() waits for the first to finish.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ProveAuth(Builder<R> builder) {
        startHandler = builder.startHandler;
        finishHandler = builder.finishHandler;
        otpStartStep = builder.otpStartStep;
        otpFinishStep = builder.otpFinishStep;
        context = builder.context;
        userVerificationLevel = builder.userVerificationLevel;
        // The builder leaves testMode null when withTestMode is never called, and null counts as
        // false here.
        testMode = builder.testMode != null && builder.testMode;
        logger = LoggerFactory.getLogger("ProveAuth");
    }

    public static <R> Builder<R> builder(
            Callable<Future<String>> startHandler,
            Callable<Future<R>> finishHandler) {
        return new Builder<R>().withStartHandler(startHandler).withFinishHandler(finishHandler);
    }

    /**
     * Both logger families are switched by enum name. LogLevel.valueOf throws
     * IllegalArgumentException if core has no constant with the same name.
     */
    public static void setLogLevel(LogLevel logLevel) {
        LoggerFactory.setLogLevel(logLevel);
        com.torrinix.sdk.core.LoggerFactory.setLogLevel(com.torrinix.sdk.core.LogLevel.valueOf(logLevel.name()));
    }

    /**
     * Wraps the caller's writer so that core log lines are forwarded with their level converted by
     * name, giving both logger families one output.
     */
    public static void setLogWriter(final LogWriter logWriter) {
        LoggerFactory.setLogWriter(logWriter);
        com.torrinix.sdk.core.LoggerFactory.setLogWriter(new com.torrinix.sdk.core.LogWriter() {
            @Override
            public void write(com.torrinix.sdk.core.LogLevel level, String msg) {
                LogLevel logLevel = LogLevel.valueOf(level.name());
                logWriter.write(logLevel, msg);
            }

            @Override
            public void write(com.torrinix.sdk.core.LogLevel level, String msg, Throwable t) {
                LogLevel logLevel = LogLevel.valueOf(level.name());
                logWriter.write(logLevel, msg, t);
            }
        });
    }

    /**
     * Begins authentication
     *
     * @return result produced by your finish handler
     */
    public Future<R> authenticate() {
        // Any exception thrown in this task, whether from a handler, claim parsing or a network
        // call, is stored in the FutureTask and surfaces from get() as an ExecutionException.
        FutureTask<R> resultFuture = new FutureTask<>(() -> {
            logger.d("Beginning authentication");
            Future<String> clientAuthTokenFuture = startHandler.call();
            // Blocks the executor thread until the start handler's future completes; nothing else
            // on this executor runs meanwhile.
            String clientAuthToken = clientAuthTokenFuture.get();
            AuthTokenHandler authTokenHandler = new AuthTokenHandler(clientAuthToken);
            AuthTokenClaims claims = authTokenHandler.getAuthTokenClaims();
            String challenge = claims.getAuthClaim().getChallenge();
            String endpoint = claims.getAuthClaim().getEndpoint();
            String applicationNamespace = claims.getAuthClaim().getApplicationNamespace();
            if (!endpoint.endsWith("/")) {
                endpoint = endpoint + "/";
            }

            // The domain check happens before any Networking is built, so no request goes to a
            // host outside the listed suffixes.
            if (!isSupportedSubDomain(endpoint)) {
                throw new NetworkException(String.format("%s is not supported endpoint by ProveAuth SDK", endpoint));
            }

            Networking networking = new Networking(endpoint, context);
            ServerResponseBase passiveResponse =
                    runPassiveAuth(applicationNamespace, challenge, userVerificationLevel, networking, clientAuthToken);
            // The passive response, or the error-report response that replaces it, decides whether
            // mobile auth runs.
            checkNextAuthenticator(passiveResponse, networking, clientAuthToken);
            logger.d("Authentication completed, checking response for authentication status");
            // The finish handler is called only after both steps return normally, and its future
            // is awaited on this thread.
            Future<R> finalResultFuture = finishHandler.call();
            return finalResultFuture.get();
        });

        // Runs asynchronously; the caller gets the FutureTask itself and can block on get() or
        // cancel it.
        executor.execute(resultFuture);

        return resultFuture;
    }

    /**
     * Returns false for null or empty input, for text that java.net.URI cannot parse, and for URIs
     * without a host such as "/v1/". The host is lowercased before matching, so an upper-case host
     * still matches.
     */
    static boolean isSupportedSubDomain(String endpoint) {
        try {
            if (Utils.isNullOrEmpty(endpoint)) {
                return false;
            }

            URI uri = new URI(endpoint);

            if (Utils.isNullOrEmpty(uri.getHost())) {
                return false;
            }
            for (String domain : SUPPORTED_DOMAINS) {
                if (uri.getHost().toLowerCase().endsWith(domain)) {
                    return true;
                }
            }
        } catch (URISyntaxException ex) {
            return false;
        }

        return false;
    }

    /**
     * Synchronized with resetDeviceSettings so a reset cannot interleave with deviceAuth being
     * replaced or used here. A registered device signs the challenge and is verified. Otherwise a
     * key pair is generated over the challenge and registered, and the server's device id is
     * stored in DeviceAuth. A DeviceAuthException in either branch is reported to the backend, and
     * the report response is returned in place of a passive result, so the flow still continues
     * into checkNextAuthenticator.
     */
    private synchronized ServerResponseBase runPassiveAuth(String applicationNamespace, String challenge,
                                                           int userVerificationLevel, Networking networking,
                                                           String clientAuthToken) throws ProveAuthException {
        deviceAuth = new DeviceAuth(context, applicationNamespace);
        try {
            if (deviceAuth.isDeviceRegistered()) {
                logger.d("Device is already registered, performing verification");
                DeviceCredentialContainer container = deviceAuth.getDeviceCredential(challenge, userVerificationLevel);
                VerifyDeviceResponse response = verifyDevice(networking, clientAuthToken, container);
                // Queued behind the running authenticate task and anything already waiting. Upload
                // failures, including a missing data collection section, are only logged, so they
                // never change the authentication result.
                executor.submit(() -> {
                    try {
                        // The device id is hashed here and hashed again in uploadDeviceContext, so
                        // the uploaded value is the SHA-256 hex of this SHA-256 hex.
                        String hashedDeviceId = Utils.toSHA256Hex(container.getDeviceId());
                        String kid = deviceAuth.getKid();
                        String dataCollectionToken = response.getData().getDataCollection().getToken();
                        Trigger trigger = Trigger.VERIFY;
                        uploadDeviceContext(hashedDeviceId, kid, trigger, dataCollectionToken);
                    } catch (Exception exception) {
                        logger.d("Failed to upload device context data", exception);
                    }
                });
                logger.d("Device verified successfully");
                return response;
            } else {
                logger.d("Device is not registered, performing registration");
                PublicKeyContainer container = deviceAuth.generateKeyPair(challenge);
                DeviceRegisterResponse response = registerDevice(networking, clientAuthToken, container);
                String deviceId = response.getData().getDeviceId();
                logger.d(String.format("Device registered successfully, deviceId = %s",
                        response.getData().getDeviceId()));
                deviceAuth.setDeviceId(deviceId);
                executor.submit(() -> {
                    try {
                        String hashedDeviceId = Utils.toSHA256Hex(deviceId);
                        String kid = deviceAuth.getKid();
                        String dataCollectionToken = response.getData().getDataCollection().getToken();
                        Trigger trigger = Trigger.REGISTER;
                        uploadDeviceContext(hashedDeviceId, kid, trigger, dataCollectionToken);
                    } catch (Exception exception) {
                        logger.d("Failed to upload device context data", exception);
                    }
                });
                return response;
            }
        } catch (DeviceAuthException ex) {
            logger.d("Passive Authentication failed, reporting the local error to the backend", ex);
            // Only the exception message is reported. If the report call itself fails, its
            // exception propagates and ends the flow.
            return reportLocalError(networking, clientAuthToken, ex, Networking.LocalErrorType.PASSIVE_AUTH);
        }
    }

    /**
     * On AuthProcessException the error is reported, and checkNextAuthenticator is applied to the
     * report response. That calls this method again unless the response marks mobile auth
     * completed, so attempts repeat until the server reports completion or another exception ends
     * the flow.
     */
    private void runMobileAuth(String clientAuthToken, Networking networking) throws ProveAuthException {
        logger.d("Mobile Authentication hasn't completed, checking mobile auth");
        MobileAuthManager mobileAuth = new MobileAuthManager(context, clientAuthToken, networking, testMode);
        try {
            mobileAuth.runMobileAuth();
            logger.d("Mobile Authentication completed");
        } catch (AuthProcessException ex) {
            logger.d("Mobile Authentication failed, reporting mobile auth error", ex);
            ServerResponseBase msr =
                    reportLocalError(networking, clientAuthToken, ex, Networking.LocalErrorType.MOBILE_AUTH);
            checkNextAuthenticator(msr, networking, clientAuthToken);
        }
    }

    /**
     * Resets the device settings stored by DeviceAuth, if it has been initialized.
     */
    public synchronized void resetDeviceSettings() throws ProveAuthException {
        if (deviceAuth != null) {
            try {
                logger.d("Resetting authentication");
                deviceAuth.resetDeviceSettings();
                logger.d("Authentication reset completed");
            } catch (DeviceAuthException e) {
                throw new ProveAuthException("Failed to reset authentication", e);
            }
        } else {
            logger.d("DeviceAuth SDK is not initialized, nothing to reset");
        }
    }

    /**
     * Wraps the key, algorithm, key id, verification level and signature in a single registration
     * entry. A 2xx response with a non-null error field still fails, as a
     * DeviceRegistrationException with the server's message.
     */
    private DeviceRegisterResponse registerDevice(Networking networking, String clientAuthToken,
                                                  PublicKeyContainer publicKeyInfo) throws ProveAuthException {
        DeviceRegisterRequest.PublicKey pk = new DeviceRegisterRequest.PublicKey();
        pk.setKey(publicKeyInfo.getPublicKey());
        pk.setAlgorithm(publicKeyInfo.getAlgorithm());
        pk.setId(publicKeyInfo.getKeyId());
        pk.setUserVerificationLevel(userVerificationLevel);
        DeviceRegisterRequest.Registration reg = new DeviceRegisterRequest.Registration();
        reg.setPublicKey(pk);
        reg.setSignature(publicKeyInfo.getSignature());
        ArrayList<DeviceRegisterRequest.Registration> regs = new ArrayList<>();
        regs.add(reg);
        DeviceRegisterRequest request = new DeviceRegisterRequest();
        request.setRegistrations(regs);
        DeviceRegisterResponse response = networking.deviceRegister(clientAuthToken, request);
        Error err = response.getError();
        if (err != null) {
            throw new DeviceRegistrationException(err.getMessage());
        }
        return response;
    }

    /**
     * Sends the device id, signature and key id. As with registration, a non-null error in a 2xx
     * response becomes a DeviceVerificationException.
     */
    private VerifyDeviceResponse verifyDevice(Networking networking, String clientAuthToken,
                                              DeviceCredentialContainer credentialInfo) throws ProveAuthException {
        DeviceVerifyRequest request = new DeviceVerifyRequest();
        request.setDeviceId(credentialInfo.getDeviceId());
        request.setSignature(credentialInfo.getSignature());
        request.setKeyId(credentialInfo.getKeyId());
        VerifyDeviceResponse response = networking.deviceVerify(clientAuthToken, request);
        Error err = response.getError();
        if (err != null) {
            throw new DeviceVerificationException(err.getMessage());
        }
        return response;
    }

    /**
     * Mobile auth is skipped only when the authentication section, its mobile section and the
     * completed flag are all present and true. A response with either section null runs mobile
     * auth.
     */
    private void checkNextAuthenticator(ServerResponseBase passiveResponse, Networking networking,
                                        String clientAuthToken) throws ProveAuthException {
        if (passiveResponse.getAuthentication() != null && passiveResponse.getAuthentication().getMobile() != null &&
                passiveResponse.getAuthentication().getMobile().isCompleted()) {
            logger.d("Mobile Authentication has already completed");
        } else {
            runMobileAuth(clientAuthToken, networking);
        }
    }

    /**
     * Needs a DeviceAuth from a passive step, because DataSigner signs with its key. The header
     * carries kid and ES256, and signing failures become ProveAuthException.
     */
    private String createJws(Map<String, Object> payload, String kid) throws ProveAuthException {
        if (deviceAuth == null) {
            throw new ProveAuthException("DeviceAuth is not initialized.");
        }

        JwtHeader jwsHeader = new JwtHeader(kid, JWS_ALGO);

        Jwt jws = new Jwt(jwsHeader, payload);

        DataSigner signer = new DataSigner(deviceAuth);

        try {
            return jws.sign(signer);
        } catch (JwsSigningException ex) {
            throw new ProveAuthException("Failed to create JWS", ex);
        }
    }

    private void uploadDeviceContext(String hashedDeviceId, String kid, Trigger trigger, String dataCollectionToken)
            throws ProveAuthException {
        // The data collection token from the passive response carries the collector claims;
        // without them nothing is uploaded.
        AuthTokenHandler tokenHandler = new AuthTokenHandler(dataCollectionToken);
        CollectorClaims collectorClaims = tokenHandler.getCollectorClaims();
        if (collectorClaims == null) {
            logger.w("Data collection token doesn't include collector claims, skipping upload");
            return;
        }

        String endpoint = collectorClaims.getEndp();
        // Applies the same domain rule as authenticate; here the exception propagates to the
        // upload task, which logs it.
        if (!isSupportedSubDomain(endpoint)) {
            throw new NetworkException(String.format("%s is not supported endpoint by ProveAuth SDK", endpoint));
        }
        Networking networking = new Networking(endpoint, context);
        // The device-context collector must already be registered with CollectionManager;
        // otherwise the upload is skipped with a warning.
        Collector deviceContextCollector = CollectionManager.getInstance().getCollector(CollectorType.DEVICE_CONTEXT);
        if (deviceContextCollector == null) {
            logger.w("DeviceContext collector doesn't exist in CollectionManager, you might need to initialize " +
                    "DeviceContextCollector first.");
            return;
        }

        String jwsToken;
        try {
            // Reassigns the parameter with its own hash. If SHA-256 is unavailable, the upload is
            // skipped after a debug log.
            hashedDeviceId = Utils.toSHA256Hex(hashedDeviceId);
        } catch (NoSuchAlgorithmException ex) {
            logger.d("Failed to hash device ID", ex);
            return;
        }

        Map<String, Object> payload = getDeviceContextData(context, deviceContextCollector, hashedDeviceId, trigger);
        jwsToken = createJws(payload, kid);
        // The data collection token, not the client token, is the bearer for the upload, and the
        // signed payload is the body.
        networking.uploadData(dataCollectionToken, jwsToken);
    }

    /**
     * Starts from collector.collect() and changes that map in place, so the map must be mutable.
     * The collector's metadata is replaced by the map from Utils.getMetadata, with the two
     * sdkVersion values joined: custom "A" and collector "B" give "A,B", while an absent or empty
     * collector version leaves "A". The trigger is added using its toString().
     */
    static Map<String, Object> getDeviceContextData(Context context, Collector collector, String hashedDeviceId,
                                                    Trigger trigger) {
        Map<String, Object> customMetadata = Utils.getMetadata(context, hashedDeviceId);
        Map<String, Object> payload = collector.collect();
        @SuppressWarnings("unchecked")
        Map<String, Object> metadata = (Map<String, Object>) payload.get("metadata");
        if (metadata != null) {
            String sdkVersion = (String) metadata.get("sdkVersion");
            if (!Utils.isNullOrEmpty(sdkVersion)) {
                sdkVersion = String.format("%s,%s", customMetadata.get("sdkVersion"), sdkVersion);
                customMetadata.put("sdkVersion", sdkVersion);
            }
        }
        payload.put("trigger", trigger.toString());
        payload.put("metadata", customMetadata);
        return payload;
    }

    /**
     * Only the exception message goes to the backend; the exception's cause and type are not sent.
     */
    ReportErrorResponse reportLocalError(Networking networking, String clientAuthToken, Exception e,
                                         Networking.LocalErrorType type) throws ProveAuthException {
        Error err = new Error();
        err.setMessage(e.getMessage());
        return networking.reportLocalError(clientAuthToken, err, type);
    }

    /**
     * Builder for {@link ProveAuth}
     *
     * @param <R> Return type of "finishHandler"
     */
    public static class Builder<R> {
        private Callable<Future<String>> startHandler;
        private Callable<Future<R>> finishHandler;
        private OtpStartStep otpStartStep;
        private OtpFinishStep otpFinishStep;
        private Context context;
        private Boolean testMode;
        /**
         * Starts at the default level; any int is accepted, since no range is checked.
         */
        private int userVerificationLevel = DEFAULT_USER_VERIFICATION_LEVEL;

        private Builder() {
        }

        public Builder<R> withStartHandler(Callable<Future<String>> startHandler) {
            this.startHandler = startHandler;
            return this;
        }

        public Builder<R> withFinishHandler(Callable<Future<R>> finishHandler) {
            this.finishHandler = finishHandler;
            return this;
        }

        /**
         * Both OTP steps are stored together; they are optional, and build() does not check them.
         */
        public Builder<R> withOtpFallback(OtpStartStep otpStartStep, OtpFinishStep otpFinishStep) {
            this.otpStartStep = otpStartStep;
            this.otpFinishStep = otpFinishStep;
            return this;
        }

        public Builder<R> withContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Enables test mode for mobile authentication.
         *
         * @param test whether to run with test auth mode
         * @return builder for {@link ProveAuth}
         */
        public Builder<R> withTestMode(boolean test) {
            this.testMode = test;
            return this;
        }

        public Builder<R> withUserVerificationLevel(int userVerificationLevel) {
            this.userVerificationLevel = userVerificationLevel;
            return this;
        }

        /**
         * Checks context, then startHandler, then finishHandler, and throws AssertionError for the
         * first one missing. The OTP steps, test mode and verification level are optional.
         */
        public ProveAuth<R> build() {
            if (context == null) {
                throw new AssertionError("context is required");
            } else if (startHandler == null) {
                throw new AssertionError("startHandler is required");
            } else if (finishHandler == null) {
                throw new AssertionError("finishHandler is required");
            } else {
                return new ProveAuth<>(this);
            }
        }
    }

}
