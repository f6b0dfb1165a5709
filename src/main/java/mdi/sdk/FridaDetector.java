/*
 * Checks for signs of Frida through several independent probes and returns true if any of them
 * hits. detectFrida calls runCommandCheck for which frida and which frida-server, then scans
 * /proc/net/unix, then the output of ps and of netstat -ltp. It then tries a TCP connect to local
 * port 27042 and looks for binaries in the first five KnownBinaryPaths.paths directories. Each
 * probe writes a "true" or "false" string into the shared results map under its own key, and
 * binary hits also accumulate in foundBinaries. Exceptions inside the command, file and socket
 * probes are caught and recorded as "false".
 */
package mdi.sdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

public final class FridaDetector {
    /**
     * Names are matched as substrings, and "frida" is contained in "frida-server", so any line
     * holding the longer name already matches on the first name.
     */
    public static final String[] fridaNames = {"frida", "frida-server"};
    public static final String[] whichFrida = {"which", "frida"};
    public static final String[] whichFridaServer = {"which", "frida-server"};
    /**
     * Probe outcomes keyed by check name, all values being strings; entries persist between calls,
     * so later runs overwrite them, and a stored isFridaInstalled of "true" short-circuits
     * runCommandCheck.
     */
    public final HashMap<String, String> results = new HashMap<>();
    /**
     * Appended to on every detectFrida call and never cleared, so repeated calls can list the same
     * path more than once.
     */
    public final ArrayList<String> foundBinaries = new ArrayList<>();

    /** Runs every check, records each outcome in results and returns true if any check found Frida. */
    public boolean detectFrida() {
        boolean fridaIsDetected = false;
        // A hit here stores isFridaInstalled as "true", so the next call returns at once without
        // running which again.
        if (runCommandCheck(whichFrida)) {
            fridaIsDetected = true;
        }
        if (runCommandCheck(whichFridaServer)) {
            fridaIsDetected = true;
        }
        // found is shared by each later probe and reset before each one, so one probe's hit never
        // carries into the next key.
        boolean found = false;
        try {
            // A missing or unreadable file throws here and is caught, leaving found false and the
            // key recorded as "false".
            final Scanner scanner = new Scanner(new File("/proc/net/unix"));
            while (scanner.hasNextLine()) {
                final String line = scanner.nextLine();
                for (String name : fridaNames) {
                    if (line.contains(name)) {
                        this.results.put("isFridaProcessFileFound", "true");
                        found = true;
                        break;
                    }
                }
                // Stops reading at the first matching line, since one hit settles this key.
                if (found) {
                    break;
                }
            }
        } catch (Exception e) {
        }
        if (!found) {
            this.results.put("isFridaProcessFileFound", "false");
        } else {
            fridaIsDetected = true;
        }
        found = false;
        try {
            final Process process = Runtime.getRuntime().exec("ps");
            final BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                for (String name : fridaNames) {
                    if (line.contains(name)) {
                        this.results.put("isFridaProcessRunning", "true");
                        found = true;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        } catch (Exception e) {
        }
        if (!found) {
            this.results.put("isFridaProcessRunning", "false");
        } else {
            fridaIsDetected = true;
        }
        found = false;
        // Only this netstat probe runs while holding this instance's monitor; the other probes do
        // not.
        synchronized (this) {
            try {
                final Process process = Runtime.getRuntime().exec("netstat -ltp");
                final BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    for (String name : fridaNames) {
                        // A line counts if it names Frida or contains the digits 27042 anywhere,
                        // so a PID or an address field holding those digits also matches.
                        if (line.contains(name) || line.contains(String.valueOf(27042))) {
                            this.results.put("isFridaPortInNetstatList", "true");
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            } catch (Exception e) {
            }
            if (!found) {
                this.results.put("isFridaPortInNetstatList", "false");
            } else {
                fridaIsDetected = true;
            }
        }
        found = false;
        // Probe the local Frida port directly.
        try {
            final Socket socket = new Socket();
            // Waits at most 30 ms; a refused, unreachable or timed-out connection throws and
            // records "false", while a completed connect records "true".
            socket.connect((new InetSocketAddress("127.0.0.1", 27042)), 30);
            socket.close();
            found = true;
            this.results.put("isFridaPortActive", "true");
        } catch (Exception e) {
            this.results.put("isFridaPortActive", "false");
        }
        if (found) {
            fridaIsDetected = true;
        }
        ArrayList<String> knownBinaryPaths = new ArrayList<>();
        String[] binaryPaths = KnownBinaryPaths.paths;
        // Reads only indexes 0 to 4, so KnownBinaryPaths.paths must hold at least five entries or
        // this throws ArrayIndexOutOfBoundsException; entries after the fifth are never checked.
        for (int i = 0; i < 5; i++) {
            String binaryPath = binaryPaths[i];
            for (String fridaName : fridaNames) {
                File fridaFile = new File(binaryPath, fridaName);
                if (fridaFile.exists()) {
                    knownBinaryPaths.add(binaryPath + "/" + fridaName);
                }
            }
        }
        if (knownBinaryPaths.size() > 0) {
            foundBinaries.addAll(knownBinaryPaths);
            // Stores the list's toString form, for example "[/a/frida]", and because foundBinaries
            // is never cleared this includes hits from earlier calls.
            this.results.put("fridaBinaryInKnownPaths", foundBinaries.toString());
            fridaIsDetected = true;
        } else {
            this.results.put("fridaBinaryInKnownPaths", "[]");
        }
        return fridaIsDetected;
    }

    public boolean runCommandCheck(String[] command) {
        // Returns the stored hit without running the command, which makes the second which call in
        // detectFrida skip its work after a first success.
        if (results.containsKey("isFridaInstalled") && results.get("isFridaInstalled").equals("true")) {
            return true;
        }
        boolean found = false;
        try {
            final Process process = Runtime.getRuntime().exec(command);
            final BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                for (String name : fridaNames) {
                    if (line.contains(name)) {
                        found = true;
                        results.put("isFridaInstalled", "true");
                        // Keeps the entire matching output line, not just the matched name.
                        results.put("fridaInstallationPath", line);
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        } catch (Exception e) {
        }
        // On a miss both keys are overwritten, so a later failing check replaces an earlier
        // "false", but it can never replace a stored "true" because that case returned early.
        if (!found) {
            results.put("isFridaInstalled", "false");
            results.put("fridaInstallationPath", "");
        }
        return found;
    }

}
