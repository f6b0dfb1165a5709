/*
 * Sensor value tracker, passing 4 to its base, that formats a reading as one comma-separated line.
 */
package mdi.sdk;

import android.content.Context;

import com.caltenor.ai.mdisdk.sentry.SentryReporter;

import java.util.Locale;

public final class AccelerometerFormatter extends SensorValueTracker {
    public AccelerometerFormatter(Context context, SentryReporter sentryReporter) {
        super(context, sentryReporter, 4);
    }

    @Override
    public final String formatValues(float[] values) {
        // The line leads with the literal false, then values[2], values[0] and values[1], each to
        // four decimals. Locale.US keeps the decimal point a dot, so {1,2,3} gives
        // false,3.0000,1.0000,2.0000.
        return "false" + "," + String.format(Locale.US, "%.4f", Float.valueOf(values[2])) + "," + String.format(Locale.US, "%.4f", Float.valueOf(values[0])) + "," + String.format(Locale.US, "%.4f", Float.valueOf(values[1]));
    }
}
