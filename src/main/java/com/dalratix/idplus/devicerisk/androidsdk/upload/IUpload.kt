/*
 * Callback pair through which an upload reports a parsed result or an error message.
 */
package com.dalratix.idplus.devicerisk.androidsdk.upload

import com.dalratix.idplus.devicerisk.androidsdk.model.DalratixFingerprintResult

interface IUpload {
    fun uploadFinished(emailResponse: DalratixFingerprintResult)
    fun uploadError(error: String?)
}
