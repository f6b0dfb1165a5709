/*
 * Package helpers: an empty-string test, SHA-256 hex hashing, and the metadata map sent with a
 * device context upload.
 */
package com.torrinix.sdk.proveauth;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

class Utils {
  private static final String SDK_VERSION = "PA:1.1.3";

  /**
   * A string of only whitespace counts as non-empty.
   */
  static boolean isNullOrEmpty(String value) {
    return value == null || value.isEmpty();
  }

  /**
   * Lower-case hex SHA-256 of the UTF-8 bytes.
   */
  static String toSHA256Hex(String value) throws NoSuchAlgorithmException {
    byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
    StringBuilder hex = new StringBuilder();
    for (byte b : digest) {
      // %02x on a byte gives its unsigned value, so -1 becomes "ff" and 10 becomes "0a". The 32
      // digest bytes make 64 characters.
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }

  /**
   * Metadata of a device context upload; mutable, so the caller can join the collector's
   * sdkVersion into it.
   */
  static Map<String, Object> getMetadata(Context context, String hashedDeviceId) {
    // A fresh HashMap is built on each call, so callers may add keys without affecting other
    // uploads.
    Map<String, Object> metadata = new HashMap<>();
    metadata.put("sdkVersion", SDK_VERSION);
    metadata.put("deviceId", hashedDeviceId);
    metadata.put("appId", context.getPackageName());
    return metadata;
  }
}
