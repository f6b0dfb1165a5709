/*
 * Contract of the descriptor step. Its input supplies the cellular client and an optional
 * descriptor given by the caller, which an implementation may return as is.
 */
package com.torrinix.sdk.mobileauth.process;

/**
 * Describes the device for the start step.
 */
public interface DeviceDescriptorStep extends Step<DeviceDescriptorStep.Input, DeviceDescriptor> {
  interface Input {
    HttpClient getCellularHttpClient();

    /**
     * The descriptor given to Authenticator.authenticate(DeviceDescriptor), or null.
     */
    DeviceDescriptor getProvidedDeviceDescriptor();
  }
}
