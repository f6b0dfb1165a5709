/*
 * Body sent to verify a registered device: the device id, the signature and the id of the signing
 * key, filled through write-only setters.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/**
 * Request body for verification: the signature over "deviceId:challenge" and the key that made it.
 */
public class DeviceVerifyRequest {

  @Expose
  private String deviceId;

  @Expose
  private String signature;

  @Expose
  private String keyId;

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public void setKeyId(String keyId) {
    this.keyId = keyId;
  }
}
