/*
 * Gives a header value by printing the input's dateTime with the shared
 * Formatter.DATE_TIME_FORMATTER.
 */
package com.solsaren.network.apollo

import com.solsaren.network.Formatter
import com.solsaren.network.HeaderProvider
import com.solsaren.network.HeaderProviderInput

open class TimestampHeaderProvider : HeaderProvider {

    override fun provide(headerProviderInput: HeaderProviderInput): String =
        Formatter.DATE_TIME_FORMATTER.print(headerProviderInput.dateTime)
}
