/*
 * Declares one call that picks the converter for a given Uri; it never returns null.
 */
package dosh.core.deeplink.converter

import android.net.Uri

interface DeepLinkConverterFactory {

    fun createConverter(uri: Uri): DeepLinkConverter
}
