/*
 * Its match is the complement of the two other converters, so changing either of them changes what
 * this converter accepts.
 */
package dosh.core.deeplink.converter

import android.net.Uri

/**
 * A uri that is already a dosh uri (or a web or market link) passes through as it is.
 */
object DoshConverter : DeepLinkConverter() {

    override fun ableToConvert(uri: Uri): Boolean =
        !NotHandledConverter.ableToConvert(uri) && !AppsFlyerConverter.ableToConvert(uri)

    override fun convertToDoshURI(): Uri? = uri
}
