/*
 * Holds data read from a document's machine-readable zone as mutable nullable strings that default
 * to null, so an instance can start empty and be filled one field at a time.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * The validity fields are strings, not booleans, and Serializable lets the whole record pass
 * through Java serialization.
 */
class MRZDataModel(
    var code: String? = null,
    var code1: String? = null,
    var code2: String? = null,
    var format: String? = null,
    var issuingCountry: String? = null,
    var surName: String? = null,
    var firstName: String? = null,
    var fullName: String? = null,
    var documentNumber: String? = null,
    var nationality: String? = null,
    var dob: String? = null,
    var sex: String? = null,
    var expirationDate: String? = null,
    var personalNumber: String? = null,
    var validDocumentNumber: String? = null,
    var validDateOfBirth: String? = null,
    var validExpirationDate: String? = null,
    var isPersonalNumberValid: String? = null,
    var validComposite: String? = null,
): Serializable
