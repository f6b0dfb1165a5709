/*
 * Runs the mobile authentication workflow with the server-facing steps replaced. The start step
 * sends the device's IP to Networking.mobileStart and returns the redirect URL as the auth URL.
 * The finish step sends the resulting vfp to Networking.mobileFinish and returns the response as a
 * JSONObject. Both steps share one Networking instance and one auth token, and they report
 * failures as exceptionally completed results instead of throwing.
 */
package com.torrinix.sdk.proveauth;

import android.content.Context;

import com.google.gson.Gson;
import com.torrinix.sdk.base.Logger;
import com.torrinix.sdk.base.LoggerFactory;
import com.torrinix.sdk.core.AsyncResult;
import com.torrinix.sdk.mobileauth.AuthConfig;
import com.torrinix.sdk.mobileauth.AuthProcessException;
import com.torrinix.sdk.mobileauth.Authenticator;
import com.torrinix.sdk.mobileauth.AuthenticatorBuilder;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;
import com.torrinix.sdk.mobileauth.process.FinishStep;
import com.torrinix.sdk.mobileauth.process.StartStep;

import org.json.JSONException;
import org.json.JSONObject;

class MobileAuthManager {

  private final Logger LOGGER = LoggerFactory.getLogger("MobileAuthManager");
  private final Authenticator<JSONObject> authenticator;

  /**
   * The authenticator is built here, so construction fixes the token and network for every later
   * run. Test mode comes only from the flag, and client-error reporting is switched off.
   */
  MobileAuthManager(Context context, String authToken, Networking networking, boolean testMode) {
    final AuthConfig config = AuthConfig.builder()
        .testMode(testMode)
        .build();

    authenticator =
        AuthenticatorBuilder.builder(context, config)
            .withCustomStartStep(new CustomStartStep(networking, authToken))
            .withCustomFinishStep(new CustomFinishStep(networking, authToken))
            .withReportingClientErrors(false)
            .build();
  }

  void runMobileAuth() throws AuthProcessException {
    // Uses the no-argument authenticate, so no device descriptor is supplied. The JSONObject
    // result is discarded, and only success or an AuthProcessException reaches the caller.
    authenticator.authenticate();
  }

  /**
   * A response carrying an error object becomes a ProveAuthException with that error's message;
   * otherwise the whole response is returned so the caller can read its data.
   */
  private MobileStartResponse startMobile(Networking networking, String authToken, String cellularIp)
      throws ProveAuthException {
    MobileStartRequest startMobileRequest = new MobileStartRequest(cellularIp);
    MobileStartResponse startMobileResponse = networking.mobileStart(authToken, startMobileRequest);

    Error error = startMobileResponse.getError();
    if (error != null) {
      throw new ProveAuthException(String.format("Failed to start mobile: %s", error.getMessage()));
    }

    return startMobileResponse;
  }

  /**
   * Applies the same error rule as startMobile, for the finish call.
   */
  private MobileFinishResponse finishMobile(Networking networking, String authToken, String vfp)
      throws ProveAuthException {
    MobileFinishRequest mobileFinishRequest = new MobileFinishRequest(vfp);
    MobileFinishResponse mobileFinishResponse = networking.mobileFinish(authToken, mobileFinishRequest);

    Error error = mobileFinishResponse.getError();
    if (error != null) {
      throw new ProveAuthException(String.format("Failed to finish mobile: %s", error.getMessage()));
    }

    return mobileFinishResponse;
  }

  /**
   * A non-static inner class, so it can call the outer startMobile helper.
   */
  class CustomStartStep implements StartStep {
    private final Networking networking;
    private final String authToken;

    public CustomStartStep(Networking networking, String authToken) {
      this.networking = networking;
      this.authToken = authToken;
    }

    @Override
    public AsyncResult<String> execute(Input input, AuthenticationContext context) {
      try {
        // The IP comes from the descriptor produced by the earlier device descriptor step.
        MobileStartResponse response = startMobile(networking, authToken, input.getDeviceDescriptor().getIp());

        LOGGER.d("mobile auth start step succeeded");

        // The redirect URL becomes this StartStep's String result, which AuthExecutor stores as
        // the auth URL for the authentication step.
        return AsyncResult.completed(response.getData().getRedirectUrl());
      } catch (ProveAuthException e) {
        // The error is wrapped in a failed result instead of thrown, so it surfaces when the
        // caller waits on the result.
        return AsyncResult.completedExceptionally(e);
      }
    }
  }

  class CustomFinishStep implements FinishStep<JSONObject> {
    private final Networking networking;
    private final String authToken;

    public CustomFinishStep(Networking networking, String authToken) {
      this.networking = networking;
      this.authToken = authToken;
    }

    @Override
    public AsyncResult<JSONObject> execute(Input input, AuthenticationContext context) {
      try {
        MobileFinishResponse response = finishMobile(networking, authToken, input.getVfp());
        // Converts through a JSON string because Gson produces text and the step result must be an
        // org.json JSONObject; a JSONException here is reported the same way as a server error.
        String json = new Gson().toJson(response);
        JSONObject jsonObject = new JSONObject(json);

        LOGGER.d("mobile auth finish step succeeded");

        return AsyncResult.completed(jsonObject);
      } catch (JSONException | ProveAuthException e) {
        return AsyncResult.completedExceptionally(e);
      }
    }
  }
}
