/*
 * Holds EXIF name/value pairs handed in by the caller for document verification and passes them on
 * when the provider is asked to capture. passDocumentVerificationData stores or merges the pairs
 * and marks data as provided. captureData then hands the model's document verification data to the
 * callback synchronously, clears the callback and cancels any timer. getPretty writes each stored
 * pair into the result map.
 */
package com.dalratix.idplus.devicerisk.androidsdk.provider.exif

import androidx.fragment.app.FragmentActivity
import com.dalratix.idplus.devicerisk.androidsdk.Interfaces
import com.dalratix.idplus.devicerisk.androidsdk.model.DeviceRiskRequestModel
import com.dalratix.idplus.devicerisk.androidsdk.provider.Provider

internal class EXIFDataProvider(name: String) : Provider(name) {

    enum class DocumentVerificationEnum {
        DalratixExif
    }

    private val deviceRiskRequestModel = DeviceRiskRequestModel()

    fun getKey(value: DocumentVerificationEnum): String {
        return when (value) {
            DocumentVerificationEnum.DalratixExif -> "dalratix_exif_"
        }
    }

    override fun getPretty(resultJson: MutableMap<String, String>): MutableMap<String, String> {
        // Each pair becomes "dalratix_exif_" + first. Pairs sharing a first value overwrite each
        // other, so the last one wins.
        deviceRiskRequestModel.documentVerification?.exifData?.forEach { pair ->
            resultJson[getKey(DocumentVerificationEnum.DalratixExif) + pair.first] = pair.second
        }
        return resultJson
    }

    /**
     * If the stored list is empty, the given list itself is stored, not a copy. Otherwise each
     * pair not already present is appended, which also drops repeats within the new list. For
     * example, stored [("Make","X")] merged with [("Make","X"),("Model","Y")] gains only
     * ("Model","Y"). If documentVerification or its list is null, nothing is stored.
     */
    fun passDocumentVerificationData(exifData: MutableList<Pair<String, String>>) {
        dataProvided = true
        if (deviceRiskRequestModel.documentVerification?.exifData?.none() == true) {
            deviceRiskRequestModel.documentVerification?.exifData = exifData
        } else {
            exifData.forEach { pair ->
                if (deviceRiskRequestModel.documentVerification?.exifData?.contains(
                        pair) == false) {
                    deviceRiskRequestModel.documentVerification?.exifData?.add(pair)
                }
            }
        }
    }

    override fun captureData(
        activity: FragmentActivity?, callbackGeneric: Interfaces.CallbackGeneric
    ) {
        this.callback = callbackGeneric as Interfaces.DocumentVerificationCallbackGeneric
        if (dataProvided) {
            sendData()
        } else {
            (this.callback as Interfaces.DocumentVerificationCallbackGeneric?)?.onDocumentVerification(
                deviceRiskRequestModel.documentVerification
            )
        }
        this.callback = null
        countDownTimer?.cancel()
    }

    private fun sendData() {
        (callback as Interfaces.DocumentVerificationCallbackGeneric?)?.onDocumentVerification(deviceRiskRequestModel.documentVerification)
    }

    override fun requestPermissions() {
    }

    override fun userConsentProvided(activity: FragmentActivity?): DeviceRiskUserConsentStatus {
        return DeviceRiskUserConsentStatus.Granted
    }
}
