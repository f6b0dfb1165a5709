/*
 * Verify response read by Gson. It reuses DeviceRegisterResponse.DataCollection, so a token from
 * either flow is read the same way.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/**
 * Successful verification: carries the data collection token.
 */
public class VerifyDeviceResponse extends ServerResponseBase {

  @Expose
  private Data data;

  public Data getData() {
    return data;
  }

  public static class Data {
    @Expose
    private DeviceRegisterResponse.DataCollection dataCollection;

    public DeviceRegisterResponse.DataCollection getDataCollection() {
      return dataCollection;
    }
  }
}
