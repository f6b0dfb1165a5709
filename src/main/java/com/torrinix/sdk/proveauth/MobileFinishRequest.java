/*
 * Payload passed to Networking.mobileFinish, holding the vfp produced by authentication.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

public class MobileFinishRequest {

  @Expose
  private String vfp;

  public MobileFinishRequest(String vfp) {
    this.vfp = vfp;
  }

  public void setVfp(String vfp) {
    this.vfp = vfp;
  }

  public String getVfp() {
    return vfp;
  }
}
