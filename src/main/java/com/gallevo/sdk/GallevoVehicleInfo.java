package com.gallevo.sdk;

import java.util.Objects;

/**
 * Class representing vehicle information.
 */
public class GallevoVehicleInfo {
    private String vehicleId;
    /**
     * There are no setters, so both values are fixed after construction.
     */
    private String bluetoothAddress;

    /**
     * {@link GallevoVehicleInfo} constructor
     * @param vehicleId Unique identifier of a vehicle
     * @param bluetoothAddress Bluetooth address of the vehicle being used
     *
     */
    public GallevoVehicleInfo(String vehicleId, String bluetoothAddress) {
      // Both values are checked for null here, so the null branches in equals and hashCode do not
      // trigger for objects built by this constructor.
      Objects.requireNonNull(vehicleId, "vehicleId must not be null");
      Objects.requireNonNull(bluetoothAddress, "bluetoothAddress must not be null");

      this.vehicleId = vehicleId;
      this.bluetoothAddress = bluetoothAddress;
    }

    /**
     * Returns unique identifier of a vehicle
     * @return unique identifier of a vehicle
     */
    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * Returns bluetooth address of the vehicle being used
     * @return bluetooth address of the vehicle being used
     */
    public String getBluetoothAddress() {
       return bluetoothAddress;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      // The check uses instanceof, so a subclass instance can compare equal to a base instance.
      if (!(o instanceof GallevoVehicleInfo)) return false;

      GallevoVehicleInfo that = (GallevoVehicleInfo) o;

      if (vehicleId != null ? !vehicleId.equals(that.vehicleId) : that.vehicleId != null)
        return false;
      return bluetoothAddress != null ? bluetoothAddress.equals(that.bluetoothAddress) : that.bluetoothAddress == null;
    }

    @Override
    public int hashCode() {
        // It hashes the same two fields that equals compares.
        int result = vehicleId != null ? vehicleId.hashCode() : 0;
        result = 31 * result + (bluetoothAddress != null ? bluetoothAddress.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output includes the bluetooth address verbatim.
        return "GallevoVehicleInfo{" +
                "vehicleId='" + vehicleId + '\'' +
                ", bluetoothAddress='" + bluetoothAddress + '\'' +
                '}';
    }
}
