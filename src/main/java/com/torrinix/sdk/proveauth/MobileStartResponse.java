/*
 * Mobile start response read by Gson. getData() is null when the body has no data, and redirectUrl
 * is null when data lacks it.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/**
 * Successful mobile start: the URL that the authentication step opens over the cellular network.
 */
public class MobileStartResponse extends ServerResponseBase {

  @Expose
  private Data data;

  public Data getData() {
    return data;
  }

  public static class Data {
    @Expose
    private String redirectUrl;

    public String getRedirectUrl() {
      return redirectUrl;
    }
  }
}
