/*
 * Contract of the step that sends the device descriptor to the server and yields the auth URL.
 */
package com.torrinix.sdk.mobileauth.process;

/**
 * Starts the authentication with the server; results in the URL to open over the cellular network.
 */
public interface StartStep extends Step<StartStep.Input, String> {
  interface Input {
    DeviceDescriptor getDeviceDescriptor();
  }
}
