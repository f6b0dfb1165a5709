/*
 * Carries a mutable GraphQL base URL and OkHttp interceptors, and derives the host from that URL.
 */
package dosh.core

import androidx.annotation.VisibleForTesting
import java.net.MalformedURLException
import java.net.URL
import okhttp3.Interceptor

open class GraphQLProperties(open var baseURL: String, open var interceptors: List<Interceptor>) : DependencyProperties {
    /**
     * Reparsed from the current baseURL on every read; throws MalformedURLException if it does not
     * parse.
     */
    @get:Throws(MalformedURLException::class)
    @get:VisibleForTesting
    val host: String
        get() = URL(baseURL).host
}
