/*
 * Builds an identifying string from a fixed SDK version, the Android release and the device name.
 */
package com.torrinix.sdk.mobileauth.internal.http;

import android.os.Build;

public class UserAgent {
  public static String getDefault() {
    // Every character outside printable ASCII (0x20 to 0x7E) becomes '?', so localized device
    // names still give ASCII-only output.
    return ("Prove SDK;version=2.8.1;os=Android " + Build.VERSION.RELEASE + ";device=" + getDeviceName())
        .replaceAll("[^\\x20-\\x7E]", "?");
  }

  private static String getDeviceName() {
    final String manufacturer = Build.MANUFACTURER;
    final String model = Build.MODEL;

    // A case-insensitive prefix test avoids repeating the maker: with maker "Acme", model "ACME
    // X1" stays "ACME X1" and model "X1" becomes "Acme X1".
    return model.toLowerCase().startsWith(manufacturer.toLowerCase())
        ? model
        : manufacturer + " " + model;
  }
}
