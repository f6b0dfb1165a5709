/*
 * Builds one nested map record describing device state: a top-level map with a format version, a
 * timestamp, SDK metadata, and an entries map that the add methods fill under caller-chosen keys.
 * The entries map is stored inside the top-level map by reference, so additions made after
 * construction still appear in what getData returns, which is the live map itself.
 * Network-interface and carrier additions append to a list under their key, so repeated calls with
 * one key collect several items; every other add method replaces whatever the key held.
 */
package com.torrinix.sdk.devicecontext;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataPoint {
  private static final int VERSION = 3;

  /**
   * Top-level record; its "entries" slot holds the same object as the entries field.
   */
  private final Map<String, Object> data = new HashMap<>();
  private final Map<String, Object> entries = new HashMap<>();

  public DataPoint() {
    data.put("version", VERSION);
    // Seconds since the epoch as a floating-point number, not milliseconds.
    data.put("timestamp", System.currentTimeMillis() / 1000d);

    Map<String, Object> metadata = new HashMap<>();
    metadata.put("sdkVersion", String.format("DC:%s", "1.0.1"));
    data.put("metadata", metadata);

    data.put("entries", entries);
  }

  /**
   * Single write path into entries; a later call with the same key overwrites the earlier value.
   */
  private void addEntry(String key, Object object) {
    entries.put(key, object);
  }

  public Map<String, Object> getData() {
    return data;
  }

  /**
   * Appends one interface map holding only its non-null fields; e.g. two calls with key "wifi"
   * leave a list of two maps under "wifi". An empty or null key is ignored.
   */
  public void addNetEntry(String key, String ip, Integer prefix, String gateway) {
    if (TextUtils.isEmpty(key)) {
      return;
    }

    List<Map<String, Object>> interfaces = new ArrayList<>();

    if (entries.containsKey(key)) {
      //noinspection unchecked
      List<Map<String, Object>> stored = (List<Map<String, Object>>) entries.get(key);
      if (stored != null) {
        interfaces = stored;
      }
    }

    // This local map shadows the data field; the top-level record is not touched here.
    Map<String, Object> data = new HashMap<>();
    if (ip != null) {
      data.put("ip", ip);
    }
    if (prefix != null) {
      data.put("prefix", prefix);
    }
    if (gateway != null) {
      data.put("gateway", gateway);
    }

    interfaces.add(data);
    // Needed when the list was newly created; for a stored list it re-puts the same object.
    addEntry(key, interfaces);
  }

  public void addBatteryEntry(BatterySnapshot batterySnapshot) {
    if (batterySnapshot == null) {
      return;
    }

    Map<String, Object> data = new HashMap<>();
    data.put("state", batterySnapshot.getState());
    data.put("level", batterySnapshot.getLevel());
    data.put("capacity", batterySnapshot.getCapacity());
    data.put("averageCurrent", batterySnapshot.getAverageCurrent());
    data.put("current", batterySnapshot.getCurrent());
    data.put("remainingEnergy", batterySnapshot.getRemainingEnergy());
    data.put("health", batterySnapshot.getHealth());
    data.put("powerSource", batterySnapshot.getPowerSource());
    data.put("present", batterySnapshot.getPresent());

    // These two fields are only recorded on Android 9 (API 28) and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      data.put("low", batterySnapshot.isLow());
      data.put("remainingChargeTimeEstimate", batterySnapshot.getRemainingChargeTimeEstimate());
    }

    String technology = batterySnapshot.getTechnology();
    if (!TextUtils.isEmpty(technology)) {
      data.put("technology", technology);
    }

    // Sentinel defaults from BatterySnapshot mean the extra was missing, so the field is left out
    // rather than sent as -1 or Integer.MIN_VALUE.
    int scale = batterySnapshot.getScale();
    if (scale != -1) {
      data.put("scale", scale);
    }

    int temperature = batterySnapshot.getTemperature();
    if (temperature != Integer.MIN_VALUE) {
      data.put("temperature", temperature);
    }

    int voltage = batterySnapshot.getVoltage();
    if (voltage != Integer.MIN_VALUE) {
      data.put("voltage", voltage);
    }

    addEntry("battery", data);
  }

  /**
   * No empty-key check here, unlike the net and value entries.
   */
  public void addNetworkReachabilityEntry(String key, String reachability) {
    Map<String, Object> data = new HashMap<>();
    data.put("connection", reachability);
    addEntry(key, data);
  }

  public void addDeviceAuthenticationEntry(String key,
                                           String state,
                                           String method,
                                           boolean secure,
                                           boolean securityEnabled) {
    Map<String, Object> data = new HashMap<>();
    data.put("state", state);
    data.put("securityEnabled", securityEnabled);

    // Method and secure flag are only recorded when state is exactly "unlocked".
    if (state.equals("unlocked")) {
      data.put("method", method);
      data.put("secure", secure);
    }

    addEntry(key, data);
  }

  /**
   * Appends one map per call, so repeated calls with one key build a list with one map per
   * carrier.
   */
  public void addMobileCarrierEntry(String key, MobileCarrier carrier) {
    List<Map<String, Object>> cards = new ArrayList<>();

    if (entries.containsKey(key)) {
      //noinspection unchecked
      List<Map<String, Object>> stored = (List<Map<String, Object>>) entries.get(key);
      if (stored != null) {
        cards = stored;
      }
    }

    Map<String, Object> data = new HashMap<>();
    data.put("name", carrier.getName());
    data.put("mcc", carrier.getMcc());
    data.put("mnc", carrier.getMnc());
    data.put("country", carrier.getCountry());
    data.put("carrierId", carrier.getCarrierId());
    data.put("specificCarrierId", carrier.getSpecificCarrierId());
    data.put("specificCarrierName", carrier.getSpecificCarrierName());
    data.put("networkName", carrier.getNetworkName());
    data.put("networkMcc", carrier.getNetworkMcc());
    data.put("networkMnc", carrier.getNetworkMnc());
    data.put("networkCountry", carrier.getNetworkCountry());
    data.put("default", carrier.getDefault());
    data.put("simState", carrier.getSimState());
    data.put("phoneType", carrier.getPhoneType());
    data.put("networkType", carrier.getNetworkType());

    cards.add(data);
    addEntry(key, cards);
  }

  public void addSimHardwareEntry(String key, int active, int supported) {
    Map<String, Object> data = new HashMap<>();
    data.put("activeModemCount", active);
    data.put("supportedModemCount", supported);
    addEntry(key, data);
  }

  /**
   * Memory uses the same total/used shape as storage.
   */
  public void addMemoryEntry(String key, long total, long used) {
    addStorageEntry(key, total, used);
  }

  public void addStorageEntry(String key, long total, long used) {
    Map<String, Object> data = new HashMap<>();
    data.put("total", total);
    data.put("used", used);

    addEntry(key, data);
  }

  /**
   * The three overloads differ only in the boxed type stored under "value"; each ignores an empty
   * or null key.
   */
  public void addValueEntry(String key, String value) {
    if (TextUtils.isEmpty(key)) {
      return;
    }

    Map<String, Object> data = new HashMap<>();
    data.put("value", value);
    addEntry(key, data);
  }

  public void addValueEntry(String key, boolean value) {
    if (TextUtils.isEmpty(key)) {
      return;
    }

    Map<String, Object> data = new HashMap<>();
    data.put("value", value);
    addEntry(key, data);
  }

  public void addValueEntry(String key, long value) {
    if (TextUtils.isEmpty(key)) {
      return;
    }

    Map<String, Object> data = new HashMap<>();
    data.put("value", value);
    addEntry(key, data);
  }
}
