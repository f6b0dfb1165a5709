package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * Defaults to an empty ArrayList, exposed only as a read-only List.
 */
class DocumentVerificationModel (
    var exifData:List<Pair<String, String>> = ArrayList()
): Serializable
