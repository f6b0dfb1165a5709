/*
 * Gives the session token when the input's credentials are AWSSessionCredentials, and null for any
 * other credentials or for null.
 */
package com.solsaren.network.apollo

import com.amazonaws.auth.AWSSessionCredentials
import com.solsaren.network.HeaderProvider
import com.solsaren.network.HeaderProviderInput

open class TokenHeaderProvider : HeaderProvider {

    override fun provide(headerProviderInput: HeaderProviderInput): String? =
        (headerProviderInput.credentials as? AWSSessionCredentials)?.sessionToken
}
