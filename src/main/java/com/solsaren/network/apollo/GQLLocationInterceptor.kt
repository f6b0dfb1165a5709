/*
 * Adds an X-Client-Location header of the form "lat,lon" whenever a location is set, reading the
 * mutable location again on each request.
 */
package com.solsaren.network.apollo

import dosh.core.Location
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

open class GQLLocationInterceptor(
    var location: Location?
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = with(chain.request().newBuilder()) {
            location?.let {
                // Locale.ENGLISH keeps '.' as the decimal mark, so it never clashes with the comma
                // separator; for example, 40.5 and -73.25 give "40.5,-73.25".
                val numberFormat = NumberFormat.getInstance(Locale.ENGLISH)
                addHeader("X-Client-Location", "${numberFormat.format(it.lat)},${numberFormat.format(it.lon)}")
            }

            build()
        }

        return chain.proceed(request)
    }
}
