package com.gallevo.sdk;

import com.gallevo.sdk.core.ae;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class GallevoConfiguration {
    private String sdkKey;
    private String driverId;
    private GallevoDriveDetectionMode driveDetectionMode;
    private GallevoDriverAttributes driverAttributes = new GallevoDriverAttributes();
    private boolean implementsMultipleAccidentCallbacks = false;
    private boolean enabledBluetoothDriveStart = false;

    /**
     * Gallevo Region defaults to GallevoRegion.US
     */
    public GallevoConfiguration (
            String sdkKey,
            String driverId) {
        // Detection mode defaults to AUTO_ON. The region stays GallevoRegion.US from the field
        // initializer.
        this(sdkKey, driverId, GallevoDriveDetectionMode.AUTO_ON);
    }

    /**
     * @param sdkKey Gallevo sdk key.
     * @param driverId Customer specified ID for driver.
     */
    public GallevoConfiguration(
            String sdkKey,
            String driverId,
            GallevoDriveDetectionMode driveDetectionMode) {

        Objects.requireNonNull(sdkKey, "sdkKey  must not be null");
        Objects.requireNonNull(driverId, "driverId  must not be null");
        Objects.requireNonNull(driveDetectionMode, "driveDetectionMode  must not be null");

        this.sdkKey = sdkKey;
        this.driverId = driverId;
        this.driveDetectionMode = driveDetectionMode;
    }

    /**
     *
     * @param sdkKey Gallevo sdk key.
     * @param driverId Customer specified ID for driver.
     */
    public GallevoConfiguration(
            String sdkKey,
            String driverId,
            GallevoDriveDetectionMode driveDetectionMode,
            GallevoRegion region) {

        Objects.requireNonNull(sdkKey, "sdkKey  must not be null");
        Objects.requireNonNull(driverId, "driverId  must not be null");
        Objects.requireNonNull(driveDetectionMode, "driveDetectionMode must not be null");
        Objects.requireNonNull(region, "region must not be null");

        this.sdkKey = sdkKey;
        this.driverId = driverId;
        this.driveDetectionMode = driveDetectionMode;
        // An explicit region overrides the US default from the field initializer.
        this.region = region;
    }

    /**
     * Constructs a gallevo configuration object from configuration json object.
     * @param json Json object with gallevo configuration.
     * @throws JSONException If json is malformed
     */
    public GallevoConfiguration(JSONObject json) throws JSONException {
        // getString throws JSONException when a key is missing, so sdkKey, driverId,
        // driveDetectionMode and driverAttributes are all required.
        this.sdkKey = json.getString("sdkKey");
        this.driverId = json.getString("driverId");
        this.driveDetectionMode =
                GallevoDriveDetectionMode.valueOf(json.getString("driveDetectionMode"));
        this.driverAttributes = new GallevoDriverAttributes(json.getJSONObject("driverAttributes"));

        // The optional keys keep their field defaults when absent: US for region and false for
        // both flags.
        if (json.has("region")) {
            this.region = GallevoRegion.findByValue(json.getInt("region"));
        }
        if (json.has("implementsMultipleAccidentCallbacks")) {
            this.implementsMultipleAccidentCallbacks =
                    json.getBoolean("implementsMultipleAccidentCallbacks");
        }
        if (json.has("enabledBluetoothDriveStart")) {
            this.enabledBluetoothDriveStart =
                    json.getBoolean("enabledBluetoothDriveStart");
        }
    }

    /**
     * Gets the gallevo sdk key.
     * @return Sdk key.
     */
    public String getSdkKey() {
        return sdkKey;
    }

    /**
     * Gets the driver id.
     * @return Driver id.
     */
    public String getDriverId() {
        return driverId;
    }

    /**
     * Gets GallevoDriverAttributes object.
     * @return GallevoDriverAttributes object.
     */
    public GallevoDriverAttributes getDriverAttributes() {
        return driverAttributes;
    }

    /**
     * Sets GallevoDriverAttributes object that the GallevoSDK will use.
     * @param driverAttributes driver attributes object to save.
     */
    public void setDriverAttributes(GallevoDriverAttributes driverAttributes) {
        // A null argument is replaced by a fresh default, so this field is never left null by the
        // shown code.
        this.driverAttributes = driverAttributes == null ? new GallevoDriverAttributes() : driverAttributes;
    }

    /**
     * Gets the enum GallevoDriveDetectionMode to detect drives.
     * @return the enum to detect drives.
     */
    public GallevoDriveDetectionMode getGallevoDriveDetectionMode() {
      return this.driveDetectionMode;
    }

    /**
     * Set GallevoDriveDetectionMode to detect drives.
     * @param gallevoDriveDetectionMode The enum GallevoDriveDetectionMode.
     */
    public void setDriveDetectionMode(GallevoDriveDetectionMode gallevoDriveDetectionMode) {
        this.driveDetectionMode = gallevoDriveDetectionMode;
    }


    /**
     * Serializes Gallevo configuration into a json object.
     * @return JSONObject representing the given configuration.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdkKey", sdkKey);
            jsonObject.put("driverId", driverId);
            // The mode is written by name to match the valueOf lookup in the JSON constructor.
            jsonObject.put("driveDetectionMode", driveDetectionMode.name());
            jsonObject.put("driverAttributes", driverAttributes.toJson());
            // The region is written as its int value, which the JSON constructor reads back
            // through findByValue.
            jsonObject.put("region", region.getValue());

            jsonObject.put("implementsMultipleAccidentCallbacks", implementsMultipleAccidentCallbacks);
            jsonObject.put("enabledBluetoothDriveStart", enabledBluetoothDriveStart);

        } catch (JSONException e) {
            ae.a("GallevoConfiguration", "toJson", "GallevoConfiguration.toJson() error: %s", e.getMessage());
            // Callers get null instead of a partial object when serialization fails.
            return null;
        }

        return jsonObject;
    }

    public boolean getImplementsMultipleAccidentCallbacks() {
        return implementsMultipleAccidentCallbacks;
    }

    public void setImplementsMultipleAccidentCallbacks(boolean implementsMultipleAccidentCallbacks) {
        this.implementsMultipleAccidentCallbacks = implementsMultipleAccidentCallbacks;
    }

    public boolean getEnabledBluetoothDriveStart() {
        return enabledBluetoothDriveStart;
    }

    public void setEnabledBluetoothDriveStart(boolean enabledBluetoothDriveStart) {
        this.enabledBluetoothDriveStart = enabledBluetoothDriveStart;
    }

    public GallevoRegion getRegion() {
        return region;
    }

    public void setRegion(GallevoRegion region) {
        this.region = region;
    }

    /**
     * This initializer runs before every constructor body despite its position, which is why the
     * constructors without a region get US.
     */
    private GallevoRegion region = GallevoRegion.US;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check uses getClass, so a subclass instance never equals a GallevoConfiguration.
        if (o == null || getClass() != o.getClass()) return false;

        GallevoConfiguration that = (GallevoConfiguration) o;

        if (implementsMultipleAccidentCallbacks != that.implementsMultipleAccidentCallbacks) return false;
        if (enabledBluetoothDriveStart != that.enabledBluetoothDriveStart) return false;
        if (sdkKey != null ? !sdkKey.equals(that.sdkKey) : that.sdkKey != null) return false;
        if (driverId != null ? !driverId.equals(that.driverId) : that.driverId != null)
            return false;
        if (region != that.region)
          return false;
        if (driverAttributes != null ? !driverAttributes.equals(that.driverAttributes) : that.driverAttributes != null)
          return false;
        return driveDetectionMode == that.driveDetectionMode;
    }

    @Override
    public int hashCode() {
        // It hashes the same seven fields that equals compares, keeping the two consistent.
        int result = sdkKey != null ? sdkKey.hashCode() : 0;
        result = 31 * result + (driverId != null ? driverId.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (driverAttributes != null ? driverAttributes.hashCode() : 0);
        result = 31 * result + (driveDetectionMode != null ? driveDetectionMode.hashCode() : 0);
        result = 31 * result + (implementsMultipleAccidentCallbacks ? 1 : 0);
        result = 31 * result + (enabledBluetoothDriveStart ? 1 : 0);
        return result;
    }
}
