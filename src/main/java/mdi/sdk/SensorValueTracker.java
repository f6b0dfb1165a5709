/*
 * Samples one or more sensors into text rows of "ms,values", keeping at most one row per 200 ms,
 * with the values formatted by the subclass. start registers this listener for every sensor and
 * resets the count and sample list. onSensorChanged appends rows and unregisters after sampleLimit
 * rows, or in continuous mode when the count reaches sampleLimit + 30. flushSamples returns the
 * rows prefixed with the base time and empties the list. For an OrientationTracker, accelerometer
 * and magnetic readings are paired into orientation rows.
 */
package mdi.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.caltenor.ai.mdisdk.sentry.SentryReporter;

import java.util.ArrayList;
import java.util.Locale;

public abstract class SensorValueTracker implements SensorEventListener {
    public final Sensor[] sensors;
    public final SensorManager sensorManager;
    public boolean continuous;
    public int sampleCount = 0;
    public int sampleLimit;
    public ArrayList<String> samples;
    public final SentryReporter reporter;

    /**
     * Holds the first event's timestamp converted to ms; 0 means no event yet. start does not
     * reset it.
     */
    public long baseTimeNanos = 0;
    /**
     * Sensor time in ns of the last stored row. The 200 ms gap is measured from this value.
     */
    public long lastTimestamp = 0;
    public int intervalMs = 200;
    public boolean running = false;

    public float[] gravity;
    public float[] geomagnetic;

    public SensorValueTracker(Context context, SentryReporter reporter, int type) {
        this(context, reporter, new int[] { type });
    }

    public SensorValueTracker(Context context, SentryReporter reporter, int[] types) {
        this.reporter = reporter;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensors = new Sensor[types.length];
        for (int i = 0; i < types.length; i++) {
            sensors[i] = sensorManager.getDefaultSensor(types[i]);
            if (sensors[i] == null) {
                SdkLogger.log("SensorValueTracker: sensor with type " + types[i] + " does not exist");
                return;
            }
        }
    }

    /**
     * A call made while sampling is running is ignored, so the first call's limit and mode stay in
     * effect.
     */
    public final void start(int sampleLimit, boolean continuous) {
        if (running) return;
        intervalMs = 200;

        running = true;

        sampleCount = 0;
        this.sampleLimit = sampleLimit;
        this.continuous = continuous;
        if (samples != null) {
            samples.clear();
        } else {
            samples = new ArrayList<>();
        }
        for (Sensor sensor : sensors) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final String flushSamples() {
        if (samples == null || samples.size() == 0)
            return "";

        // The output has the form base|row|row. Each row's ms value is the gap since the previous
        // stored row, e.g. "1500|210,…|205,…".
        String formattedData = String.valueOf(baseTimeNanos) + '|' + MapUtils.join("|", samples);
        samples.clear();
        return formattedData;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        try {
            // In continuous mode sampling goes on past the limit and stops when the count is
            // exactly sampleLimit + 30. For example, with a limit of 50 it stops at the first
            // event after 80 rows.
            if (sampleCount >= sampleLimit) {
                if (continuous) {
                    if (intervalMs != 5000) {
                        intervalMs = 5000;
                    }

                    if (sampleCount == sampleLimit + 30) {
                        try {
                            running = false;
                            sensorManager.unregisterListener(this);
                        } catch (Exception e) {
                            reporter.reportAsync(e);
                        }
                        return;
                    }
                } else {
                    try {
                        running = false;
                        sensorManager.unregisterListener(this);
                    } catch (Exception e) {
                        reporter.reportAsync(e);
                    }
                    return;
                }
            }
            // The very first event sets both references. Its own delta is 0, below 200, so it adds
            // no row.
            if (baseTimeNanos == 0) {
                baseTimeNanos = sensorEvent.timestamp / 1000 / 1000;
                lastTimestamp = sensorEvent.timestamp;
            }
            // Delta in ms since the last stored row. For example, events 250,000,000 ns apart give
            // 250 and store a row, while a 150 ms gap is skipped.
            long timestamp = (sensorEvent.timestamp - lastTimestamp) / 1000 / 1000;
            if (timestamp >= 200) {
                // Needs one accelerometer reading and one magnetic reading, each arriving at least
                // 200 ms after the last row. Both are cleared after a row, so each row uses a
                // fresh pair.
                if (this instanceof OrientationTracker) {
                    if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
                        gravity = sensorEvent.values;
                    if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
                        geomagnetic = sensorEvent.values;
                    if (gravity != null && geomagnetic != null) {
                        float[] rotationMatrix = new float[9];
                        float[] orientation = new float[3];
                        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
                        SensorManager.getOrientation(rotationMatrix, orientation);
                        samples.add(String.format(Locale.US, "%d,%s", timestamp, formatValues(orientation)));
                        gravity = null;
                        geomagnetic = null;
                        lastTimestamp = sensorEvent.timestamp;
                        sampleCount++;
                    }
                } else {
                    samples.add(String.format(Locale.US, "%d,%s", timestamp, formatValues(sensorEvent.values)));
                    lastTimestamp = sensorEvent.timestamp;
                    sampleCount++;
                }
            }
        } catch (Exception e) {
            // Any failure stops sampling: the listener is unregistered before the original error
            // is reported.
            try {
                running = false;
                sensorManager.unregisterListener(this);
            } catch (Exception E) {
                reporter.reportAsync(E);
            }
            reporter.reportAsync(e);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // NOP
    }

    public abstract String formatValues(float[] values);
}
