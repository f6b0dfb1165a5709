package dosh.cae

import dosh.core.DependencyProperties
import java.net.MalformedURLException
import java.net.URL

/**
 * Class which holds the properties to hook up [CAE] to the app
 *
 * @param baseUrl the base endpoint where the [CAE] data will be sent; the system property
 * [SERVER_PROPERTY], when set to an origin on this machine such as http://127.0.0.1:8080, replaces
 * its scheme, host and port and keeps its path. An origin on any other host is ignored.
 */
open class CAEProperties(baseUrl: String) : DependencyProperties {
    open var baseUrl: String = System.getProperty(SERVER_PROPERTY)?.takeIf { LOCAL_SERVER.matches(it) }?.let { it.trimEnd('/') + URL(baseUrl).path } ?: baseUrl

    /**
     * Throws if baseUrl isn't a valid URL; returns only the host, without scheme, port or path.
     */
    @get:Throws(MalformedURLException::class)
    val host: String
        get() = URL(baseUrl).host

    companion object {
        const val SERVER_PROPERTY = "dosh.cae.server"

        /** An http(s) URL on this machine: localhost, 127.x.x.x or [::1], told by its text alone, with no DNS lookup. */
        internal val LOCAL_SERVER = Regex("https?://(localhost|127(\\.\\d{1,3}){3}|\\[::1])(:\\d+)?(/.*)?")
    }
}
