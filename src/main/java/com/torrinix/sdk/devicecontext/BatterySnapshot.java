/*
 * Reads battery facts from two sources: the extras of the intent passed in, and live properties
 * queried from the system BatteryManager service at each call. Extras become plain values or short
 * strings, and missing extras fall back to sentinel defaults (-1, Integer.MIN_VALUE, false, null)
 * that callers such as DataPoint test for. Nothing is cached, so property-backed values can change
 * between calls while intent-backed ones stay fixed to the intent given.
 */
package com.torrinix.sdk.devicecontext;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.torrinix.sdk.base.Logger;
import com.torrinix.sdk.base.LoggerFactory;

public class BatterySnapshot {
  private final Intent intent;
  private final BatteryManager batteryManager;
  private final Logger logger;

  public BatterySnapshot(Context context, Intent intent) {
    this.intent = intent;
    batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
    logger = LoggerFactory.getLogger("BatterySnapshot");
  }

  /**
   * Level as a fraction of scale, computed in float and widened to double; e.g. level 45 over
   * scale 100 gives 0.45.
   */
  public double getLevel() {
    return (float) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
  }

  public String getState() {
    String result = "unknown";

    // A plugged value of 0 means running on battery, so it wins over any charging status; a
    // missing extra (-1) falls through to the status check.
    if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == 0) {
      result = "unplugged";
    } else {
      switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
        case BatteryManager.BATTERY_STATUS_CHARGING:
          result = "charging";
          break;
        case BatteryManager.BATTERY_STATUS_FULL:
          result = "full";
          break;
        // Other statuses, such as discharging while plugged, or a missing status leave the result
        // as "unknown".
        default:
          break;
      }
    }

    return result;
  }

  public long getRemainingChargeTimeEstimate() {
    long result = -1;

    // Any exception from the service call is logged and swallowed, so callers get -1 instead.
    try {
      result = batteryManager.computeChargeTimeRemaining();
    } catch (Exception e) {
      logger.e("Failed to get remaining charge time estimate", e);
    }

    return result;
  }

  public int getCapacity() {
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
  }

  public int getAverageCurrent() {
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);
  }

  public int getCurrent() {
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
  }

  public long getRemainingEnergy() {
    return batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER);
  }

  public boolean isLow() {
    return intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false);
  }

  public String getHealth() {
    String result = "unknown";

    switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)) {
      case BatteryManager.BATTERY_HEALTH_COLD:
        result = "cold";
        break;
      case BatteryManager.BATTERY_HEALTH_DEAD:
        result = "dead";
        break;
      case BatteryManager.BATTERY_HEALTH_GOOD:
        result = "good";
        break;
      case BatteryManager.BATTERY_HEALTH_OVERHEAT:
        result = "overheat";
        break;
      case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
        result = "overVoltage";
        break;
      case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
        result = "failure";
        break;
      default:
        break;
    }

    return result;
  }

  public String getPowerSource() {
    String result = "unknown";

    switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
      case 0:
        result = "battery";
        break;
      case BatteryManager.BATTERY_PLUGGED_AC:
        result = "ac";
        break;
      case BatteryManager.BATTERY_PLUGGED_USB:
        result = "usb";
        break;
      case BatteryManager.BATTERY_PLUGGED_WIRELESS:
        result = "wireless";
        break;
      // Missing extras (-1) and values matching none of the single constants stay "unknown".
      default:
        break;
    }

    return result;
  }

  public boolean getPresent() {
    return intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
  }

  public int getScale() {
    return intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
  }

  public String getTechnology() {
    return intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
  }

  /**
   * Integer.MIN_VALUE marks a missing extra; DataPoint omits the field when it sees that value.
   */
  public int getTemperature() {
    return intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.MIN_VALUE);
  }

  public int getVoltage() {
    return intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, Integer.MIN_VALUE);
  }
}
