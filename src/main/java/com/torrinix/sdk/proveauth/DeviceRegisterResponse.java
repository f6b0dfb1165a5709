/*
 * Register response read by Gson. data holds the deviceId the server assigned and the
 * DataCollection token. Fields have no setters, and the getters return null for anything the body
 * lacks, as when error is set instead.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

/**
 * Successful registration: the device ID the server assigned and the data collection token.
 */
public class DeviceRegisterResponse extends ServerResponseBase {

  @Expose
  private Data data;

  public Data getData() {
    return data;
  }

  public static class Data {
    @Expose
    private String deviceId;

    @Expose
    private DataCollection dataCollection;

    public String getDeviceId() {
      return deviceId;
    }

    public DataCollection getDataCollection() {
      return dataCollection;
    }
  }

  /**
   * Token whose "dcr" claim names the upload endpoint; it is also the upload's bearer token.
   */
  public static class DataCollection {
    @Expose
    private String token;

    public String getToken() {
      return token;
    }
  }
}
