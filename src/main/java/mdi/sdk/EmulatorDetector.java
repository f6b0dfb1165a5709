/*
 * Checks a device for emulator signs on a background thread and reports a verdict plus the
 * evidence it gathered. checkBuildProperties matches Build fields against known emulator strings,
 * then ORs in checkEmulatorArtifacts, which probes the operator name, marker files, kernel text,
 * netcfg output and system properties. Each probe writes into the shared results map.
 * containsKnownFile also adds to foundFiles, so an instance keeps state across calls and its
 * results string reflects every probe run so far.
 */
package mdi.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.caltenor.ai.mdisdk.MobileIntelligence;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class EmulatorDetector {

    public static final String[] qemuDrivers = {"goldfish"};
    // /dev files: the existence of certain one of these devices implies the kernel is for an emulator
    public static final String[] genyFiles = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    public static final String[] andyFiles = {"fstab.andy", "ueventd.andy.rc"};
    public static final String[] noxFiles = {
            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc",
    };
    public static final String[] qemuSockets = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    public static final String[] x86Files = {
            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc",
            "fstab.ttVM_x86",
            "fstab.vbox86",
            "init.vbox86.rc",
            "ueventd.vbox86.rc",
    };
    // Build properties List
    public static final KnownPropertyMap knownProperties = new KnownPropertyMap();

    public final Context context;
    /**
     * Evidence keyed by probe name, with string values. Most probes store an empty string when
     * nothing matches, so their key is still present.
     */
    public final HashMap results = new HashMap<>();
    /**
     * File names, not full paths, of marker files found so far, without duplicates; shared by
     * every containsKnownFile call.
     */
    public final ArrayList<String> foundFiles = new ArrayList<>();

    public EmulatorDetector(Context context) {
        this.context = context;
    }

    /**
     * The callback runs on the new thread, not the caller's, and is skipped if null. If a probe
     * throws, the error is reported and the callback is not called.
     */
    public final void detectAsync(DetectionCallback callback) {
        new Thread(() -> {
            try {
                boolean isDetected = checkBuildProperties();

                if (callback != null) callback.onDetectionResult(isDetected, results.toString());

            } catch (Exception ex) {
                MobileIntelligence.reportError(ex);
            }
        }).start();

    }

    public final boolean checkBuildProperties() {
        boolean found = false;
        if ((Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.equals("vbox86")
                || Build.HARDWARE.toLowerCase().contains("nox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MODEL.toLowerCase().contains("droid4x")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.equals("google_sdk")
                || Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.equals("sdk_x86")
                || Build.PRODUCT.contains("sdk_gphone64_arm64")
                || Build.PRODUCT.equals("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
                || Build.PRODUCT.toLowerCase().contains("nox")
                || Build.BOARD.toLowerCase().contains("nox")
                || Build.BOOTLOADER.toLowerCase().contains("nox"))
            found = true;

        // |= is used instead of a short-circuit so the artifact probes always run and fill
        // results, even when a Build field already matched.
        found |= checkEmulatorArtifacts();

        return found;
    }

    public final boolean hasTelephonySupport() {
        // Does the given device support telephony hardware
        boolean hasTelephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        // Stored as the text "true" or "false".
        results.put("isDeviceSupportTelephony", hasTelephony + "");
        return hasTelephony;
    }

    /**
     * Runs only when READ_PHONE_STATE is granted and telephony exists; otherwise it returns false
     * and leaves its result key unset. The match is case-insensitive equality, so "Android" counts
     * but "Android Mobile" does not.
     */
    public final boolean checkOperatorName() {
        boolean found = false;
        if (MapUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            if (hasTelephonySupport()) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String operatorName = telephonyManager.getNetworkOperatorName();
                if (operatorName.equalsIgnoreCase("android")) {
                    found = true;
                    results.put("emulatorKnownOperatorNameFound", operatorName);
                } else {
                    results.put("emulatorKnownOperatorNameFound", "");
                }
            }
        }
        return found;
    }

    public final boolean checkEmulatorArtifacts() {
        // The non-short-circuit | makes every file group get checked, so foundFiles collects hits
        // from all groups.
        boolean found = checkOperatorName()
                | containsKnownFile(genyFiles)
                | containsKnownFile(andyFiles)
                | containsKnownFile(noxFiles)
                | containsKnownFile(qemuSockets);

        final File[] ueventFiles = {
                new File("/proc/tty/drivers"),
                new File("/proc/cpuinfo")
        };

        boolean qemuDriverFound = false;
        for (File file : ueventFiles) {
            if (file.exists() && file.canRead()) {
                // Only the first 1024 bytes of the file are checked for the driver name.
                byte[] fileContents = new byte[1024];
                try {
                    InputStream inputStream = new FileInputStream(file);
                    // A read failure is ignored and the buffer is still searched.
                    inputStream.read(fileContents);
                    inputStream.close();
                } catch (Exception ignored) {
                }
                String content = new String(fileContents);
                // The scan stops at the first of the two files that contains the driver name, and
                // that file's decoded buffer is stored as evidence.
                if (content.contains(qemuDrivers[0])) {
                    results.put("emulatorKnownQemuDriveFound", content);
                    qemuDriverFound = true;
                    break;
                }
            }
        }
        if (!qemuDriverFound) {
            results.put("emulatorKnownQemuDriveFound", "");
        }
        found |= qemuDriverFound;

        String[] paths = {"/system/bin/netcfg"};

        if (MapUtils.hasPermission(context, Manifest.permission.INTERNET)) {
            // Read the netcfg output and look for the emulator's default address
            StringBuilder netcfgOutput = new StringBuilder();
            try {
                // Stderr is merged into stdout, so error text is scanned as well. Any failure to
                // start the command or read its output leaves the output empty.
                ProcessBuilder processBuilder = new ProcessBuilder(paths);
                File file = new File("/system/bin/");
                processBuilder.directory(file);
                processBuilder.redirectErrorStream(true);

                Process process = processBuilder.start();
                InputStream in = process.getInputStream();
                byte[] re = new byte[1024];
                while (in.read(re) != -1) {
                    netcfgOutput.append(new String(re));
                }
                in.close();
            } catch (Exception ignored) {
            }
            boolean ipFound = false;
            String netcfgText = netcfgOutput.toString();
            if (!TextUtils.isEmpty(netcfgText)) {
                String[] lines = netcfgText.split("\n");
                for (String line : lines) {
                    // A line counts only if it names one of the three interfaces and also contains
                    // the address. The first such line is stored and ends the scan.
                    if ((line.contains("wlan0") || line.contains("tunl0") || line.contains("eth0"))
                            && line.contains("10.0.2.15")) {
                        found = true;
                        ipFound = true;
                        results.put("emulatorKnownIpFound", line);
                        break;
                    }
                }
            }
            if (!ipFound) {
                results.put("emulatorKnownIpFound", "");
            }
        }

        int found_props = 0;
        ArrayList<String> props_list = new ArrayList<>();
        // Each property is read through android.os.SystemProperties.get by reflection. If the
        // lookup throws, value stays null.
        for (String property : (Set<String>) knownProperties.keySet()) {
            String expected = (String) knownProperties.get(property);
            String value = null;
            try {
                Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
                value = (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, property);
            } catch (Exception ignored) {
            }

            // if it's null, then the expected result doesn't matter
            if (expected == null && value != null) {
                found_props++;
                props_list.add(property);
            }

            // if it's not null, then it needs to contain the expected string
            if (expected != null && value.contains(expected)) {
                found_props++;
                props_list.add(property);
            }

        }
        if (found_props >= 5) {
            results.put("emulatorKnownPropertiesFound", props_list.toString());
        } else {
            results.put("emulatorKnownPropertiesFound", props_list.toString());
        }

        // Property matches count only together with an x86 marker file, and the files are checked
        // only when at least five properties matched. For example, with 4 matches
        // containsKnownFile(x86Files) is never called.
        if (found_props >= 5 && containsKnownFile(x86Files))
            found = true;
        return found;

    }

    /**
     * Returns at the first path that exists, so later paths in the same group are neither checked
     * nor recorded. Bare names such as "fstab.andy" are relative paths, resolved against the
     * process working directory. The results entry is rewritten from foundFiles in both outcomes.
     */
    public final boolean containsKnownFile(String[] paths) {
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {

                if (!foundFiles.contains(file.getName()))
                    foundFiles.add(file.getName());
                results.put("emulatorKnownFilesFound", foundFiles.toString());
                return true;
            }
        }
        results.put("emulatorKnownFilesFound", foundFiles.toString());
        return false;
    }


}
