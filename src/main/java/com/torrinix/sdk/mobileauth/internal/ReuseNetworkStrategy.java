package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.mobileauth.AuthProcessException;
import com.torrinix.sdk.mobileauth.process.HttpClient;

/**
 * Strategy to apply different actions related to Cellular network.
 * Different implementations can be passed to {@link AuthExecutor}.
 */
public interface ReuseNetworkStrategy {
  /**
   * Client reused for the pre-check; null means none is cached.
   */
  HttpClient getHttpClient();

  void afterAuthenticationPossible(final HttpClient httpClient);

  void afterPreCheckStep(final HttpClient httpClient);

  void onAuthenticationSuccess();

  void onAuthenticationFailure(final AuthProcessException exception);

  /**
   * Default that caches nothing: getHttpClient returns null and every callback ignores its
   * argument.
   */
  ReuseNetworkStrategy NO_CACHING = new ReuseNetworkStrategy() {
    @Override
    public HttpClient getHttpClient() {
      return null;
    }

    @Override
    public void afterAuthenticationPossible(final HttpClient httpClient) {
      // No-op.
    }

    @Override
    public void afterPreCheckStep(final HttpClient httpClient) {
      // No-op.
    }

    @Override
    public void onAuthenticationSuccess() {
      // No-op.
    }

    @Override
    public void onAuthenticationFailure(final AuthProcessException exception) {
      // No-op.
    }
  };
}
