/*
 * Bundles a list of module names, a person's name, contact and address details, and a device
 * session id into one serializable request value.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * All eleven properties are nullable and mutable; equality and hashing depend on them all, so
 * changing a property changes the hash.
 */
data class InformationRequest(
    var modules: List<String>?,
    var firstName: String?,
    var surName: String?,
    var email: String?,
    var country: String?,
    var physicalAddress: String?,
    var city: String?,
    var state: String?,
    var zip: String?,
    var mobileNumber: String?,
    var deviceSessionId: String?
) : Serializable
