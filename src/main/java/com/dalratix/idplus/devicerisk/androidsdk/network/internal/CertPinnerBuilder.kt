/*
 * Builds an OkHttp CertificatePinner from pin constants; a pinner only applies once it is set on
 * an OkHttpClient builder.
 */
package com.dalratix.idplus.devicerisk.androidsdk.network.internal

import com.dalratix.idplus.devicerisk.androidsdk.Constants
import okhttp3.CertificatePinner

/**
 * Stateless object; each getBuilder call returns a new, finished pinner, not a builder.
 */
internal object CertPinnerBuilder {
    // Requests to CERT_PIN_DOMAIN succeed only if the presented chain matches at least one of
    // these three pins. Other hosts are not pinned.
    fun getBuilder(): CertificatePinner = CertificatePinner.Builder()
        .add(Constants.CERT_PIN_DOMAIN, Constants.CERT_PIN_DALRATIX)
        .add(Constants.CERT_PIN_DOMAIN, Constants.CERT_PIN_AMAZON_INTERMEDIATE)
        .add(Constants.CERT_PIN_DOMAIN, Constants.CERT_PIN_AMAZON_ROOT)
        .build()
}
