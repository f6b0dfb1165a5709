/*
 * Reacts to Bluetooth ACL connect and disconnect broadcasts by matching the device address against
 * the stored vehicles, updating connection bookkeeping and, for a registered vehicle, possibly
 * starting a trip. Both entry points lead into handleIntent: handleReceive defers it to
 * BackgroundExecutor, while receiveIntent runs it directly with flags chosen by the caller.
 * handleIntent first filters by permission and action. When ConnectionPolicy allows, it passes
 * connects to VehicleConnectionHandler and records disconnects in BluetoothDeviceStore and the
 * database's connected-device map. Only a device that matches a vehicle reaches the trip steps,
 * and only a connect can start a trip.
 */
package com.gallevo.sdk.receiver

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import com.gallevo.sdk.GallevoVehicleInfo
import com.gallevo.sdk.core.BackgroundExecutor
import com.gallevo.sdk.core.BluetoothDeviceStore
import com.gallevo.sdk.core.Clock2
import com.gallevo.sdk.core.ConnectionPolicy
import com.gallevo.sdk.core.DriveState
import com.gallevo.sdk.core.LogMessageBuilder
import com.gallevo.sdk.core.Logger2
import com.gallevo.sdk.core.PermissionChecker
import com.gallevo.sdk.core.ServiceAvailability
import com.gallevo.sdk.core.TripServiceManager
import com.gallevo.sdk.core.TripStartInfo
import com.gallevo.sdk.core.TripTrigger
import com.gallevo.sdk.core.VehicleConnectionHandler
import com.gallevo.sdk.data.GallevoBluetoothDevice
import com.gallevo.sdk.database.AppDatabase
import org.json.JSONException

/**
 * Relates Bluetooth ACL connections and disconnections to the registered vehicles.
 */
open class BluetoothConnectionStatusReceiver : BaseBroadcastReceiver() {

    /**
     * Runs handleIntent on the calling thread and passes skipTripService through. The availability
     * check applies only when checkServiceAvailability is true, so passing false handles the
     * intent even while the service is unavailable.
     */
    final override fun receiveIntent(
        context: Context,
        intent: Intent?,
        skipTripService: Boolean,
        checkServiceAvailability: Boolean,
    ) {
        // when checkServiceAvailability is set, nothing is handled while the service is unavailable
        if (!checkServiceAvailability || !ServiceAvailability.isUnavailable(context)) {
            handleIntent(context, intent, skipTripService)
        }
    }

    /**
     * The broadcast entry point checks availability on the receiving thread, then queues the work
     * on BackgroundExecutor with skipTripService false, so a connect received here may start a
     * trip.
     */
    final override fun handleReceive(context: Context, intent: Intent?) {
        if (ServiceAvailability.isUnavailable(context)) {
            return
        }
        BackgroundExecutor.execute(context) { handleIntent(context, intent, false) }
    }

    private fun handleIntent(context: Context, intent: Intent?, skipTripService: Boolean) {
        if (intent == null || !PermissionChecker.hasRequiredPermissions(context)) {
            return
        }
        // This value is captured before any database work and serves as the connect time for
        // handleConnected, and as the disconnect time in the stored record and the failure log.
        val connectionTimestamp = Clock2.now()
        val action = intent.action
        if (BluetoothDevice.ACTION_ACL_CONNECTED != action &&
            BluetoothDevice.ACTION_ACL_DISCONNECTED != action
        ) {
            return
        }
        val connected: Boolean = BluetoothDevice.ACTION_ACL_CONNECTED == intent.action
        val device: BluetoothDevice =
            intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
        val address: String? = device.address

        val appDatabase = AppDatabase.getInstance(context)

        //Get Connected Vehicle.
        val connectionStore = appDatabase.getConnectionStore()
        val vehicleInfoList = appDatabase.getVehicleInfoList()
        // Matching uses the exact address string, and the first vehicle whose bluetoothAddress
        // equals the device address wins, so among duplicates the earlier list entry is used. No
        // match, or no vehicles at all, gives null.
        val connectedVehicle: GallevoVehicleInfo? =
            if (vehicleInfoList.isEmpty()) {
                null
            } else {
                listOf(device).firstNotNullOfOrNull { device ->
                    vehicleInfoList.firstOrNull { it.bluetoothAddress == device.address }
                }
            }

        // The policy gates only the bookkeeping below; the vehicle logging and trip steps after it
        // run whether or not it allows handling.
        if (ConnectionPolicy.shouldHandle(connectionStore)) {
            if (connected) {
                VehicleConnectionHandler.handleConnected(
                    context, device, connectionTimestamp, connectedVehicle?.vehicleId
                )
            } else {
                val database = AppDatabase.getInstance(context)
                val bluetoothDeviceStore = BluetoothDeviceStore.getInstance()
                try {
                    // record the finished connection of the device and drop it from the connected ones
                    val connectedDevices = database.getConnectedBluetoothDevices()
                    // The address is mapped to its stored key, and the connect time saved under
                    // that key pairs with connectionTimestamp to form the finished connection. A
                    // missing Bluetooth class gives -1 for both class fields.
                    val deviceKey = database.getBluetoothDeviceKeys().getString(device.address)
                    val connectedTimestamp = connectedDevices.getLong(deviceKey)
                    val bluetoothClass = device.bluetoothClass
                    val majorDeviceClass = bluetoothClass?.majorDeviceClass ?: -1
                    val deviceClass = bluetoothClass?.deviceClass ?: -1
                    val disconnectedDevice = GallevoBluetoothDevice(
                        connectedTimestamp, connectionTimestamp, deviceKey, majorDeviceClass, deviceClass
                    )
                    disconnectedDevice.timestamp = connectionTimestamp
                    bluetoothDeviceStore.save(disconnectedDevice)
                    connectedDevices.remove(deviceKey)
                    database.saveConnectedBluetoothDevices(connectedDevices)
                } catch (e: JSONException) {
                    Logger2.log(
                        "BluetoothManager", "updateDisconnectedBluetoothDeviceInfo", e,
                        LogMessageBuilder.begin("Bluetooth disconnection update failed for ").append(device.name)
                            .append(" at: ").append(connectionTimestamp).toString()
                    )
                }
            }
        }

        // Devices that match no registered vehicle stop here, after the bookkeeping above.
        connectedVehicle ?: return
        Logger2.log(
            "BluetoothConnectionStatusReceiver", "handleIntent",
            "%s %s: %s (%s)",
            if (connected) "Connected to" else "Disconnected from",
            connectedVehicle.vehicleId, address, device.name
        )

        val tripServiceManager: TripServiceManager = TripServiceManager.getInstance(context) ?: return
        if (connected) {
            if (skipTripService) {
                // only record the connected vehicle, without starting a trip
                val tripManager = tripServiceManager.getTripManager()
                tripManager.getVehicleTracker().setConnectedVehicleId(connectedVehicle.vehicleId)
            } else if (tripServiceManager.isActive()) {
                Logger2.log(
                    "BluetoothConnectionStatusReceiver", "handleIntent",
                    "Updated connected vehicle id to %s: %s",
                    device.name, device.address)
                appDatabase.setConnectedVehicleId(connectedVehicle.vehicleId)
                // Start the trip service, then the trip manager in drive state.
                Logger2.log(
                    "BluetoothConnectionStatusReceiver", "handleIntent",
                    "Detected trip due to bluetooth connection with associated vehicle: %s",
                    device.name)
                val startingManager = TripServiceManager.getInstance(context)
                if (startingManager != null) {
                    // If startTripService returns false, the trip manager is left unstarted.
                    if (!startingManager.startTripService(context, 1)) {
                        Logger2.log(
                            "BluetoothConnectionStatusReceiver", "startTripManager",
                            "Failed to start the trip service. Not starting the trip manager.")
                    } else {
                        val tripStartInfo = TripStartInfo(TripTrigger.Bluetooth)
                        val driveState = DriveState.IN_DRIVE
                        startingManager.startTripManager(driveState, null, tripStartInfo)
                        // When the first call leaves no trip manager in place, startTripManager is
                        // called once more with the same drive state and start info.
                        if (startingManager.getTripManager() == null) {
                            startingManager.startTripManager(driveState, null, tripStartInfo)
                        }
                    }
                }
            }
        }
    }
}
