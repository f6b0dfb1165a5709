/*
 * Payload passed to Networking.mobileStart, holding the cellular IP that CustomStartStep takes
 * from the device descriptor's getIp.
 */
package com.torrinix.sdk.proveauth;

import com.google.gson.annotations.Expose;

public class MobileStartRequest {

  @Expose
  private String cellularIp;

  public MobileStartRequest(String cellularIp) {
    this.cellularIp = cellularIp;
  }

  public String getCellularIp() {
    return cellularIp;
  }

  public void setCellularIp(String cellularIp) {
    this.cellularIp = cellularIp;
  }
}
