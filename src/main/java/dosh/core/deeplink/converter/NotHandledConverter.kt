/*
 * Matches by scheme alone, by exclusion from a fixed list compared with exact, case-sensitive
 * equality. For example, "HTTP" in capitals is not in the list, so such a uri is unhandled and
 * converts to null.
 */
package dosh.core.deeplink.converter

import android.net.Uri
import dosh.core.Constants

/**
 * Takes every uri whose scheme no other converter knows; it converts to nothing.
 */
object NotHandledConverter : DeepLinkConverter() {

    private val knownSchemes = listOf<String?>(
        Constants.DeepLinks.SCHEME_DOSH,
        Constants.DeepLinks.SCHEME_DOSH_INTERNAL,
        Constants.DeepLinks.SCHEME_POWERED_BY,
        Constants.DeepLinks.SCHEME_GOOGLE_PLAY_MARKET,
        "http",
        HTTPS_SCHEME
    )

    override fun ableToConvert(uri: Uri): Boolean = uri.scheme !in knownSchemes

    override fun convertToDoshURI(): Uri? = null
}
