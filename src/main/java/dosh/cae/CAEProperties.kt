package dosh.cae

import dosh.core.DependencyProperties
import java.net.MalformedURLException
import java.net.URL

/**
 * Class which holds the properties to hook up [CAE] to the app
 *
 * @param baseUrl the base endpoint where the [CAE] data will be sent; the system property
 * [SERVER_PROPERTY], when set to an origin such as http://127.0.0.1:8080, replaces its scheme, host
 * and port and keeps its path.
 */
open class CAEProperties(baseUrl: String) : DependencyProperties {
    open var baseUrl: String = System.getProperty(SERVER_PROPERTY)?.let { it.trimEnd('/') + URL(baseUrl).path } ?: baseUrl

    /**
     * Throws if baseUrl isn't a valid URL; returns only the host, without scheme, port or path.
     */
    @get:Throws(MalformedURLException::class)
    val host: String
        get() = URL(baseUrl).host

    companion object {
        const val SERVER_PROPERTY = "dosh.cae.server"
    }
}
