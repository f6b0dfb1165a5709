/*
 * Contract of the step that turns the auth URL from the start step into a vfp, using the cellular
 * client.
 */
package com.torrinix.sdk.mobileauth.process;

/**
 * Opens the auth URL over the cellular network; results in the vfp that the finish step sends.
 */
public interface AuthenticationStep extends Step<AuthenticationStep.Input, String> {
  interface Input {
    String getAuthUrl();

    HttpClient getCellularHttpClient();
  }
}
