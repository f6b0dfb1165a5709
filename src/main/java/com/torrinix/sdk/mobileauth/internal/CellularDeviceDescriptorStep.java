/*
 * Produces the DeviceDescriptor for the start step. A descriptor the caller provides passes
 * through unchanged. Otherwise the step reads the link addresses of the network that the cellular
 * HttpClient is bound to and takes the first IPv4 one. The input must therefore already hold the
 * cellular client.
 */
package com.torrinix.sdk.mobileauth.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;

import com.torrinix.sdk.core.AsyncResult;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptor;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptorStep;

import java.net.Inet4Address;

/**
 * Default descriptor step: the provided descriptor, else the device's IPv4 address on the cellular
 * network (null when the network has none).
 */
public class CellularDeviceDescriptorStep implements DeviceDescriptorStep {
  private final ConnectivityManager connectivityManager;

  public CellularDeviceDescriptorStep(final Context context) {
    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Override
  public AsyncResult<DeviceDescriptor> execute(final Input input, final AuthenticationContext context) {
    // A provided descriptor skips the network lookup entirely, even when its ip is null.
    if (input.getProvidedDeviceDescriptor() != null) {
      return AsyncResult.completed(input.getProvidedDeviceDescriptor());
    }
    String ip = null;
    final LinkProperties linkProperties =
        connectivityManager.getLinkProperties(input.getCellularHttpClient().getNetwork());
    // getLinkProperties gives null for a network the system no longer knows, which leaves ip null.
    if (linkProperties != null) {
      for (final LinkAddress address : linkProperties.getLinkAddresses()) {
        // IPv6 addresses are skipped, so on an IPv6-only link the descriptor carries a null ip.
        if (address.getAddress() instanceof Inet4Address) {
          ip = address.getAddress().getHostAddress();
          break;
        }
      }
    }
    return AsyncResult.completed(new DeviceDescriptor(ip));
  }
}
