package dosh.core.deeplink.converter

import android.net.Uri

/**
 * Core Dosh Deep Link Converter Factory
 * @property converters List of DeepLinkConverter with common implementation for the converter factory
 */
open class CoreDeepLinkConverterFactory : DeepLinkConverterFactory {

    /**
     * First match wins, so NotHandledConverter is checked before DoshConverter and
     * AppsFlyerConverter.
     */
    private val converters: List<DeepLinkConverter> = listOf(
        NotHandledConverter,
        DoshConverter,
        AppsFlyerConverter)

    override fun createConverter(uri: Uri): DeepLinkConverter {
        // First Match wins.
        return converters.firstOrNull {
            it.ableToConvert(uri)
        }?.apply {
            // The same instances are reused on every call, so uri is overwritten each time.
            this.uri = uri
        } ?: NotHandledConverter.apply { this.uri = uri }
    }
}
