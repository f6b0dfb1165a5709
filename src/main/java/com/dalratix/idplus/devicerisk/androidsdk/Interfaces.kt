/*
 * Defines the callback contracts through which collected device data is handed back to the caller:
 * location, sensor, device, locale, accessibility, network, advertising-ID and
 * document-verification results. Every data callback extends the empty marker CallbackGeneric, so
 * one reference type can hold any of them. Upload outcomes use InformationUploadCallback, which
 * stands apart from that marker.
 */
package com.dalratix.idplus.devicerisk.androidsdk

import android.location.Location
import android.os.Bundle
import androidx.ads.identifier.AdvertisingIdInfo
import com.dalratix.idplus.devicerisk.androidsdk.model.AccelerometerModel
import com.dalratix.idplus.devicerisk.androidsdk.model.AccessibilityDataModel
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceInfoModel
import com.dalratix.idplus.devicerisk.androidsdk.model.DocumentVerificationModel
import com.dalratix.idplus.devicerisk.androidsdk.model.GravityModel
import com.dalratix.idplus.devicerisk.androidsdk.model.GyroscopeModel
import com.dalratix.idplus.devicerisk.androidsdk.model.InformationResponse
import com.dalratix.idplus.devicerisk.androidsdk.model.LocaleInfoModel
import com.dalratix.idplus.devicerisk.androidsdk.model.MagnetometerModel
import com.dalratix.idplus.devicerisk.androidsdk.model.NetworkModel
import com.dalratix.idplus.devicerisk.androidsdk.model.PedometerModel
import com.dalratix.idplus.devicerisk.androidsdk.model.RotationModel
import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixSdkError

/**
 * Has no members of its own and only serves as a namespace for the nested interfaces.
 */
class Interfaces {
    /************************************************************
    Callbacks
     **********************************************************/
    interface CallbackGeneric

    /**
     * The four methods match the signatures of Android's LocationListener, so an implementation
     * can forward platform location events unchanged.
     */
    interface LocationCallbackGeneric : CallbackGeneric {
        fun onLocationChanged(location: Location?)
        fun onStatusChanged(provider: String?, status: Int, extras: Bundle?)
        fun onProviderEnabled(provider: String?)
        fun onProviderDisabled(provider: String?)
    }

    /**
     * There is one method per sensor kind, and each may receive null. Proximity arrives as a
     * String rather than a model.
     */
    interface SensorChangedCallbackGeneric : CallbackGeneric {
        fun onAccelerometerChanged(accelerometerModel: AccelerometerModel?)
        fun onRotationChanged(rotationModel: RotationModel?)
        fun onGyroscopeChanged(gyroscopeModel: GyroscopeModel?)
        fun onMagnetometerChanged(magnetometerModel: MagnetometerModel?)
        fun onPedometerChanged(pedometerModel: PedometerModel?)
        fun onGravityChanged(gravityModel: GravityModel?)
        fun onProximityChanged(proximity: String?)
    }

    interface DeviceInfoCallbackGeneric : CallbackGeneric {
        /**
         * Unlike the sensor and location callbacks, this parameter is non-null.
         */
        fun onDeviceInfo(info: DeviceInfoModel)
    }

    interface LocaleInfoCallbackGeneric : CallbackGeneric {
        fun onLocaleInfo(info: LocaleInfoModel)
    }

    interface AccessibilityInfoCallbackGeneric : CallbackGeneric {
        fun onAccessibilityInfo(info: AccessibilityDataModel)
    }

    interface DocumentVerificationCallbackGeneric : CallbackGeneric {
        fun onDocumentVerification(documentVerificationModel: DocumentVerificationModel?)
    }

    interface NetworkCallbackGeneric : CallbackGeneric {
        fun onNetwork(network: NetworkModel)
    }

    interface AdvertisingCallbackGeneric : CallbackGeneric {
        /**
         * A null info must be handled by implementers.
         */
        fun onAdvertising(advertisingInfo: AdvertisingIdInfo?)
    }

    /**
     * This interface does not extend CallbackGeneric, so it cannot be stored where a
     * CallbackGeneric is expected.
     */
    interface InformationUploadCallback {
        fun informationUploadFinished(informationResponse: InformationResponse?)
        fun informationUploadError(error: DalratixSdkError?)
        /**
         * Public-key failures are reported here rather than through informationUploadError, so
         * implementers must handle both error paths.
         */
        fun onDalratixPublicKeyError(error: DalratixSdkError?)
    }
}
