/*
 * Gathers device, app, network, security and behaviour signals into one sorted map owned by a
 * process-wide singleton. init must run first: it stores the context and a future for network
 * status, creates the map with an initialization timestamp, registers a phone state receiver and
 * starts two background tasks. collectAll holds the instance lock while it calls the collect
 * methods in a fixed order. Each of those methods writes its own string keys through putValue or
 * MapUtils.put, and some detectors report back through callbacks that take the same lock.
 * storeChecksum later stamps a request time and a CRC32 checksum over selected entries.
 */
package com.caltenor.ai.mdisdk;

import android.Manifest;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.input.InputManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaDrm;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.InputDevice;

import com.caltenor.ai.mdisdk.sentry.android.core.Installation;
import com.caltenor.ai.mdisdk.sentry.core.DateUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.zip.CRC32;

import mdi.sdk.CpuSpeedReader;
import mdi.sdk.MapUtils;
import mdi.sdk.NetworkStateReceiver;
import mdi.sdk.RootDetector;
import mdi.sdk.SafeRunnable;
import mdi.sdk.EmulatorDetector;
import mdi.sdk.LocationResult;
import mdi.sdk.SdkLogger;
import mdi.sdk.NetworkStatus;
import mdi.sdk.TouchTracker;
import mdi.sdk.StorageUtils;
import mdi.sdk.DeviceIdUtils;
import mdi.sdk.InputTracker;
import mdi.sdk.FridaDetector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one shared map, data. Most writes into it take the instance lock, so collect methods
 * running on different threads do not interleave inside one map update.
 */
@SuppressWarnings("ALL")
public final class DeviceInfoCollector {
    /**
     * Created eagerly. getInstance and init both hand out this object, so every caller shares the
     * same context, data, callLog and detector.
     */
    public static final DeviceInfoCollector instance = new DeviceInfoCollector();

    /**
     * Set by init. Most collect methods use it without a null check, so init must run before any
     * of them.
     */
    public Context context;
    /**
     * Set by init. collectPorts waits on it for a NetworkStatus result for at most five seconds.
     */
    public Future task;
    /**
     * Filled by collectAdvertisingId, not by the collect methods that write data. While it holds
     * advertisingId or advertisingIdReason, later lookups return at once, so the reflective lookup
     * is not repeated.
     */
    public final HashMap advertisingData = new HashMap();
    /**
     * Null until the first collectAsync call starts a CollectTask here. After that, later calls go
     * through an AsyncCollectTask on dispatchThread instead.
     */
    public Thread collectorThread = null;
    public Thread dispatchThread = null;

    /**
     * Phone state events as 'id:millis' pairs joined by '|'. logEvent appends to it, reset clears
     * it, and collectAll copies it to the 'callStatus' entry when it is not empty.
     */
    public final StringBuilder callLog = new StringBuilder();
    /**
     * Event id logged as a marker when the receiver is first registered and after reset.
     */
    public final int noValue = -1;
    public final int stateTwo = 2;
    public final int stateThree = 3;
    public final int stateFour = 4;
    public final int stateFive = 5;
    public final int stateSix = 6;
    /**
     * Set before registration is tried, so registerPhoneStateReceiver attempts at most one
     * registration per instance, even if that attempt fails.
     */
    public boolean receiverRegistered = false;
    public int lastStatus = -1;

    /**
     * Created by init. It answers isMockLocationAllowed and drives the emulator callbacks in
     * collectDetectorSignals.
     */
    public LocationResult detector;

    /**
     * Keyed by entry name. Because it is a TreeMap, keys come out in sorted order. init replaces
     * it with a fresh map, which drops every earlier entry.
     */
    public TreeMap data;
    public DeviceInfoCollector() {
    }

    /**
     * Synchronized on the class, the same lock init takes when it reads instance.
     */
    public static synchronized DeviceInfoCollector getInstance() {
        return DeviceInfoCollector.instance;
    }

    /**
     * Runs every collector in sequence while holding the instance lock, so any other thread
     * calling putValue waits until the whole pass ends. If any step throws, the remaining steps
     * are skipped and the throwable is reported, but entries written so far stay in data.
     */
    public static void collectAll(DeviceInfoCollector $) {
        synchronized ($){
            try{
                $.putValue(Locale.getDefault().getCountry(), "country");
                // toLanguageTag keeps the region, for example 'en-US'. The fallback before
                // Lollipop gives only the language, for example 'en'.
                String language = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? Locale.getDefault().toLanguageTag()
                        : Locale.getDefault().getLanguage();
                $.putValue(language, "language");
                $.putValue(TimeZone.getDefault().getID(), "timezone");
                $.putValue(getAndroidId($.context), "androidId");
                $.putValue("1.2.40",
                        "sdkVersion");
                $.putValue(
                        "release",
                        "sdkType");
                // Stays an empty string if the package lookup fails. The same lookup is repeated
                // below to read the package name.
                String appVersion ="";
                try {
                    PackageInfo pInfo = $.context.getPackageManager().getPackageInfo($.context.getPackageName(), 0);
                    appVersion = pInfo.versionName;
                } catch (Exception e) {
                    MobileIntelligence.reportError(e);
                }
                $.putValue(appVersion, "appVersion");
                String appName = "";
                try {
                    PackageInfo pInfo = $.context.getPackageManager().getPackageInfo($.context.getPackageName(), 0);
                    appName = pInfo.packageName;
                } catch (Exception e) {
                    MobileIntelligence.reportError(e);
                }
                $.putValue(appName, "appName");
                $.putValue(Build.VERSION.SDK_INT, "osVersion");
                // Reads 'ssid', which collectWifi writes later in this pass, so it only sees a
                // value already in data from an earlier pass or from values a caller merged in.
                $.collectEmulatorSignals();
                // checkRoot returns early when isRooted is already present, so root detection runs
                // once per data map.
                $.checkRoot();
                $.collectFridaSignals();
                // Total size of the external storage volume in bytes, stored under 'blockCount',
                // computed as block size times block count. For example, 4096 × 1,000,000 blocks
                // gives 4,096,000,000.
                File path2 = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path2.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                $.putValue(blockSize * totalBlocks,"blockCount");
                // Stored under 'sms': true when the package manager reports the telephony feature.
                $.putValue(
                        $.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY),
                        "sms");
                $.putValue(DeviceIdUtils.getUuid($.context), "uuid");
                // The system property for the default HTTP user agent. It is null when the
                // property is unset.
                $.putValue(System.getProperty("http.agent"), "userAgent");
                $.putValue($.context.getPackageManager().getInstallerPackageName($.context.getPackageName()), "installerPackageName");
                // Each entry is the first non-loopback address of that family, as found by
                // getIpAddress, or null when there is none.
                $.putValue(getIpAddress(false), "ipv4");
                $.putValue(getIpAddress(true), "ipv6");
                // True when the host app was built with the debuggable flag set.
                $.putValue((($.context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0), "debuggable");
                $.putValue(Debug.isDebuggerConnected(), "detectDebugger");
                // A busy loop that takes unusually much CPU time hints at a debugger slowing the thread
                long now = Debug.threadCpuTimeNanos();
                for (int i = 0; i < 1000000; ++i) {}
                // The threshold is 10,000,000 ns, which is 10 ms of this thread's own CPU time for
                // a million empty iterations. Measuring thread CPU time rather than wall time
                // means time spent descheduled does not count.
                $.putValue((Debug.threadCpuTimeNanos() - now >= 10000000), "detectDebuggerSlowedThread");
                $.collectSignatures();
                // Writes into advertisingData, not into data.
                $.collectAdvertisingId();
                if (Build.VERSION.SDK_INT >= 18) {
                    try {
                        // Opens a DRM session for the scheme given by this UUID and reads its
                        // device-unique id. Any failure, including an unsupported scheme, is
                        // swallowed and leaves 'mediaDrm' unset.
                        MediaDrm wvDrm = new MediaDrm(new UUID(-1301668207276963122L, -6645017420763422227L));
                        byte[] wvDrmId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                        String widewineId = "";
                        // Hex-encodes each byte with a leading zero when needed. For example, byte
                        // 0x0A gives '0a' and byte -1 (masked to 255) gives 'ff'.
                        for (byte b : wvDrmId) {
                            int bi = b & 255;
                            if (Integer.toHexString(bi).length() == 1) {
                                widewineId += "0";
                            }
                            widewineId += Integer.toHexString(bi);
                        }
                        $.putValue(widewineId, "mediaDrm");
                    } catch (Throwable th) {
                    }
                }
                IntentFilter battery_status_filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // A null receiver with this sticky action returns the last battery broadcast
                // without registering anything.
                Intent batteryStatus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? $.context.registerReceiver(null, battery_status_filter, Context.RECEIVER_NOT_EXPORTED)
                        : $.context.registerReceiver(null, battery_status_filter);
                int chargingState = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A full battery counts as charging.
                $.putValue((chargingState == BatteryManager.BATTERY_STATUS_CHARGING || chargingState == BatteryManager.BATTERY_STATUS_FULL), "isCharging");
                $.collectWifi();
                $.collectBattery();
                $.collectDetectorSignals();
                // When getUserProxy returns null, JSONObject.put removes the key, so 'proxy' is
                // stored as '{}'.
                JSONObject proxyInfo = new JSONObject();
                try {
                    proxyInfo.put("detectUserProxy", $.getUserProxy());
                } catch (JSONException e) {
                    MobileIntelligence.reportError(e);
                }
                $.putJson("proxy", proxyInfo);
                JSONObject vpn = new JSONObject();
                try {
                    // getTunnelType returns null when no tunnel interface is up, and put then
                    // leaves 'vpn' as '{}'.
                    vpn.put("detectVpn", getTunnelType());
                } catch (JSONException e) {
                    MobileIntelligence.reportError(e);
                }
                $.putJson("vpn", vpn);
                JSONObject mockgps = new JSONObject();
                try {
                    mockgps.put("isAllowMockLocation", $.isMockLocationAllowed());
                } catch (JSONException e) {
                    MobileIntelligence.reportError(e);
                }
                $.putJson("mockgps", mockgps);
                $.collectTelephony();
                // Adds callStatus only after at least one event has been logged.
                if (null != $.callLog && $.callLog.length() > 0) {
                    $.putValue($.callLog, "callStatus");
                }
                $.collectPorts();
                $.collectSettings();
                // Keeps only the text after the last dot of the input method id. For example,
                // 'com.example.keyboard/.Ime' becomes 'Ime'. An id with no dot, or ending in a
                // dot, is stored whole.
                String ime = Settings.Secure.getString($.context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                int startIndex = ime.lastIndexOf(".");
                if (startIndex >= 0 && startIndex + 1 < ime.length()) {
                    ime = ime.substring(startIndex + 1);
                }
                $.putValue(ime, "ime");
                // Behaviour data is added only when the options enable it. Text and focus events
                // need a second flag; without it both keys are written as empty strings, so they
                // are present but blank.
                if (MobileIntelligence.getOptions() != null && MobileIntelligence.getOptions().enableBehaviorBiometrics) {
                    if (MobileIntelligence.getOptions().enableFieldTracking) {
                        $.putValue(InputTracker.getInstance().getTextInput(), "TTEXTINPUT");
                        $.putValue(InputTracker.getInstance().getInputFocus(), "TINPUTFOCUS");
                    }else{
                        $.putValue("", "TTEXTINPUT");
                        $.putValue("", "TINPUTFOCUS");
                    }
                    $.collectTouchInfo();
                    $.putValue(InputTracker.getInstance().getAutofill(), "TAUTOFILL");
                }
                // Each remaining collector writes its own keys. One that throws ends the pass here
                // through the outer catch, so the collectors after it write nothing.
                $.collectGsfId();
                $.collectCameras();
                $.collectOpenGlesVersion();
                $.collectBiometrics();
                $.collectMediaCodecs();
                $.collectSecurity();
                $.collectSensors();
                $.collectCpuInfo();
                $.collectRingtone();
                $.collectMemoryInfo();
                $.collectInputDevices();
                $.collectScreenResolution();
                $.collectScreenBrightness();
                $.collectBuildInfo();
                $.collectBootTime();
            }catch (Throwable th) {
                MobileIntelligence.reportError(th);
            }
        }

    }

    /**
     * Must run before any collect method. It sets context and task, creates a fresh data map
     * stamped with 'sdkInitializedAt', registers the phone state receiver, and starts
     * PeriodicCollector and ProbeTask on their own threads. A repeat call replaces data, the
     * context and the detector, but does not register a second receiver.
     */
    public static void init(Context context, FutureTask task) {
        try {
            DeviceInfoCollector collector;
            synchronized (DeviceInfoCollector.class) {
                collector = instance;
            }
            // collector is the same object getInstance returns, so this sets the detector on the
            // singleton.
            collector.detector = new LocationResult();
            getInstance().context = context;
            getInstance().task = task;
            getInstance().data = new TreeMap<>();
            // Stored as a decimal string of epoch milliseconds, which storeChecksum reads back
            // through getString.
            getInstance().data.put("sdkInitializedAt", Long.valueOf(Calendar.getInstance().getTime().getTime()).toString());
            getInstance().registerPhoneStateReceiver();
            PeriodicCollector periodicCollector = new PeriodicCollector(getInstance());
            new Thread(new SafeRunnable(periodicCollector)).start();
            ProbeTask probeTask = new ProbeTask(getInstance());
            new Thread(new SafeRunnable(probeTask)).start();
        } catch (Throwable throwable) {
            MobileIntelligence.reportError(throwable);
        }
    }

    /**
     * Builds a 'name, vendor' string for each sensor and sorts the list, so the stored array does
     * not depend on the order the sensor service reports them in.
     */
    public void collectSensors() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        List < Sensor > sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        ArrayList<String> data = new ArrayList<>();
        for (Sensor sensor: sensors) {
            String name = sensor.getName() + ", " + sensor.getVendor();
            data.add(name);
        }
        Collections.sort(data);
        JSONArray outputSensors = new JSONArray();
        for (String name: data) {
            outputSensors.put(name);
        }
        synchronized (this) {
            MapUtils.put("sensors", outputSensors, this.data);
        }
    }

    /**
     * The first call merges the caller's map into data, then starts CollectTask on
     * collectorThread. Once collectorThread is set, each later call passes the map and callback to
     * an AsyncCollectTask on a new dispatchThread instead of merging here.
     */
    public void collectAsync(HashMap map, final MobileIntelligence.Callback callback) {
        if (collectorThread != null) {
            AsyncCollectTask collectTask = new AsyncCollectTask(this, map, callback);
            dispatchThread = new Thread(new SafeRunnable(collectTask));
            dispatchThread.start();
        } else {
            // Each entry is written under its own lock, so other writers may interleave between
            // entries.
            Iterator item = map.entrySet().iterator();
            while (item.hasNext()) {
                Map.Entry pair = (Map.Entry) item.next();
                String key = (String) pair.getKey();
                Object val = pair.getValue();
                synchronized (this) {
                    MapUtils.put(key, val, data);
                }
            }
            collectorThread = new Thread(new CollectTask(this, callback));
            collectorThread.start();
        }
    }

    /**
     * Hashes each signing certificate with SHA-1, named "SHA" in Java's standard algorithm names,
     * and Base64-encodes the digest. The finally block stores the list even when the lookup fails,
     * so 'signatures' can be an empty list.
     */
    public void collectSignatures() {
        List<String> signatures = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String signatureSHA = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                // Base64.DEFAULT inserts line breaks; removing them leaves one line per digest. A
                // 20-byte digest gives 28 characters.
                signatureSHA = signatureSHA.replaceAll("(\r\n|\n)", "");
                signatures.add(signatureSHA);
            }
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
        finally {
            synchronized (this) {
                MapUtils.put("signatures", signatures, this.data);
            }
        }
    }

    /**
     * Treats a port as in use if binding either a TCP server socket or a UDP socket on it fails;
     * it returns false only when both binds succeed. Both sockets are closed in finally, so a free
     * port is released again before the method returns.
     */
    public static boolean isPortInUse(int port) {
        Boolean result = true;
        ServerSocket ss = null;
        DatagramSocket ds = null;
        try {
            ss = new ServerSocket(port);
            ss.setReuseAddress(true);
            ds = new DatagramSocket(port);
            ds.setReuseAddress(true);
            result = false;
        } catch (IOException ignored) {
        } finally {
            if (ds != null) {
                ds.close();
            }
            if (ss != null) {
                try {
                    ss.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Returns the default proxy's host, port and exclusion list, or null when there is no context,
     * no proxy, no host, or the lookup fails. Below M the getProxy method and the ProxyProperties
     * class are reached by reflection; from M onward getDefaultProxy is used.
     */
    public JSONObject getUserProxy() {
        if (context == null) return null;
        JSONObject jsonObject = new JSONObject();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Method method = ConnectivityManager.class.getMethod("getProxy", new Class[] {});
                Object instance = method.invoke(con, new Object[] {});
                // A null result means no proxy is configured.
                if (instance == null) return null;
                Class<?> clazz = Class.forName("android.net.ProxyProperties");
                Method methodGetHost = clazz.getMethod("getHost", new Class[] {});
                String host = (String) methodGetHost.invoke(instance, new Object[] {});
                jsonObject.put("host", host);
                if (host != null) {
                    method = clazz.getMethod("getPort", new Class[] {});
                    // Below M the port is stored as a string, while the M path stores an int, so
                    // consumers see either form.
                    String port = String.valueOf((int) method.invoke(instance, new Object[] {}));
                    jsonObject.put("port", port);
                    method = clazz.getMethod("getExclusionList", new Class[] {});
                    Object exclusionList = method.invoke(instance, new Object[] {});
                    jsonObject.put("exclusionList", exclusionList);
                } else {
                    return null;
                }
                return jsonObject;
            } catch (NoSuchMethodException e) {
                return null;
            } catch (Exception e) {
                MobileIntelligence.reportError(e);
                return null;
            }
        } else {
            try {
                ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                ProxyInfo pInfo = con.getDefaultProxy();
                if(pInfo == null) {
                    return null;
                }
                jsonObject.put("host", pInfo.getHost());
                jsonObject.put("port", pInfo.getPort());
                jsonObject.put("exclusionList", pInfo.getExclusionList());
                return jsonObject;
            } catch (Exception e) {
                MobileIntelligence.reportError(e);
                return null;
            }
        }
    }

    /**
     * Copies build constants into data. 'product' goes through MapUtils.put directly and the rest
     * through putValue, both under the instance lock.
     */
    public void collectBuildInfo() {
        String product = Build.PRODUCT;
        synchronized (this) {
            MapUtils.put("product", product, this.data);
        }
        String manufacturer = Build.MANUFACTURER;
        putValue(manufacturer, "manufacturer");
        String brand = Build.BRAND;
        putValue(brand, "brand");
        String device = Build.DEVICE;
        putValue(device, "device");
        String model = Build.MODEL;
        putValue(model, "model");
        String hardware = Build.HARDWARE;
        putValue(hardware, "hardware");
        String fingerPrint = Build.FINGERPRINT;
        putValue(fingerPrint, "build_fingerprint");
        putValue(Build.BOARD, "board");
        putValue(Build.BOOTLOADER, "bootloader");
    }

    /**
     * Maps the storage encryption status to a label; 5 is stored as 'activePerUser', and any other
     * unlisted value writes nothing. It then stores whether the keyguard is secure, and every
     * registered security provider as 'name, info'.
     */
    public void collectSecurity() {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        switch (dpm.getStorageEncryptionStatus()) {
            case DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE:
                putValue("active", "deviceStorageEncryptionStatus");
                break;
            case DevicePolicyManager.ENCRYPTION_STATUS_ACTIVATING:
                putValue("activating", "deviceStorageEncryptionStatus");
                break;
            case DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE:
                putValue("inactive", "deviceStorageEncryptionStatus");
                break;
            case DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED:
                putValue("unsupported", "deviceStorageEncryptionStatus");
                break;
            case 5:
                putValue("activePerUser", "deviceStorageEncryptionStatus");
                break;
        }
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        Boolean isKeyguardSecure = km.isKeyguardSecure();
        synchronized (this) {
            MapUtils.put("isKeyguardSecure", isKeyguardSecure, this.data);
        }
        JSONArray securityProviders = new JSONArray();
        // The providers come back in preference order, and the array keeps that order.
        Provider[] sProviders = Security.getProviders();
        for (Provider p : sProviders) {
            String pData = p.getName() + ", " + p.getInfo();
            securityProviders.put(pData);
        }
        putValue(securityProviders, "securityProviders");
    }

    /**
     * Sets isEmulator to true when the stored SSID equals one emulator's network name. It then
     * starts EmulatorDetector with putAll as its callback, so the detector's results reach data
     * one entry at a time under the instance lock.
     */
    public void collectEmulatorSignals() {
        try {
            if (data.containsKey("ssid") && ((String) data.get("ssid")).equals("BlueStacks")) {
                Boolean isEmulator = true;
                synchronized (this) {
                    MapUtils.put("isEmulator", isEmulator, this.data);
                }
            }
            EmulatorDetector emulatorDetector = new EmulatorDetector(context);
            emulatorDetector.detectAsync(this::putAll);

        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
    }

    /**
     * Writes two keys. 'fingerPrintSensor' comes from FingerprintManager on M and later, and
     * 'biometricSensorSupported' from BiometricManager on Q and later; older releases get
     * 'old_os'. A canAuthenticate result outside the four listed codes writes no biometric entry.
     */
    public void collectBiometrics() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fm = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fm != null && fm.isHardwareDetected()) {
                if (!fm.hasEnrolledFingerprints()) {
                    putValue("none enrolled", "fingerPrintSensor");
                } else {
                    putValue("supported", "fingerPrintSensor");
                }
            } else {
                putValue("not supported", "fingerPrintSensor");
            }
        } else{
            synchronized (this) {
                MapUtils.put("fingerPrintSensor", "old_os", this.data);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BiometricManager biometricManager = (BiometricManager) context.getSystemService(context.BIOMETRIC_SERVICE);
            // canAuthenticate is called again for each comparison rather than once.
            if(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS){
                putValue("supported", "biometricSensorSupported");
            }else if(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE){
                putValue("no hardware", "biometricSensorSupported");
            }else if(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE){
                putValue("hardware not available", "biometricSensorSupported");
            }else if(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED){
                putValue("none enrolled", "biometricSensorSupported");
            }
        } else{
            putValue("old_os", "biometricSensorSupported");
        }
    }

    /**
     * Stores the detector's verdict as 'isFridaDetected' and its results field as 'fridaSignals'.
     * A failure while constructing or running the detector is reported and leaves both unset.
     */
    public void collectFridaSignals() {
        try {
            FridaDetector fridaDetector = new FridaDetector();
            Boolean isFridaDetected = fridaDetector.isDetected();
            synchronized (this) {
                MapUtils.put("isFridaDetected", isFridaDetected, this.data);
            }
            Object results = fridaDetector.results;
            putValue(results, "fridaSignals");

        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
    }

    public static Context getContext() {
        return getInstance().context;
    }

    /**
     * Walks the interfaces in enumeration order and returns the first non-loopback address of the
     * requested family. It returns null when there is none or when enumeration fails. For IPv6 the
     * zone after '%' is dropped, so 'fe80::1%wlan0' becomes 'fe80::1'.
     */
    public static String getIpAddress(boolean ipv6) {
        String result = null;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (addr.isLoopbackAddress()) {
                        continue;
                    }
                    if (ipv6 && addr instanceof Inet6Address) {
                        result = addr.getHostAddress();

                        String[] s = result.split("%");
                        if (s.length > 0) {
                            result = s[0];
                        }
                        break;
                    } else if (!ipv6 && addr instanceof Inet4Address) {
                        result = addr.getHostAddress();
                        break;
                    }
                }
                // The inner break only leaves the address loop. This break stops at the first
                // interface that produced a match.
                if (result != null) {
                    break;
                }
            }
        } catch (Exception ex) {
            SdkLogger.error("IP Address: " + ex.toString());
        }
        return result;
    }

    /**
     * Returns the secure-settings id. When that id is null, empty or equal to one fixed value, it
     * falls back to Installation.id, and returns null if that fallback throws a RuntimeException.
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty() || androidId.toLowerCase(Locale.ROOT).contentEquals("9774d56d682e549c")) {
            try {
                androidId = Installation.id(context);
            } catch (RuntimeException exception) {
                return null;
            }
        }
        return androidId;
    }

    /**
     * On API 29 and later it returns 'true' or 'false' from TelephonyManager. Earlier releases
     * return the raw global setting, which is null when unset.
     */
    public String getDataRoaming() {
        if (Build.VERSION.SDK_INT >= 29) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return "" + telephonyManager.isDataRoamingEnabled();
        } else {
            return Settings.Global.getString(getContext().getContentResolver(), Settings.Global.DATA_ROAMING);
        }
    }

    /**
     * Queries a content provider for its 'android_id' row and stores column 1 as hex, so the
     * decimal string '255' becomes 'ff'. A null cursor, no first row or fewer than two columns
     * leaves 'gsfId' unset. A value that is not a number is reported and also leaves it unset.
     */
    public void collectGsfId() {
        Uri URI = Uri.parse("content://com.google.android.gsf.gservices");
        final String ID_KEY = "android_id";
        String params[] = {ID_KEY};
        try {
            Cursor c = getContext().getContentResolver().query(URI, null, null, params, null);
            if (c == null) {
                return;
            }
            if (!c.moveToFirst() || c.getColumnCount() < 2) {
                c.close();
                return;
            }
            try {
                final String gsfId = Long.toHexString(Long.parseLong(c.getString(1)));
                c.close();
                synchronized (this) {
                    MapUtils.put("gsfId", gsfId, this.data);
                }
            } catch (NumberFormatException e) {
                MobileIntelligence.reportError(e);
                c.close();
            }
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
    }

    /**
     * reqGlEsVersion holds the major version in its high 16 bits and the minor version in its low
     * 16 bits. Hex shows both directly: 0x30002, meaning 3.2, is stored as '30002'.
     */
    public void collectOpenGlesVersion() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo config = am.getDeviceConfigurationInfo();
        String glVersion = Integer.toHexString(config.reqGlEsVersion);
        synchronized (this) {
            MapUtils.put("OpenGLESVersion", glVersion, this.data);
        }
    }

    /**
     * Stamps 'requestTime', removes any earlier 'sdDt', joins 17 values with commas and stores the
     * CRC32 of that text as 'sdDt'. The ninth value is the map size after the removal and before
     * the new checksum is added. Any throwable is reported and leaves sdDt unset.
     */
    public static void storeChecksum(DeviceInfoCollector $) {
        $.data.put("requestTime", Long.valueOf(Calendar.getInstance().getTime().getTime()).toString());
        // Removing the old checksum first keeps it out of the size term and out of the checksum
        // itself.
        $.data.remove("sdDt");
        try {

            String[] concatenated = {
                    $.getString("ipv6"),
                    $.getString("debuggable"),
                    $.getString("isRooted"),
                    $.getString("detectDebugger"),
                    $.getString("country"),
                    $.getString("isEmulator"),
                    $.getString("vpn"),
                    $.getString("proxy"),
                    String.valueOf($.data.size()),
                    $.getString("model"),
                    $.getString("detectDebuggerSlowedThread"),
                    $.getString("mockgps"),
                    $.getString("ipv4"),
                    $.getString("sdkInitializedAt"),
                    $.getString("appName"),
                    $.getString("signatures"),
                    $.getString("requestTime")
            };

            // A missing key contributes an empty string, so its commas still hold its place, for
            // example 'a,,c'.
            String concatenatedAsString = TextUtils.join(",", concatenated);

            CRC32 crc = new CRC32();
            crc.update(concatenatedAsString.getBytes());
            // getBytes uses the platform charset, which is UTF-8 on Android. CRC32.getValue
            // already lies between 0 and 2^32−1, so abs does not change it.
            Long checksumValue = Math.abs(crc.getValue());
            synchronized ($) {
                MapUtils.put("sdDt", checksumValue, $.data);
            }

        } catch (Throwable throwable) {
            MobileIntelligence.reportError(throwable);
        }
    }

    /**
     * Static counterpart of putValue. It takes the key before the value, the reverse of putValue.
     */
    public static void putValueFor(final DeviceInfoCollector $, String key, final Object value) {
        synchronized ($) {
            MapUtils.put(key, value, $.data);
        }
    }

    /**
     * Takes the value first and the key second. Callers across this class rely on that order.
     */
    public void putValue(final Object value, String key) {
        synchronized (this) {
            MapUtils.put(key, value, this.data);
        }
    }

    /**
     * Serves as the EmulatorDetector callback. Each entry takes the lock separately.
     */
    private void putAll(HashMap map) {
        for (String key : (Set<String>) map.keySet()) {
            Object value = map.get(key);
            synchronized (this) {
                MapUtils.put(key, value, this.data);
            }
        }
    }

    /**
     * Looks up the advertising id by reflection, so the library holding it can be absent. The id
     * and the lookup time in ms are stored only when a non-empty id comes back. On each completed
     * lookup 'advertisingIdReason' is written: empty on success, otherwise a short reason such as
     * limited ad tracking or a missing class.
     */
    public void collectAdvertisingId() {
        if (context == null) {
            return;
        }
        if (advertisingData.containsKey("advertisingId") || advertisingData.containsKey("advertisingIdReason")) {
            return;
        }
        Pair result;
        long now = new Date().getTime();
        try {
            Class<?> AdvertisingIdClient = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method getAdvertisingIdInfo = AdvertisingIdClient.getMethod("getAdvertisingIdInfo" ,Context.class);
            Object adInfo = getAdvertisingIdInfo.invoke(AdvertisingIdClient,context);
            boolean isLimitAdTrackingEnabled = (Boolean) adInfo.getClass().getMethod("isLimitAdTrackingEnabled").invoke(adInfo);
            // The id is read only when limit-ad-tracking is off; when it is on, only the reason is
            // recorded.
            if (!isLimitAdTrackingEnabled) {
                result = Pair.create((String) adInfo.getClass().getMethod("getId").invoke(adInfo),"");
            } else {
                result = Pair.create("","LimitAdTrackingEnabled");
            }
        } catch (NoClassDefFoundError e) {
            result = Pair.create("","NoClassDefFound");
        } catch (InvocationTargetException e) {
            if (e.getCause().toString().contains("GooglePlayServiceNotAvailableException")) {
                result = Pair.create("","GooglePlayServiceNotAvailable");
            }
            // The reason is the cause's toString, its class name followed by its message.
            result = Pair.create("",e.getCause().toString());
        } catch (ClassNotFoundException e) {
            result = Pair.create("","GMS Advertising Identifier dependency not available");
        } catch (NoSuchMethodException e) {
            result = Pair.create("","NoSuchMethod");
        } catch (IllegalAccessException e) {
            result = Pair.create("","IllegalAccess");
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
            result = Pair.create("","Exception");
        }

        final String advertisingId = (String) result.first;
        if (!advertisingId.isEmpty()) {
            long now2 = new Date().getTime();
            // Covers only the reflective lookup. For example, a start of 1000 and an end of 1180
            // store '180'.
            advertisingData.put("advertisingIdLatency", "" + (now2 - now));
            advertisingData.put("advertisingId", advertisingId);
        }
        final String advertisingIdReason = (String) result.second;
        advertisingData.put("advertisingIdReason", advertisingIdReason);
    }

    /**
     * Returns 'tun', 'ppp' or 'pptp' for the first up interface whose name contains one of them,
     * checked in that order, and null otherwise. 'ppp' is not a substring of 'pptp', so 'pptp0'
     * reaches the last test, while 'tun0' returns 'tun'.
     */
    public static String getTunnelType() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces)
                if (intf.isUp()) {
                    String name = intf.getName();
                    if (name.contains("tun"))
                        return "tun";
                    if (name.contains("ppp"))
                        return "ppp";
                    if (name.contains("pptp"))
                        return "pptp";
                } 
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        } 
        return null;
    }

    /**
     * Callback for collectDetectorSignals. It records the suspicion flag as isEmulator and the
     * reported signal name as emulatorDetectorSignals.
     */
    private void putEmulatorSignal(boolean isEmulatorSuspect, String key) {
        Boolean isEmulator = isEmulatorSuspect;
        synchronized (this) {
            MapUtils.put("isEmulator", isEmulator, this.data);
        }
        putValue(key, "emulatorDetectorSignals");
    }

    /**
     * Stores the string form, so later changes to the object do not reach data.
     */
    public void putJson(String key, JSONObject object) {
        String objectDupStr = object.toString();
        synchronized (this) {
            MapUtils.put(key, objectDupStr, this.data);
        }
    }

    /**
     * Converts raw brightness to a 0–100 percent. For one manufacturer, the value is scaled by
     * 12/153, passed through a curve that uses a square root up to 1 and a logarithm above, spread
     * over 0–65535 and clamped. For example, 12 becomes 0.94, then 0.485, then 48. Elsewhere it is
     * a plain share of 255, so 128 gives 50. On failure it stores the string '-1'.
     */
    public void collectScreenBrightness() {
        try {
            float curBrightness;
            int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            if (Build.MANUFACTURER.equals("Google")) {
                curBrightness = (brightness - 0) / 153f * 12f;
                float arg = curBrightness <= 1f ? 0.5f * (float) Math.sqrt(curBrightness) : 0.5599107f + 0.17883277f * (float) Math.log(curBrightness - 0.28466892f);
                curBrightness = Math.round((65535 - 0) * arg + 0);
                if (curBrightness > 65535) {
                    brightness = 100;
                } else if (curBrightness < 0) {
                    brightness = 0;
                } else {
                    brightness = (int) ((double) (curBrightness - 0) / 65535 * 100.0);
                }
                putValue(brightness, "screenBrightness");
            } else {
                float per = (float) brightness / 255.0f;
                putValue((int) (per * 100), "screenBrightness");
            }
        } catch (Exception e) {
            synchronized (this) {
                MapUtils.put("screenBrightness", "-1", this.data);
            }
            MobileIntelligence.reportError(e);
        }
    }

    /**
     * Stored as height then width in the current orientation, for example '2340x1080' on a
     * portrait display 1080 pixels wide.
     */
    public void collectScreenResolution() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        String fullWidth = "" + height + "x" + width;
        synchronized (this) {
            MapUtils.put("screenResolution", fullWidth, this.data);
        }
    }

    /**
     * Gathers global, secure and system settings into one JSON object, stored as a string under
     * 'setting'. Each secure or system read has its own catch, so one failure leaves that field
     * empty. An exception outside those, such as from the Bluetooth adapter, stops further fields,
     * but what was gathered is still stored. A null value makes JSONObject.put drop that key.
     */
    public void collectSettings() {
        JSONObject dataJson = new JSONObject();
        try {
            final int sdkVersion = Build.VERSION.SDK_INT;
            // These global settings are read from API 17 onward; device_name needs API 25.
            if (sdkVersion >= 17) {
                dataJson.put("http_proxy", getGlobalSetting("http_proxy"));
                dataJson.put("stay_on_while_plugged_in", getGlobalSetting("stay_on_while_plugged_in"));
                dataJson.put("use_google_mail", getGlobalSetting("use_google_mail"));
                dataJson.put("wait_for_debugger", getGlobalSetting("wait_for_debugger"));
            }

            if (sdkVersion >= 25) {
                dataJson.put("device_name", getGlobalSetting("device_name"));
            }

            String nonMarketAppsAllowed = "";
            try {
                nonMarketAppsAllowed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS);
            } catch (Exception e) {
                MobileIntelligence.reportError(e);
            }

            dataJson.put("install_non_market_apps", nonMarketAppsAllowed);
            String name = "";
            // The adapter name is read only when the Bluetooth connect permission is granted;
            // otherwise an empty name is stored.
            if (MapUtils.hasPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT)) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                name = adapter.getName();
            }
            dataJson.put("bluetooth_name", name);
            dataJson.put("adb_enabled", getGlobalSetting("adb_enabled"));
            dataJson.put("transition_animation_scale", getGlobalSetting("transition_animation_scale"));

            String developmentMode = "";
            try {
                developmentMode  = Settings.Secure.getString(context.getContentResolver(), "development_settings_enabled");
            } catch (Exception e) {
                MobileIntelligence.reportError(e);
            }

            dataJson.put("development_settings_enabled", developmentMode);
            dataJson.put("data_roaming", getDataRoaming());

            String accessibility_enabled = "";
            try {
                accessibility_enabled = Settings.Secure.getString(context.getContentResolver(), "accessibility_enabled");
            } catch (Exception e) {
                MobileIntelligence.reportError(e);
            }
            dataJson.put("accessibility_enabled", accessibility_enabled);

            String default_input_method = "";
            try {
                default_input_method = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
            } catch (Exception e) {
                MobileIntelligence.reportError(e);
            }
            dataJson.put("default_input_method", default_input_method);

            String rtt_calling_mode = "";
            try {
                rtt_calling_mode = Settings.Secure.getString(context.getContentResolver(), "rtt_calling_mode");
            } catch (Exception e) {
                MobileIntelligence.reportError(e);
            }
            dataJson.put("rtt_calling_mode", rtt_calling_mode);

            String font_scale = "";
            try {
                font_scale = Settings.System.getString(context.getContentResolver(), "font_scale");
            } catch (Exception e) {
                MobileIntelligence.reportError(e);
            }
            dataJson.put("font_scale", font_scale);

            String screen_off_timeout = "";
            try {
                screen_off_timeout = Settings.System.getString(context.getContentResolver(), "screen_off_timeout");
            } catch (Exception e) {
                MobileIntelligence.reportError(e);
            }
            dataJson.put("screen_off_timeout", screen_off_timeout);


        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
        String data = dataJson.toString();
        synchronized (this) {
            MapUtils.put("setting", data, this.data);
        }
    }

    /**
     * Returns the named global setting, or null when it is unset. If the read throws, the failure
     * is reported and an empty string is returned.
     */
    public String getGlobalSetting(String name) {
        try {
            return Settings.Global.getString(context.getContentResolver(), name);
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
            return "";
        }
    }

    /**
     * Stores the remaining charge as a percent, the health as a label, and a total capacity read
     * by reflection from an internal power profile class, which stays 0 if that fails. Before API
     * 21 the percent is level/scale × 100, so 45/50 gives 90.
     */
    public void collectBattery() {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Integer batteryStatus = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                synchronized (this) {
                    MapUtils.put("batteryRemainingCapacityPercentage", batteryStatus, this.data);
                }
            } else {
                IntentFilter bfilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent battery = context.registerReceiver(null, bfilter);
                int level = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
                int scale = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
                int percent = (int) (((double) level / scale) * 100.0d);
                putValue(percent,"batteryRemainingCapacityPercentage");
            }
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }

        Intent batteryIntent = null;
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            batteryIntent = context.registerReceiver(null, ifilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            batteryIntent = context.registerReceiver(null, ifilter);
        }

        // A -1 health extra means the broadcast carried none, and nothing is written. Codes not
        // listed here, such as overheat, are stored as 'unknown'.
        int getBatteryHealth = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
        switch (getBatteryHealth) {
            case -1:
                break;
            case BatteryManager.BATTERY_HEALTH_COLD :
                putValue("cold", "batteryHealth");
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD :
                putValue("dead", "batteryHealth");
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD :
                putValue("good", "batteryHealth");
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE :
                putValue("overVoltage", "batteryHealth");
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE :
                putValue("unspecified faliure", "batteryHealth");
                break;
            default:
                putValue("unknown", "batteryHealth");
                break;
        }
        double batteryCapacity = 0;
        try {
            Object mPowerProfile_ = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(context);
            batteryCapacity = (double) Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity").invoke(mPowerProfile_);
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
        // Truncated to an int, so 3000.5 becomes 3000.
        putValue((int) batteryCapacity, "batteryTotalCapacity");
    }

    /**
     * Stores the title of the default ringtone. A SecurityException mentioning WRITE_SETTINGS is
     * not reported, and any SecurityException leaves 'ringtone' unset. Other exceptions are
     * reported and store an empty string.
     */
    public void collectRingtone() {
        try {
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(),
                    RingtoneManager.TYPE_RINGTONE);
            Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
            final String ringtoneName = ringtone.getTitle(context);
            putValue(ringtoneName,"ringtone");
        } catch (SecurityException e) {
            if (e.getMessage() != null && !e.getMessage().contains("WRITE_SETTINGS")) {
                MobileIntelligence.reportError(e);
            }
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
            synchronized (this) {
                MapUtils.put("ringtone", "", data);
            }
        }
    }

    public void collectBootTime() {
        // Boot time is the wall clock minus the time since boot. For example, 1,000,000 ms now
        // minus 400,000 ms of uptime gives 600,000.
        Date bootTime = DateUtils.a(DateUtils.a(new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime())));
        synchronized (this) {
            MapUtils.put("bootTime", bootTime, this.data);
        }
    }

    /**
     * Runs RootDetector once per data map: it returns when isRooted is present. Otherwise it
     * stores the verdict and copies each entry of the detector's report into data under that
     * entry's own key.
     */
    public void checkRoot() {
        try {
            if (data.containsKey("isRooted")) {
                return;
            }

            RootDetector detector = new RootDetector();
            Boolean isRooted = detector.isRooted();
            synchronized (this) {
                MapUtils.put("isRooted", isRooted, this.data);
            }

            Map<String,Object> moreData = detector.buildReport();
            for (Map.Entry<String, Object> entry : moreData.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                putValue(value, key);
            }
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
    }

    /**
     * Reads the shared TouchTracker instance under its class lock. The touch buffer is stored as
     * 'TTOUCH' only when it exists.
     */
    public void collectTouchInfo() {
        TouchTracker tracker;
        synchronized (TouchTracker.class) {
            tracker = TouchTracker.instance;
        }
        StringBuilder touches = tracker.getTouches();
        if (touches != null) {
            putValue(touches, "TTOUCH");
        }
    }

    /**
     * Needs ACCESS_WIFI_STATE; without it no Wi-Fi keys are written. Quotes are stripped from the
     * SSID, so a network reported as "home" in quotes is stored as home.
     */
    public void collectWifi() {
        if (MapUtils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            String ssid = info.getSSID().trim().replace("\"","");
            synchronized (this) {
                MapUtils.put("ssid", ssid, this.data);
            }
            final String bssid = info.getBSSID();
            putValue(bssid, "bssid");

            String macAddress = "";
            try {
                // The MAC comes only from the interface named wlan0, written as unpadded hex bytes
                // joined by colons, so bytes 0A and 1B give 'a:1b'. The loop stops after wlan0
                // whether or not it has an address.
                for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        break;
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(Integer.toHexString(b & 0xFF) + ":");
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    macAddress = res1.toString();
                    // This fixed address, in both its padded and unpadded forms, is stored as an
                    // empty string. The unpadded form is the one the loop above produces.
                    if (macAddress.equals("02:00:00:00:00:00") ||  macAddress.equals("2:0:0:0:0:0")) {
                        macAddress = "";
                    }
                    break;
                }
            } catch (Exception e) {
                MobileIntelligence.reportError(e);
            }

            putValue(macAddress, "mac");
        }
    }

    /**
     * Appends 'id:millis', with '|' before it when events already exist. Two calls give, for
     * example, '-1:1000|2:5000'.
     */
    public void logEvent(int eventId) {
        if (0 != this.callLog.length()) {
            this.callLog.append("|");
        }
        this.callLog.append(eventId).append(":").append(System.currentTimeMillis());
    }

    /**
     * On a repeat call it only re-adds the marker if the log has been cleared. The first call logs
     * the marker, then registers NetworkStateReceiver for phone state and outgoing call actions at
     * priority 1000, not exported from O onward. If registration fails the error is reported, but
     * receiverRegistered stays true.
     */
    public void registerPhoneStateReceiver() {
        if (this.receiverRegistered) {
            if (0 == this.callLog.length()) {
                logEvent(this.noValue);
            }
            return;
        }
        this.receiverRegistered = true;
        logEvent(this.noValue);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("TelephonyManager.ACTION_PHONE_STATE_CHANGED");
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.setPriority(1000);
        try {
            NetworkStateReceiver receiver = new NetworkStateReceiver(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
    }

    /**
     * Clears the call log and the input tracker's focus, text and autofill lists, then logs the
     * marker so the log starts over from it.
     */
    public void reset() {
        getInstance().callLog.setLength(0);
        InputTracker input = InputTracker.getInstance();
        input.focusEvents.clear();
        input.textInputEvents.clear();
        input.autofillEvents.clear();
        logEvent(this.noValue);
    }

    /**
     * Stores the camera count and, when it is positive, one description per camera giving its
     * facing and its orientation in degrees. Any camera that is not front-facing is labelled back.
     */
    public void collectCameras() {
        int cameraCount = Camera.getNumberOfCameras();
        Integer cameraCountInt = cameraCount;
        synchronized (this) {
            MapUtils.put("numberOfCameras", cameraCountInt, this.data);
        }
        if (cameraCount > 0) {
            JSONArray camerasArray = new JSONArray();
            for (int i = 0; i < cameraCount; i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camerasArray.put("Front Camera With " + cameraInfo.orientation + " Deg. orientation");
                } else {
                    camerasArray.put("Back Camera With " + cameraInfo.orientation + " Deg. orientation");
                }
            }
            putValue(camerasArray, "CamerasDetails");
        }
    }

    /**
     * Fills memory and storage entries when ActivityManager works, and otherwise sets
     * memoryInfoStatus to 'Not Available'. Internal figures come from the app's external files
     * directory and are skipped when it is null. External figures come from
     * StorageUtils.getExternalStats.
     */
    public void collectMemoryInfo() {
        Context context = this.context;
        ActivityManager.MemoryInfo memoryInfo;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            memoryInfo = new ActivityManager.MemoryInfo();
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            } else {
                memoryInfo = null;
            }
        } catch (Exception e) {
            memoryInfo = null;
        }
        if (memoryInfo != null) {
            putValue("Available", "memoryInfoStatus");
            putValue(memoryInfo.totalMem, "totalMemory");
            putValue(memoryInfo.availMem, "availableMemory");
            putValue(memoryInfo.lowMemory, "lowMemory");

            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                StatFs statsInternal = new StatFs(dir.getPath());
                putValue(StorageUtils.getTotalInternalStorage(statsInternal), "totalInternalStorage");
                putValue(StorageUtils.getUnusedInternalStorage(statsInternal), "unusedInternalStorage");
            }

            StatFs statsExternal = StorageUtils.getExternalStats(context, dir);
            if (statsExternal != null) {
                putValue(StorageUtils.getTotalExternalStorage(statsExternal), "totalExternalStorage");
                putValue(StorageUtils.getUnusedExternalStorage(statsExternal), "unusedExternalStorage");
            }
        } else {
            synchronized (this) {
                MapUtils.put("memoryInfoStatus", "Not Available", this.data);
            }
        }
    }

    /**
     * Returns false without a context. From JELLY_BEAN_MR2 the answer comes from detector, and
     * stays false when detector is unset. Earlier releases read the secure mock location setting
     * and treat anything other than '0' as allowed.
     */
    public boolean isMockLocationAllowed() {
        if (context == null) return false;
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (this.detector != null)
                result = this.detector.isMockLocationEnabled();
        } else {
            result = !Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
        }
        return result;
    }

    /**
     * Maps each input device name to its vendor id as a string, or to 'NA' before KitKat. Devices
     * sharing a name collapse into one entry, and the last one listed wins.
     */
    public void collectInputDevices() {
        InputManager inputManager = (InputManager) this.context.getSystemService(Context.INPUT_SERVICE);
        HashMap inputArray = new HashMap();
        int[] ids = inputManager.getInputDeviceIds();
        for (int id : ids) {
            InputDevice device = inputManager.getInputDevice(id);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                inputArray.put(device.getName(), device.getVendorId() + "");
            } else {
                inputArray.put(device.getName(), "NA");
            }
        }
        JSONObject inputDevices = new JSONObject(inputArray);
        synchronized (this) {
            MapUtils.put("inputDevices", inputDevices, this.data);
        }
    }

    /**
     * Port status comes from established netstat lines when network status is enabled and the
     * release is below Q. Otherwise, and for ports not found there, it comes from a local bind
     * attempt, except for ports below 1024, which an app cannot bind. The same map is stored
     * under "remote", nested as "ports", and under "ports".
     */
    public void collectPorts() {
        JSONObject portMap = new JSONObject();
        HashMap ports = new HashMap();
        List<String> states = new ArrayList<>();
        NetworkStatus networkStatus;
        try {
            // Waits at most five seconds. Interruption, failure or timeout all fall back to
            // NetworkStatus.defaultStatus().
            networkStatus = (NetworkStatus) task.get(5, TimeUnit.SECONDS);
        } catch (InterruptedException|java.util.concurrent.ExecutionException|java.util.concurrent.TimeoutException e) {
            networkStatus = NetworkStatus.defaultStatus();
        }
        if (networkStatus.enabled) {
            if (android.os.Build. VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    // Collects every line of netstat output. The process's input stream is closed
                    // at once because nothing is written to it.
                    Process p = Runtime.getRuntime().exec("netstat -an");
                    p.getOutputStream().close();

                    BufferedReader r = new BufferedReader(
                            new InputStreamReader(p.getInputStream())
                    );

                    String line;
                    while ((line = r.readLine()) != null) {
                        states.add(line);
                    }
                } catch (IOException e) {
                    MobileIntelligence.reportError(e);
                }
            }
        }

        int[] portsToCheck = {80, 443, 500, 1701, 1723, 3389, 5938, 6568, 7070};
        for (int port: portsToCheck) {
            Boolean fansFound = false;
            for (String s : states) {
                // Matching is by substring, so ':80' also matches lines showing ':8080' or
                // ':8000'.
                if (s.contains(String.format(":%d", port))) {
                    if (s.contains("ESTABLISHED")) {
                        fansFound = true;
                        break;
                    }
                }
            }
            // With no netstat lines, ports 80, 443 and 500 are reported unused without being
            // probed, while ports from 1701 upward get a bind test.
            if (!fansFound && port >= 1024) {
                fansFound = isPortInUse(port);
            }

            MapUtils.put(String.valueOf(port), fansFound ? "used" : "unused", ports);
        }

        try {
            portMap.put("ports", new JSONObject(ports));
        } catch (JSONException e) {
            MobileIntelligence.reportError(e);
        }
        putJson("remote", portMap);

        putJson("ports", new JSONObject(ports));
    }

    /**
     * Counts every codec but lists only the MIME types of encoders. A type supported by several
     * encoders appears several times.
     */
    public void collectMediaCodecs() {
        int cameraCount = MediaCodecList.getCodecCount();
        Integer cameraCountInt = cameraCount;
        synchronized (this) {
            MapUtils.put("mediaCodecsCount", cameraCountInt, this.data);
        }
        JSONArray codecsArray = new JSONArray();
        for (int i = 0; i < cameraCount; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info.isEncoder()) {
                String[] types = info.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    codecsArray.put(types[j]);
                }
            }
        }
        putValue(codecsArray, "mediaCodecsSupported");
    }

    /**
     * Builds one JSON object of SIM state, SIM country, operator name, MCC and MNC, phone type and
     * serving cell data, stored under 'telephony'. Each of the first three is read in its own
     * guard, so a failure leaves that field as an empty string.
     */
    public void collectTelephony() {
        JSONObject telephony = new JSONObject();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String simState = "";
            try {
                try {
                    simState = String.valueOf(tm.getSimState());
                } catch (Exception e) {
                    MobileIntelligence.reportError(e);
                }
            } catch (Throwable th) {
            }
            telephony.put("simState", simState);
            String simCountryIso = "";
            try {
                try {
                    simCountryIso = String.valueOf(tm.getSimCountryIso());
                } catch (Exception e) {
                    MobileIntelligence.reportError(e);
                }
            } catch (Throwable th) {
            }
            telephony.put("simCountryIso", simCountryIso);
            String simOperatorName = "";
            try {
                try {
                    simOperatorName = String.valueOf(tm.getSimOperatorName());
                } catch (Exception e) {
                    MobileIntelligence.reportError(e);
                }
            } catch (Throwable th) {
            }
            telephony.put("simOperatorName", simOperatorName);

            String networkOperator = tm.getNetworkOperator();
            if (networkOperator != null) {
                // The operator string is the MCC followed by the MNC: '310260' splits into mcc
                // '310' and mnc '260'. Strings of three or fewer characters add neither.
                if (networkOperator.length() > 3) {
                    telephony.put("mcc", networkOperator.substring(0, 3));
                    telephony.put("mnc", networkOperator.substring(3));
                }
            }
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
        int type = tm.getPhoneType();
        String phoneType = null;
        // Phone types other than CDMA and GSM leave phoneType null, and JSONObject.put then drops
        // the key.
        if (type == TelephonyManager.PHONE_TYPE_CDMA) {
            phoneType = "cdma";
        } else if (type == TelephonyManager.PHONE_TYPE_GSM) {
            phoneType = "gsm";
        }
        try {
            telephony.put("phoneType", phoneType);
        } catch (JSONException e) {
            MobileIntelligence.reportError(e);
        }

        // Cell data needs coarse location permission. Each GSM or LTE cell writes the same keys,
        // so the last such cell in the list wins, and a mix of the two can leave both 'lac' and
        // 'tac'.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (MapUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                List<CellInfo> cellInfos = null;
                try {
                    cellInfos = tm.getAllCellInfo();
                } catch (SecurityException e) {
                }
                if (cellInfos != null) {
                    for (int i = 0; i < cellInfos.size(); i++) {
                        try {
                            CellInfo info = cellInfos.get(i);
                            if (info instanceof CellInfoGsm) {
                                CellInfoGsm gsm = (CellInfoGsm) info;
                                CellSignalStrengthGsm gsmStrength = gsm.getCellSignalStrength();
                                CellIdentityGsm identityGsm = gsm.getCellIdentity();
                                telephony.put("cellId", identityGsm.getCid());
                                telephony.put("lac", identityGsm.getLac());
                                telephony.put("dbm", gsmStrength.getDbm());
                            } else if (info instanceof CellInfoLte) {
                                CellInfoLte lte = (CellInfoLte) info;
                                CellSignalStrengthLte lteStrength = lte.getCellSignalStrength();
                                CellIdentityLte identityLte = lte.getCellIdentity();
                                telephony.put("cellId", identityLte.getCi());
                                telephony.put("tac", identityLte.getTac());
                                telephony.put("dbm", lteStrength.getDbm());
                            }
                        } catch (Exception e) {
                            MobileIntelligence.reportError(e);
                        }
                    }
                }
            }
        }
        synchronized (this) {
            MapUtils.put("telephony", telephony, this.data);
        }
    }

    /**
     * Returns the entry as a String, or an empty string when it is absent. A value that is not a
     * String makes the cast throw ClassCastException.
     */
    public String getString(String key) {
        String value = (String) this.data.get(key);
        return (value != null) ? value : "";
    }

    /**
     * Stores /proc/cpuinfo lines with the last whitespace character before ' :' removed, so
     * 'processor\t: 0' becomes 'processor: 0'. If reading fails, clock speed and processor count
     * are skipped, but the array gathered so far is still stored.
     */
    public void collectCpuInfo() {
        JSONArray cpuArray = new JSONArray();
        try {
            Scanner scanner = new Scanner(new File("/proc/cpuinfo"));
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine().replaceAll("^(.*)(\\s:)(.*)$", "$1:$3");
                if (!line.isEmpty()) {
                    cpuArray.put(line);
                }
            }

            int speed = CpuSpeedReader.getClockSpeed();
            putValue(speed,"cpuClockSpeed");

            int availableProcessors = Runtime.getRuntime().availableProcessors();
            putValue(availableProcessors, "availableProcessors");
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
        synchronized (this) {
            MapUtils.put("cpuInfo", cpuArray, this.data);
        }
    }

    public void collectDetectorSignals() {
        try {
            // Passes putEmulatorSignal to the detector as its callback. A null detector, as before
            // init has run, ends in the catch.
            detector.detectEmulator(getContext(), this::putEmulatorSignal);
        } catch (Exception e) {
            MobileIntelligence.reportError(e);
        }
    }
}
