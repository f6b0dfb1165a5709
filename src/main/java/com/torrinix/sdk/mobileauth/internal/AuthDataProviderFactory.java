/*
 * Single factory method that builds a DeviceDescriptorStep from an Android Context and an
 * AuthConfig.
 */
package com.torrinix.sdk.mobileauth.internal;

import android.content.Context;

import com.torrinix.sdk.mobileauth.AuthConfig;
import com.torrinix.sdk.mobileauth.process.DeviceDescriptorStep;

public interface AuthDataProviderFactory {
  DeviceDescriptorStep create(final Context context, final AuthConfig config);
}
