/*
 * Contract for running an authentication: a pre-check that signals failure by throwing
 * AuthProcessException, and an authenticate call, with or without a caller-supplied device
 * descriptor, that returns a result of type R.
 */
package com.torrinix.sdk.mobileauth;

import com.torrinix.sdk.mobileauth.process.DeviceDescriptor;

public interface Authenticator<R> {
  void isAuthenticationPossible() throws AuthProcessException;

  R authenticate(DeviceDescriptor deviceDescriptor) throws AuthProcessException;

  R authenticate() throws AuthProcessException;
}
