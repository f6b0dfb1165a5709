/*
 * Builds one DataPoint per collect() call from platform services, section by section: battery,
 * networks and reachability, lock state, carriers and SIM hardware, memory and storage, then three
 * plain values. Each section sits in its own try, so a failure logs a warning and the other
 * sections still run. Networks are walked through ConnectivityManager and reported per link
 * address under a transport name. Carriers are read per active subscription through a
 * TelephonyManager bound to that SIM. init() is the only way to make an instance, and it hands the
 * instance to CollectionManager under DEVICE_CONTEXT.
 */
package com.torrinix.sdk.devicecontext;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.RouteInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.torrinix.sdk.base.CollectionManager;
import com.torrinix.sdk.base.Collector;
import com.torrinix.sdk.base.CollectorType;
import com.torrinix.sdk.base.Logger;
import com.torrinix.sdk.base.LoggerFactory;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Collects the device context (battery, networks, lock state, carriers, SIM hardware, memory,
 * storage and a few values) as a DataPoint. init() registers it with CollectionManager, where
 * ProveAuth finds it for the upload after registration or verification. A part that fails (e.g.
 * for a missing permission) is left out and logged.
 */
public class DeviceContextCollector implements Collector {
  /**
   * The application context, taken in the constructor, so the registered collector holds no
   * activity.
   */
  private final Context context;
  private final Logger logger = LoggerFactory.getLogger("DeviceContextCollector");

  private DeviceContextCollector(Context context) {
    this.context = context.getApplicationContext();
  }

  public static void init(Context context) {
    CollectionManager.getInstance().addCollector(CollectorType.DEVICE_CONTEXT, new DeviceContextCollector(context));
  }

  @Override
  public Map<String, Object> collect() {
    // Every section adds to this one DataPoint; getData() at the end gives the map to return.
    DataPoint dataPoint = new DataPoint();
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    try {
      // A null receiver on the sticky battery broadcast returns its last intent without
      // subscribing, or null if none was sent. That null is passed on to addBatteryEntry.
      Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      dataPoint.addBatteryEntry(battery == null ? null : new BatterySnapshot(context, battery));
    } catch (Exception e) {
      logger.w("Failed to collect battery", e);
    }

    try {
      for (Network network : connectivityManager.getAllNetworks()) {
        // Several networks may share a key; for example, two cellular networks both give
        // "cellular".
        String key = transportName(connectivityManager.getNetworkCapabilities(network));
        LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
        // A network without link properties adds nothing.
        if (linkProperties == null) {
          continue;
        }
        String gateway = null;
        // The last default route with a gateway wins; the gateway stays null when there is none.
        for (RouteInfo route : linkProperties.getRoutes()) {
          if (route.isDefaultRoute() && route.getGateway() != null) {
            gateway = route.getGateway().getHostAddress();
          }
        }
        // One entry per address, all with the same gateway: a Wi-Fi network with one IPv4 and one
        // IPv6 address gives two "wifi" entries.
        for (LinkAddress address : linkProperties.getLinkAddresses()) {
          dataPoint.addNetEntry(key, address.getAddress().getHostAddress(), address.getPrefixLength(), gateway);
        }
      }
      Network active = connectivityManager.getActiveNetwork();
      // No active network is reported as "none"; an active network without capabilities is
      // reported as "unknown".
      dataPoint.addNetworkReachabilityEntry("reachability",
          active == null ? "none" : transportName(connectivityManager.getNetworkCapabilities(active)));
    } catch (Exception e) {
      logger.w("Failed to collect networks", e);
    }

    try {
      KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
      boolean secure = keyguardManager.isDeviceSecure();
      // The fields are the lock state, a "passcode"/"none" label and the raw flag (both from
      // isDeviceSecure), then isKeyguardSecure.
      dataPoint.addDeviceAuthenticationEntry("deviceAuthentication",
          keyguardManager.isKeyguardLocked() ? "locked" : "unlocked",
          secure ? "passcode" : "none", secure, keyguardManager.isKeyguardSecure());
    } catch (Exception e) {
      logger.w("Failed to collect device authentication", e);
    }

    try {
      List<SubscriptionInfo> subscriptions =
          ((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
              .getActiveSubscriptionInfoList();
      // When no subscriptions are listed, one carrier is made from the unbound manager and marked
      // as the default.
      if (subscriptions == null || subscriptions.isEmpty()) {
        dataPoint.addMobileCarrierEntry("mobileCarriers", new MobileCarrier(telephonyManager, true));
      } else {
        int defaultId = SubscriptionManager.getDefaultSubscriptionId();
        for (SubscriptionInfo subscription : subscriptions) {
          int id = subscription.getSubscriptionId();
          // Each carrier reads its own SIM through a manager bound to that subscription. It is the
          // default when its ID matches the default subscription ID.
          dataPoint.addMobileCarrierEntry("mobileCarriers",
              new MobileCarrier(telephonyManager.createForSubscriptionId(id), id == defaultId));
        }
      }
      // The modem counts exist from Android R on, so older devices get no SIM hardware entry.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        dataPoint.addSimHardwareEntry("simHardware", telephonyManager.getActiveModemCount(),
            telephonyManager.getSupportedModemCount());
      }
    } catch (Exception e) {
      // A failure here keeps the carriers already added but skips the rest and the SIM hardware
      // entry.
      logger.w("Failed to collect mobile carriers", e);
    }

    try {
      ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
      ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
      // Used memory is total minus available: 8 GB total with 3 GB available gives 5 GB used.
      dataPoint.addMemoryEntry("memory", memory.totalMem, memory.totalMem - memory.availMem);
      // Storage is measured on the data partition, with used space taken as total minus available
      // bytes.
      StatFs storage = new StatFs(Environment.getDataDirectory().getPath());
      dataPoint.addStorageEntry("storage", storage.getTotalBytes(),
          storage.getTotalBytes() - storage.getAvailableBytes());
    } catch (Exception e) {
      logger.w("Failed to collect memory and storage", e);
    }

    // These three values are added outside any try, so an exception here propagates out of
    // collect().
    dataPoint.addValueEntry("timeZone", TimeZone.getDefault().getID());
    // A missing setting reads as 0, so airplane mode is then false.
    dataPoint.addValueEntry("airplaneMode",
        Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
    // Wall-clock time at boot is now minus the time since boot: 5,000,000 ms now with 3,600,000 ms
    // since boot gives 1,400,000.
    dataPoint.addValueEntry("bootTime", System.currentTimeMillis() - SystemClock.elapsedRealtime());

    return dataPoint.getData();
  }

  /**
   * The order of checks settles ties: a network with both Wi-Fi and cellular transports is "wifi",
   * and null capabilities give "unknown".
   */
  private static String transportName(NetworkCapabilities capabilities) {
    if (capabilities == null) {
      return "unknown";
    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
      return "wifi";
    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
      return "cellular";
    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
      return "ethernet";
    }
    return "other";
  }
}
