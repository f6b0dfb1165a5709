package com.solsaren.network

import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

/**
 * An interface that provides a header value for a request.
 */
interface HeaderProvider {

    /**
     * @return the header value built from the given [HeaderProviderInput], or null when it has none.
     */
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun provide(headerProviderInput: HeaderProviderInput): String?
}
