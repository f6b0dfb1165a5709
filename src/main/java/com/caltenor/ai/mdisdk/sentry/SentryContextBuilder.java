/*
 * Collects a snapshot of device, operating system and app details from Android system services and
 * files, and returns it as a Contexts map under the keys "device", "os" and "app". SentryReporter
 * keeps one builder and calls buildContexts for each report, so every call reads current battery,
 * memory, storage and display values. Each probe is guarded on its own: when a service, file or
 * API level is missing, or a call throws, that field stays null or unset and the others still fill
 * in. The only shared state is the Context passed in and a static app start time fixed when the
 * class is initialized.
 */
package com.caltenor.ai.mdisdk.sentry;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.LocaleList;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.caltenor.ai.mdisdk.sentry.android.core.ContextUtils;
import com.caltenor.ai.mdisdk.sentry.android.core.Installation;
import com.caltenor.ai.mdisdk.sentry.core.DateUtils;
import com.caltenor.ai.mdisdk.sentry.core.protocol.App;
import com.caltenor.ai.mdisdk.sentry.core.protocol.Contexts;
import com.caltenor.ai.mdisdk.sentry.core.protocol.Device;
import com.caltenor.ai.mdisdk.sentry.core.protocol.OperatingSystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mdi.sdk.StorageUtils;

public class SentryContextBuilder {

    /**
     * Used for system services, resources, package info and settings queries; it must be non-null,
     * because buildContexts dereferences it outside any try block.
     */
    private final Context context;

    /**
     * Initialized once, when the class is first loaded, so every instance and every report carries
     * the same value; it marks class initialization, not process start.
     */
    private static final Date appStartTime = getAppStartTime();

    /**
     * @return the time at which this class was loaded, used as the application start time
     */
    private static Date getAppStartTime() {
        Date startDatetime = null;

        try {
            // Passes the current Date through DateUtils.getTimestamp and then
            // DateUtils.getDateTime; if either throws IllegalArgumentException, the start time
            // stays null.
            startDatetime = DateUtils.getDateTime(DateUtils.getTimestamp(new Date()));
        } catch (final IllegalArgumentException e) {
            // ignore
        }

        return startDatetime;
    }

    public SentryContextBuilder(final Context context) {
        this.context = context;
    }

    public final Contexts buildContexts () {
        
        Contexts contexts = new Contexts();

        // Add device information
        Device device = new Device();
        device.setName(getDeviceName());
        device.setManufacturer(Build.MANUFACTURER);
        device.setBrand(Build.BRAND);
        device.setFamily(getFamily());
        device.setModel(Build.MODEL);
        device.setModelId(Build.ID);
        // From Lollipop, the first SUPPORTED_ABIS entry, the device's most preferred ABI, goes to
        // device.a and the whole list to setArchs; older releases supply CPU_ABI and CPU_ABI2
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            device.a(Build.SUPPORTED_ABIS[0]);
            device.setArchs(Build.SUPPORTED_ABIS);
        } else { // noinspection deprecation
            device.a(Build.CPU_ABI);
            device.setArchs(new String[] {Build.CPU_ABI, Build.CPU_ABI2});
        }

        Intent batteryIntent;
        // The overload that takes a flags argument is used from Oreo, and the plain two-argument
        // one before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // the sticky battery broadcast is read without registering a receiver
            batteryIntent = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED);
        } 
        else {
            batteryIntent = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        // Null when no battery broadcast is available; then level, charging and temperature are
        // all left unset rather than set to null.
        if (batteryIntent != null) {
            // Get the battery percentage
            Float batteryLevel = null;
            try {
                // Extract the battery level and scale
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level != -1 && scale != -1) {
                    // Float division avoids integer truncation: level 45 with scale 100 gives
                    // 45.0, and level 3 with scale 4 gives 75.0. A missing extra (-1) leaves the
                    // level null.
                    batteryLevel = ((float) level / (float) scale) * 100.0f; // Convert to percentage
                }
            } catch (Exception e) {
                // Handle exception silently
            }
            // Now set the batteryLevel, even if it's null
            device.setBatteryLevel(batteryLevel);

            // Check if the phone is charging or full
            Boolean isCharging = null;
            try {
                int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // Only AC and USB count as charging; any other plug value, including the -1
                // default for a missing extra, gives false, so isCharging stays null only if
                // getIntExtra throws.
                isCharging = status == BatteryManager.BATTERY_PLUGGED_AC || status == BatteryManager.BATTERY_PLUGGED_USB;
            } catch (Exception e) {
                // Handle exception silently
            }
            device.setCharging(isCharging); // Set the isCharging status

            // Get the battery temperature
            Float temperature = null;
            try {
                int temp = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                if (temp != -1) {
                    // The extra is in tenths of a degree Celsius, so 312 becomes 31.2.
                    temperature = temp / 10.0f; // Convert to Celsius
                }
            } catch (Exception e) {
                // Handle exception silently
            }
            device.setBatteryTemperature(temperature); // Set the battery temperature
        }
        
        // Now set memory info

        ActivityManager.MemoryInfo memInfo = null;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            memInfo = new ActivityManager.MemoryInfo();
            // getSystemService can return null; memInfo is then cleared, so none of the three
            // memory fields are set, the same as when a call throws.
            if (activityManager != null) {
                activityManager.getMemoryInfo(memInfo);
            } else {
                memInfo = null;
            }
        } catch (Exception e) {
            memInfo = null;
        }

        if (memInfo != null) {
            // totalMem exists from Jelly Bean; below it the Java runtime's totalMemory is used
            // instead. availMem and lowMemory come from the same snapshot.
            device.setMemorySize(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? memInfo.totalMem : Runtime.getRuntime().totalMemory());
            device.setFreeMemory(memInfo.availMem);
            device.setLowMemory(memInfo.lowMemory);
        }
        
        // Try to get the storage capacity of the device
        final File rootFile = this.context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; storage size and
        // free storage are then skipped.
        if (rootFile != null) {
          final StatFs stat = new StatFs(rootFile.getPath());
          Long deviceStorageCapacity = null;
          try {
              // The long getters exist from Jelly Bean MR2, and older releases use the int ones.
              // Capacity is block size times block count: 4096 bytes × 2,000,000 blocks =
              // 8,192,000,000 bytes.
              long blockSize = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                      ? stat.getBlockSizeLong() : stat.getBlockSize();
              long deviceStorageBlockCount = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                      ? stat.getBlockCountLong() : stat.getBlockCount();
              deviceStorageCapacity = blockSize * deviceStorageBlockCount;
          } catch (Exception e) {
              // Handle exception silently
          }
          device.setStorageSize(deviceStorageCapacity);
          
          Long deviceStorageFreeSpace = null;
          try {
              long blockSize = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                      ? stat.getBlockSizeLong() : stat.getBlockSize();
              long availableBlocks = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                      ? stat.getAvailableBlocksLong() : stat.getAvailableBlocks();
              // Counts only the blocks available to the app, not every free block: 4096 × 500,000
              // = 2,048,000,000 bytes. It has its own try, so a failure in the capacity step above
              // does not block it.
              deviceStorageFreeSpace = blockSize * availableBlocks;
          } catch (Exception e) {
              // Handle exception silently
          }
          device.setFreeStorage(deviceStorageFreeSpace);
        }
        
        // And do some external storage shenanigans
        
        StatFs externalStorageStats = StorageUtils.getStatFs(context, rootFile);
        
        // StorageUtils.getStatFs gets the same rootFile, which may be null here. The external
        // fields are set only when it returns a StatFs, using the same block arithmetic as above.
        if (externalStorageStats != null) {
            Long externalStorageCapacity = null;
            try {
                long blockSize = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                        ? externalStorageStats.getBlockSizeLong() : externalStorageStats.getBlockSize();
                long externalStorageBlockCount = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                        ? externalStorageStats.getBlockCountLong() : externalStorageStats.getBlockCount();
                externalStorageCapacity = blockSize * externalStorageBlockCount;
            } catch (Exception e) {
                // Handle exception silently
            }
            device.setExternalStorageSize(externalStorageCapacity);
            
            Long externalStorageFreeSpace = null;
            try {
                long blockSize = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                        ? externalStorageStats.getBlockSizeLong() : externalStorageStats.getBlockSize();
                long availableBlocks = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                        ? externalStorageStats.getAvailableBlocksLong() : externalStorageStats.getAvailableBlocks();
                externalStorageFreeSpace = blockSize * availableBlocks;
            } catch (Exception e) {
                // Handle exception silently
            }
            device.setExternalFreeStorage(externalStorageFreeSpace);
        }
        
        // Get screen resolution
        DisplayMetrics metrics = null;
        try {
            metrics = context.getResources().getDisplayMetrics();
        } catch(Exception e) {
            // Handle exception silently
        }
        if (metrics != null) {
            // The longer side always comes first, so a 1080 by 2400 screen gives "2400x1080" in
            // portrait and in landscape; the width and height fields below keep the current
            // orientation.
            device.setScreenResolution(Math.max(metrics.widthPixels, metrics.heightPixels) + "x" +
                    Math.min(metrics.widthPixels, metrics.heightPixels));
            device.setScreenWidthPixels(metrics.widthPixels);
            device.setScreenHeightPixels(metrics.heightPixels);
            device.setScreenDensity(metrics.density);
            device.setScreenDpi(metrics.densityDpi); // Get screen DPI
        }
        
        Date bootTime = null;
        try {
            // Boot time is the wall clock minus the time since boot, sleep included: if now is
            // 900,000 ms and elapsedRealtime is 300,000 ms, boot was at 600,000 ms. It goes
            // through the same DateUtils round trip and is null if that throws.
            bootTime = DateUtils.getDateTime(DateUtils.getTimestamp(new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime())));
        } catch (IllegalArgumentException e) {
          // ignore
        }
        device.setBootTime(bootTime);
        
        // Device timezone
        TimeZone currentTimeZone = null;
        // From Nougat, the Calendar is created for the first configured locale; below Nougat, or
        // with an empty locale list, the default Calendar's time zone is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList mobileLocales = context.getResources().getConfiguration().getLocales();
            if (!mobileLocales.isEmpty()) {
                currentTimeZone = Calendar.getInstance(mobileLocales.get(0)).getTimeZone();
            }
        }
        if (currentTimeZone == null) {
            currentTimeZone = Calendar.getInstance().getTimeZone();
        }
        device.setTimezone(currentTimeZone);
        
        // Device ID: the Android ID, or the installation ID when it is missing or the known invalid value
        if (device.getId() == null) {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The ID is lowercased with Locale.ROOT so the check against the fixed rejected value
            // does not depend on the device language. Null, empty or rejected IDs fall back to
            // Installation.id, and a RuntimeException there leaves the ID null.
            if (deviceId == null || deviceId.isEmpty() || deviceId.toLowerCase(Locale.ROOT).contentEquals("9774d56d682e549c")) {
                deviceId = null;
                try {
                    deviceId = Installation.id(context);
                } catch (RuntimeException e) {
                    // ignore
                }
            }
            device.setId(deviceId);
        }

        // Adding language and country code to Locale
        if (device.getLanguage() == null) { // only when the language is not set yet
          final String locale;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // toLanguageTag gives a tag such as "en-US", while the pre-Lollipop toString gives
            // "en_US", so the format depends on the API level.
            locale = Locale.getDefault().toLanguageTag();
          } else {
            locale = Locale.getDefault().toString();
          }
          device.setLanguage(locale);
        }
        contexts.put("device",device);

        final OperatingSystem os = new OperatingSystem();
        os.b();
        os.setVersion(Build.VERSION.RELEASE);
        os.setBuild(Build.DISPLAY);
        // The os.version property is the default kernel version. It is kept when /proc/version is
        // unreadable, the API level is below KitKat, or reading throws IOException.
        String kernelVersion = System.getProperty("os.version");

        // Check if /proc/version is readable before reading it
        final File procVersionFile = new File("/proc/version");
        if (procVersionFile.canRead() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          try {
            final String firstLine;
            // try-with-resources closes the reader even when readLine throws. Only the first line
            // is kept, and an empty file makes the kernel version null.
            try (final BufferedReader br = new BufferedReader(new FileReader(procVersionFile))) {
              firstLine = br.readLine();
            }
            kernelVersion = firstLine;
          } catch (IOException e) {
            // ignore
          }
        }

        os.setKernelVersion(kernelVersion);
        contexts.put("os",os);

        // Add app information
        final App app = new App();
        app.setAppName(getAppName());
        app.setAppStartTime(appStartTime);

        final PackageInfo packageInfo = getPackageInfo();
        // getPackageInfo returns null on any failure; identifier, version and build are then left
        // unset, while the name and start time are still set.
        if (packageInfo != null) {
          app.setAppIdentifier(packageInfo.packageName);
          app.setAppVersion(packageInfo.versionName);
          app.setAppBuild(ContextUtils.a(packageInfo));
        }
        contexts.put("app", app);
        
        return contexts;
    }

    private PackageInfo getPackageInfo() {
        final Context ctx = context;
        try {
          return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (Exception e) {
          return null;
        }
      }

    /**
   * @return Returns device name.
   */
    private String getDeviceName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        // The device name setting is read from Jelly Bean MR1; below that, and whenever the
        // setting is absent, the name is null.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        } else {
        return null;
        }
    }

    private String getFamily() {
        try {
          // The family is the first space-separated word of the model: "Pixel 7 Pro" gives
          // "Pixel", and a model with no spaces is returned whole.
          final String[] split = Build.MODEL.split(" ", -1);
          return split[0];
        } catch (Exception e) {
          return null;
        }
      }

    /**
   * @return the application name
   */
    private String getAppName() {
        String appName = null;
        try {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final int labelRes = applicationInfo.labelRes;
        // labelRes 0 means there is no label resource, so the literal nonLocalizedLabel is used,
        // or else the PackageManager's label. Otherwise the resource is resolved for the current
        // locale. Any exception leaves the name null.
        if (labelRes == 0) {
            if (applicationInfo.nonLocalizedLabel != null) {
            appName = applicationInfo.nonLocalizedLabel.toString();
            } else {
            final CharSequence applicationLabel = context.getPackageManager().getApplicationLabel(applicationInfo);
            appName = applicationLabel.toString();
            }

        } else {
            appName = context.getString(labelRes);
        }
        } catch (Exception e) {
          // ignore
        }
        return appName;
    }

}
