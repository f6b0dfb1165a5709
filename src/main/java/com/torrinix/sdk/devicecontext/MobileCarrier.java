/*
 * Snapshot of one SIM's carrier and the network it is registered on, read once in the constructor
 * from the TelephonyManager it is given. DeviceContextCollector passes either a manager bound to
 * one subscription or the unbound one, together with the default flag. The two helpers split
 * operator strings into MCC and MNC. Values whose calls are missing on older Android releases are
 * stored as -1 or null. The getters only return the stored fields.
 */
package com.torrinix.sdk.devicecontext;

import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The carrier of one SIM (its subscription) and the network it is on, as TelephonyManager reports
 * them when the carrier is made.
 */
public class MobileCarrier {
  private final String name;
  private final String mcc;
  private final String mnc;
  private final String country;
  private final int carrierId;
  private final int specificCarrierId;
  private final String specificCarrierName;
  private final String networkName;
  private final String networkMcc;
  private final String networkMnc;
  private final String networkCountry;
  private final boolean isDefault;
  private final int simState;
  private final int phoneType;
  private final int networkType;

  MobileCarrier(TelephonyManager telephonyManager, boolean isDefault) {
    // The SIM operator is the home carrier's MCC+MNC; the network operator is the one in use,
    // which differs while roaming.
    String simOperator = telephonyManager.getSimOperator();
    String networkOperator = telephonyManager.getNetworkOperator();
    name = telephonyManager.getSimOperatorName();
    mcc = mcc(simOperator);
    mnc = mnc(simOperator);
    country = telephonyManager.getSimCountryIso();
    // Before Android P this call doesn't exist, and -1 is stored, equal to
    // TelephonyManager.UNKNOWN_CARRIER_ID.
    carrierId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? telephonyManager.getSimCarrierId() : -1;
    // Before Android Q, -1 is stored here and the specific name below stays null.
    specificCarrierId =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? telephonyManager.getSimSpecificCarrierId() : -1;
    CharSequence specificName =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? telephonyManager.getSimSpecificCarrierIdName() : null;
    // The CharSequence becomes a String, or null when none is returned.
    specificCarrierName = specificName == null ? null : specificName.toString();
    networkName = telephonyManager.getNetworkOperatorName();
    networkMcc = mcc(networkOperator);
    networkMnc = mnc(networkOperator);
    networkCountry = telephonyManager.getNetworkCountryIso();
    this.isDefault = isDefault;
    simState = telephonyManager.getSimState();
    phoneType = telephonyManager.getPhoneType();
    int type;
    try {
      // needs READ_PHONE_STATE
      type = telephonyManager.getDataNetworkType();
    } catch (SecurityException e) {
      // Without READ_PHONE_STATE the type becomes NETWORK_TYPE_UNKNOWN instead of the whole
      // carrier failing.
      type = TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }
    networkType = type;
  }

  // "MCCMNC", e.g. "310260": MCC is the first three digits, MNC the rest
  private static String mcc(String operator) {
    // The operator needs more than three characters: "31026" gives "310", while "310" or an empty
    // string gives null.
    return operator != null && operator.length() > 3 ? operator.substring(0, 3) : null;
  }

  private static String mnc(String operator) {
    // Everything after the third character: "310260" gives "260" and "31026" gives "26"; the same
    // length rule as mcc applies.
    return operator != null && operator.length() > 3 ? operator.substring(3) : null;
  }

  public String getName() {
    return name;
  }

  public String getMcc() {
    return mcc;
  }

  public String getMnc() {
    return mnc;
  }

  public String getCountry() {
    return country;
  }

  public int getCarrierId() {
    return carrierId;
  }

  public int getSpecificCarrierId() {
    return specificCarrierId;
  }

  public String getSpecificCarrierName() {
    return specificCarrierName;
  }

  public String getNetworkName() {
    return networkName;
  }

  public String getNetworkMcc() {
    return networkMcc;
  }

  public String getNetworkMnc() {
    return networkMnc;
  }

  public String getNetworkCountry() {
    return networkCountry;
  }

  /**
   * True when this SIM's subscription ID matched the default one, or when this is the single
   * carrier made from the unbound manager.
   */
  public boolean getDefault() {
    return isDefault;
  }

  /**
   * One of TelephonyManager's SIM_STATE_ constants.
   */
  public int getSimState() {
    return simState;
  }

  /**
   * One of TelephonyManager's PHONE_TYPE_ constants.
   */
  public int getPhoneType() {
    return phoneType;
  }

  /**
   * One of TelephonyManager's NETWORK_TYPE_ constants, and NETWORK_TYPE_UNKNOWN when the
   * permission was missing.
   */
  public int getNetworkType() {
    return networkType;
  }
}
