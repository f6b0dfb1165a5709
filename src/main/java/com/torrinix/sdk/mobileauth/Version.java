/*
 * Version of the SDK as a dotted name and as an integer; ClientError reports CODE under "v".
 */
package com.torrinix.sdk.mobileauth;

public final class Version {

  public static final String NAME = "2.8.1";
  public static final int CODE = 20801;

  private Version() {
  }
}
