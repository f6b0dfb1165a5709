/*
 * Holds the endp claim. It has no setter, so only deserialization fills it.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/**
 * The "dcr" claim of the data collection token: the base URL of the upload endpoint.
 */
public class CollectorClaims {

  @Expose
  private String endp;

  public String getEndp() {
    return endp;
  }
}
