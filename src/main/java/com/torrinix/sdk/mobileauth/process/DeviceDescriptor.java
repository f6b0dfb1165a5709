/*
 * Immutable holder of the device's cellular IP. ip may be null, and toString then prints ip=null.
 */
package com.torrinix.sdk.mobileauth.process;

/**
 * The device as the start step describes it to the server: its IP address on the cellular network.
 */
public class DeviceDescriptor {
  private final String ip;

  public DeviceDescriptor(final String ip) {
    this.ip = ip;
  }

  public String getIp() {
    return ip;
  }

  @Override
  public String toString() {
    return "DeviceDescriptor{ip=" + ip + "}";
  }
}
