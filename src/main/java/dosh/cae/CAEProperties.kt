package dosh.cae

import dosh.core.DependencyProperties
import java.net.MalformedURLException
import java.net.URL

/**
 * Class which holds the properties to hook up [CAE] to the app
 *
 * @param baseUrl the base endpoint where the [CAE] data will be sent
 */
open class CAEProperties(open var baseUrl: String) : DependencyProperties {
    /**
     * Throws if baseUrl isn't a valid URL; returns only the host, without scheme, port or path.
     */
    @Throws(MalformedURLException::class)
    fun getHost(): String = URL(baseUrl).host
}
