/*
 * Pins every given host to each root certificate authority key listed in the API constants.
 */
package dosh.core.extensions

import dosh.core.Constants
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * Certificate pinning is a technique that helps prevent man-in-the-middle attacks
 */
internal fun OkHttpClient.Builder.addAPICertificatePinner(vararg hosts: String) = apply {
    val certificatePinnerBuilder = CertificatePinner.Builder()
    // Each host gets all roots, so a chain through any one of them passes.
    for (root in Constants.Api.AMAZON_ROOT_CERTIFICATE_AUTHORITIES) {
        for (host in hosts) {
            certificatePinnerBuilder.add(host, root)
        }
    }

    certificatePinner(certificatePinnerBuilder.build())
}
