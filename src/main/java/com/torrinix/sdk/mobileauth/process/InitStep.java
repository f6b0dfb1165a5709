/*
 * Contract of the first step, which yields the cellular HttpClient that later steps share, or
 * reuses a cached one.
 */
package com.torrinix.sdk.mobileauth.process;

/**
 * Obtains the HTTP client bound to the cellular network.
 */
public interface InitStep extends Step<InitStep.Input, HttpClient> {
  interface Input {
    /**
     * A client kept from an earlier authentication, or null.
     */
    HttpClient getCachedHttpClient();
  }
}
