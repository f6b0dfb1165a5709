/*
 * Adapts DeviceAuth to the JwtSigner interface: sign passes the bytes straight to signPayload and
 * lets any exception propagate.
 */
package com.torrinix.sdk.proveauth;

import com.torrinix.sdk.base.JwtSigner;
import com.torrinix.sdk.deviceauth.DeviceAuth;

public class DataSigner implements JwtSigner {
  private final DeviceAuth deviceAuth;

  public DataSigner(DeviceAuth deviceAuth) {
    this.deviceAuth = deviceAuth;
  }
  @Override
  public byte[] sign(byte[] bytes) throws Exception {
    return deviceAuth.signPayload(bytes);
  }
}
