/*
 * Carries a document scan's four image byte arrays, with and without flash and in original form,
 * plus Boolean flags keyed by name; every field starts null.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable
import java.util.Dictionary

class DocScanResult (
    var imageData : ByteArray? = null,
    var imageDataFlash : ByteArray? = null,
    var imageDataOriginal : ByteArray? = null,
    var imageDataFlashOriginal : ByteArray? = null,
    var metaData : Dictionary<String,Boolean> ?= null
): Serializable
