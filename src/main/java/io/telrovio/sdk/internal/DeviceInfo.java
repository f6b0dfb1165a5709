/*
 * Static accessors for the device manufacturer and hardware names from android.os.Build.
 */
package io.telrovio.sdk.internal;

import android.os.Build;

public final class DeviceInfo {
	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getHardware() {
		return Build.HARDWARE;
	}
}
