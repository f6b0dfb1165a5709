package dosh.core.deeplink

import android.net.Uri
import dosh.core.deeplink.converter.CoreDeepLinkConverterFactory
import dosh.core.deeplink.converter.DeepLinkConverter
import dosh.core.deeplink.converter.NotHandledConverter

/**
 * Concrete Dosh Deep Link Converter Factory
 * @property converters List of DeepLinkConverter with additional implementation for the converter factory
 */
class PoweredByDeepLinkConverterFactory : CoreDeepLinkConverterFactory() {

    /**
     * Empty, so any uri the core factory rejects ends in NotHandledConverter.
     */
    private val converters = listOf<DeepLinkConverter>()

    override fun createConverter(uri: Uri): DeepLinkConverter {
        // Try / fallback
        return super.createConverter(uri).takeIf { it !is NotHandledConverter } ?: let {
            converters.firstOrNull { converter ->
                converter.ableToConvert(uri)
            }?.apply {
                this.uri = uri
            } ?: NotHandledConverter.apply {
                this.uri = uri
            }
        }
    }
}
