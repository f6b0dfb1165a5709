/*
 * Sends the SDK's backend requests through a Retrofit proxy of NetworkingInterfaces, built over
 * OkHttp with a lenient Gson converter. Each call method builds a fresh User-Agent from app, SDK,
 * platform and device details, prefixes the caller's token with "Bearer ", and runs the call
 * synchronously on the calling thread. Failures become NetworkException: a non-2xx status yields a
 * message with the code and error body, and an IOException is wrapped as the cause. One instance
 * is bound to one base URL.
 */
package com.torrinix.sdk.proveauth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torrinix.sdk.base.Logger;
import com.torrinix.sdk.base.LoggerFactory;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class Networking {
    /**
     * These constants fill the User-Agent built by getUserAgentHeader; the platform and device
     * values are read from Build once, when the class loads.
     */
    private static final String PLATFORM_NAME = "ANDROID";
    private static final String SDK_NAME = "ProveAuth";
    private static final String PLATFORM_VERSION = String.valueOf(Build.VERSION.SDK_INT);
    private static final String SDK_VERSION = "1.1.3";
    private static final String DEVICE_MANUFACTURE = Build.MANUFACTURER;
    private static final String DEVICE_MODEL = Build.MODEL;

    private final NetworkingInterfaces backendHttp;
    private final Context context;
    private final Logger logger;

    /**
     * Selects which error route reportLocalError posts to: PASSIVE_AUTH goes to the passive device
     * route, and any other value goes to the mobile route.
     */
    enum LocalErrorType {
        PASSIVE_AUTH(0), MOBILE_AUTH(1);

        final int value;

        LocalErrorType(int value) {
            this.value = value;
        }

        int getValue() {
            return value;
        }
    }

    Networking(String baseUrl, Context context) {
        super();
        this.context = context;
        this.logger = LoggerFactory.getLogger("Networking");
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        var gson = new GsonBuilder()
                .setLenient()
                .create();
        var log = new HttpLoggingInterceptor();
        // In debuggable builds, BODY level logs all headers and full request and response bodies;
        // otherwise nothing is logged. Only the Authorization header is masked.
        var debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        log.level(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Keep bearer tokens out of the HTTP logs
        log.redactHeader("Authorization");
        // The logging interceptor is the only one added, so timeouts and other client settings
        // keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(log).build();
        // Retrofit's baseUrl throws IllegalArgumentException unless the URL ends in '/', which is
        // why authenticate appends a slash to its endpoint before constructing this class.
        var adapter = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        backendHttp = adapter.create(NetworkingInterfaces.class);
    }

    /**
     * Builds a header such as "MyApp/2.0 SDK/ver ANDROID/34 Maker/Model". If the ApplicationInfo
     * lookup fails, both the name and the version stay "Unknown". If only the PackageInfo lookup
     * fails, the label is kept and the version stays "Unknown". A null versionName is formatted as
     * the text "null".
     */
    private String getUserAgentHeader() {
        var appName = "Unknown";
        var appVersion = "Unknown";
        var packageManager = context.getPackageManager();
        var packageName = context.getPackageName();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appName = String.valueOf(packageManager.getApplicationLabel(appInfo));
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            logger.d("Failed to obtain ApplicationInfo/PackageInfo");
        }

        // Every character outside printable ASCII 0x20-0x7E becomes '?', so an app label "Café"
        // gives "Caf?". OkHttp rejects header values that contain such characters.
        return String.format("%s/%s %s/%s %s/%s %s/%s", appName, appVersion, SDK_NAME, SDK_VERSION, PLATFORM_NAME,
                PLATFORM_VERSION, DEVICE_MANUFACTURE, DEVICE_MODEL).replaceAll("[^\\x20-\\x7E]", "?");
    }

    DeviceRegisterResponse deviceRegister(String authToken, DeviceRegisterRequest body) throws NetworkException {
        var call = backendHttp.deviceRegister(getUserAgentHeader(), "Bearer " + authToken, body);
        try {
            // execute() blocks until a response arrives or an I/O failure occurs, so this must run
            // off the main thread; ProveAuth calls it from its executor.
            var response = call.execute();
            // isSuccessful() is true only for status 200-299. Any other status, for example 401,
            // becomes a NetworkException carrying the code and the error body object.
            if (!response.isSuccessful()) {
                throw new NetworkException(String.format("Registering device failed.\nResponse code: %s\n Response " +
                        "body: %s", response.code(), response.errorBody()));
            }
            // A 2xx result returns whatever Gson converted; callers such as
            // ProveAuth.registerDevice check the error field inside it.
            return response.body();
        } catch (IOException e) {
            throw new NetworkException("Failed to register device", e);
        }
    }

    VerifyDeviceResponse deviceVerify(String authToken, DeviceVerifyRequest body) throws NetworkException {
        var call = backendHttp.deviceVerify(getUserAgentHeader(), "Bearer " + authToken, body);
        try {
            var response = call.execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(String.format("Verifying device failed.\nResponse code: %s\n Response " +
                        "body: %s", response.code(), response.errorBody()));
            }
            return response.body();
        } catch (IOException e) {
            throw new NetworkException("Failed to verify device", e);
        }
    }

    /**
     * mobileStart and mobileFinish follow deviceRegister's pattern against the two mobile routes.
     */
    MobileStartResponse mobileStart(String authToken, MobileStartRequest body) throws NetworkException {
        var call = backendHttp.startMobile(getUserAgentHeader(), "Bearer " + authToken, body);
        try {
            var response = call.execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(String.format("Mobile start failed.\nResponse code: %s\n Response " +
                        "body: %s", response.code(), response.errorBody()));
            }
            return response.body();
        } catch (IOException e) {
            throw new NetworkException("Failed to start mobile auth", e);
        }
    }

    MobileFinishResponse mobileFinish(String authToken, MobileFinishRequest body) throws NetworkException {
        var call = backendHttp.finishMobile(getUserAgentHeader(), "Bearer " + authToken, body);
        try {
            var response = call.execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(String.format("Mobile finish failed.\nResponse code: %s\n Response " +
                        "body: %s", response.code(), response.errorBody()));
            }
            return response.body();
        } catch (IOException e) {
            throw new NetworkException("Failed to finish mobile auth", e);
        }
    }

    /**
     * Chooses the route by type, then handles status and I/O failures the same way as the other
     * calls. The type name, for example "MOBILE_AUTH", is included in each failure message.
     */
    ReportErrorResponse reportLocalError(String authToken, Error error, LocalErrorType type) throws NetworkException {
        var isPassiveAuth = type == LocalErrorType.PASSIVE_AUTH;
        var call = isPassiveAuth
                ? backendHttp.reportPassiveError(getUserAgentHeader(), "Bearer " + authToken, error)
                : backendHttp.reportMobileAuthError(getUserAgentHeader(), "Bearer " + authToken, error);

        try {
            var response = call.execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(String.format(
                        "Failed to report %s local error.\nResponse code: %s\n Response " +
                                "body: %s", type.name(), response.code(), response.errorBody()));
            }
            return response.body();
        } catch (IOException e) {
            throw new NetworkException(String.format("Failed to report %s local error", type.name()), e);
        }
    }

    void uploadData(String bearerToken, String jwsToken) throws NetworkException {
        // The JWS string is sent as-is with media type application/jwt. Because the parameter is a
        // RequestBody, Retrofit passes it through without the Gson converter.
        var requestBody = RequestBody.create(jwsToken, MediaType.parse("application/jwt"));
        var call = backendHttp.uploadData(getUserAgentHeader(), "Bearer " + bearerToken, requestBody);
        try {
            var response = call.execute();
            // Only success is checked here, because the route returns no body. On failure the
            // error body is read as text, or an empty string is used when it is absent. Reading it
            // can itself throw IOException, which the catch below wraps.
            if (!response.isSuccessful()) {
                throw new NetworkException(String.format("Upload data failed.\nResponse code: %s\n Response body: %s",
                        response.code(), response.errorBody() != null ? response.errorBody().string() : ""));
            }
        } catch (IOException e) {
            throw new NetworkException("Failed to initiate the data upload request", e);
        }
    }
}
