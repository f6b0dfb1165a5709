/*
 * Declares the backend routes as Retrofit POST calls. Each takes a User-Agent header, an
 * Authorization header and a body serialized by the configured converter. Networking creates the
 * proxy and executes each Call synchronously. The register, verify and passive error routes share
 * one path prefix, and the start, finish and mobile error routes share another.
 */
package com.torrinix.sdk.proveauth;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface NetworkingInterfaces {

    /**
     * Each path starts with '/', so Retrofit resolves it against the base URL's host and drops any
     * path segment the base URL carries.
     */
    @POST("/v1/client/device/passive/register")
    Call<DeviceRegisterResponse> deviceRegister(@Header("User-Agent") String userAgent,
                                                @Header("Authorization") String authorization,
                                                @Body DeviceRegisterRequest body);

    @POST("/v1/client/device/passive/verify")
    Call<VerifyDeviceResponse> deviceVerify(@Header("User-Agent") String userAgent,
                                            @Header("Authorization") String authorization,
                                            @Body DeviceVerifyRequest body);

    @POST("/v1/client/mobile/instant/start")
    Call<MobileStartResponse> startMobile(@Header("User-Agent") String userAgent,
                                          @Header("Authorization") String authorization,
                                          @Body MobileStartRequest body);

    @POST("/v1/client/mobile/instant/finish")
    Call<MobileFinishResponse> finishMobile(@Header("User-Agent") String userAgent,
                                            @Header("Authorization") String authorization,
                                            @Body MobileFinishRequest body);

    @POST("/v1/client/mobile/instant/error")
    Call<ReportErrorResponse> reportMobileAuthError(@Header("User-Agent") String userAgent,
                                                    @Header("Authorization") String authorization,
                                                    @Body Error error);

    @POST("/v1/client/device/passive/error")
    Call<ReportErrorResponse> reportPassiveError(@Header("User-Agent") String userAgent,
                                                 @Header("Authorization") String authorization,
                                                 @Body Error error);

    /**
     * Takes a raw RequestBody so the signed token bypasses Gson, and Call<Void> means only the
     * status matters.
     */
    @POST("/v1/client/device-context/upload")
    Call<Void> uploadData(@Header("User-Agent") String userAgent,
                          @Header("Authorization") String authorization,
                          @Body RequestBody body);

}
