/*
 * Fetches the auth URL through the cellular client with automatic redirects turned off, so each
 * hop is made by hand and recorded in the AuthenticationContext with its status. The first
 * successful response that is not a redirect ends the walk, and the "vfp" string of its JSON body
 * is the result. Any IOException or JSONException becomes a failed AsyncResult instead of being
 * thrown. Requests run synchronously on the calling thread.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.core.AsyncResult;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;
import com.torrinix.sdk.mobileauth.process.AuthenticationStep;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Default authentication step: opens the auth URL over the cellular network and follows its
 * redirects, recording each request; the last response's JSON body carries the "vfp".
 */
public class RedirectAuthenticationStep implements AuthenticationStep {
  private static final int MAX_REDIRECTS = 10;

  @Override
  public AsyncResult<String> execute(final Input input, final AuthenticationContext context) {
    // newBuilder() keeps the cellular client's socket factory, timeouts and User-Agent
    // interceptor, and only the redirect handling changes.
    final OkHttpClient client = input.getCellularHttpClient().getOkHttpClient().newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .build();
    HttpUrl url = HttpUrl.get(input.getAuthUrl());
    try {
      // The bound is inclusive, so at most 11 requests are made: the first plus 10 redirects. An
      // 11th redirect ends the loop and fails.
      for (int i = 0; i <= MAX_REDIRECTS; i++) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
          context.addRequest(url.toString(), response.code());
          if (response.isRedirect()) {
            // resolve() handles a relative Location value against the current URL.
            url = url.resolve(response.header("Location"));
            continue;
          }
          if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " from " + url);
          }
          return AsyncResult.completed(new JSONObject(response.body().string()).getString("vfp"));
        }
      }
      throw new IOException("More than " + MAX_REDIRECTS + " redirects");
    } catch (IOException | JSONException e) {
      return AsyncResult.completedExceptionally(e);
    }
  }
}
