/*
 * Declares one call that picks the parser for a given Uri; it never returns null.
 */
package dosh.core.deeplink.parser

import android.net.Uri

interface DeepLinkActionParserFactory {

    fun createParser(uri: Uri): DeepLinkActionParser
}
