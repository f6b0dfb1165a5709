/*
 * Lazily builds one shared set of five sensor collectors and starts them together with the same
 * sample limit and mode. On first use, start builds the collectors from the context and reporter
 * held by MobileIntelligence, and does nothing while either is missing. Once built, later calls
 * only start the collectors again.
 */
package mdi.sdk;

import android.content.Context;
import android.hardware.Sensor;

import com.caltenor.ai.mdisdk.MobileIntelligence;
import com.caltenor.ai.mdisdk.sentry.SentryReporter;

public final class SensorHub {

    public static SensorHub instance = null;
    public boolean initialized = false;

    public TwoDecimalFormatter deviceInfoCollector;
    public MotionTracker accelerometer;
    public MotionTracker linearAcceleration;
    public AccelerometerFormatter sensorSampler;
    public OrientationTracker orientationTracker;

    public SentryReporter reporter;

    public static SensorHub getInstance() {
        if (instance == null) {
            instance = new SensorHub();
        }
        return instance;
    }

   public final void start(int samplesLimit, boolean needMore) {

       if(!initialized){

           if (MobileIntelligence.getContext() != null && MobileIntelligence.getReporter() != null) {
               Context context = MobileIntelligence.getContext();
               SentryReporter reporter = MobileIntelligence.getReporter();
               initSensors(context, reporter);
           } else {
               SdkLogger.log("Cannot initialize Sensors");
               return;
           }

       }

       // Reached when initSensors threw: initialized is still false, so this call stops and a
       // later call retries the whole build.
       if (!initialized) {
           SdkLogger.log("Cannot initialize Sensors");
           return;
       }

       // The collectors start in this order, and the first exception stops the rest. For example,
       // if accelerometer throws, the last three are never started.
       try {
           deviceInfoCollector.start(samplesLimit, needMore);
           accelerometer.start(samplesLimit, needMore);
           linearAcceleration.start(samplesLimit, needMore);
           sensorSampler.start(samplesLimit, needMore);
           orientationTracker.start(samplesLimit, needMore);
       } catch (Exception e) {
           if (reporter != null) {
               reporter.reportAsync(e);
           } else {
               SdkLogger.log("reporter is null");
           }
       }
   }

    /**
     * initialized becomes true only after all five constructions succeed. After a partial failure
     * the earlier fields stay assigned, but they are unused until a retry replaces them.
     */
    private void initSensors(Context context, SentryReporter reporter) {
        try {
            this.reporter = reporter;
            deviceInfoCollector = new TwoDecimalFormatter(context, reporter);
            accelerometer = new MotionTracker(context, reporter, Sensor.TYPE_ACCELEROMETER);
            linearAcceleration = new MotionTracker(context, reporter, Sensor.TYPE_LINEAR_ACCELERATION);
            sensorSampler = new AccelerometerFormatter(context, reporter);
            orientationTracker = new OrientationTracker(context,reporter);
            initialized = true;

        } catch (Exception e) {
            reporter.reportAsync(e);
        }
    }


}
