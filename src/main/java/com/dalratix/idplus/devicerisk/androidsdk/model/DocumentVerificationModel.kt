package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * Defaults to an empty ArrayList, held as a MutableList.
 */
class DocumentVerificationModel (
    var exifData:MutableList<Pair<String, String>> = ArrayList()
): Serializable
