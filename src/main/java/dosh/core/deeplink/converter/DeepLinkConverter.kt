package dosh.core.deeplink.converter

import android.net.Uri

/**
 * Abstract class representing converters for different Deep Linking schemes.
 * Default implementations are provided for supported converter factories.
 * Additionally a custom converter factory can be provided with a different set of converters.
 * @property converters List of DeepLinkConverter to instantiate a converter factory with a specific set of converters
 * @property uri The uri to convert
 *
 */
abstract class DeepLinkConverter {

    companion object {

        const val SCHEME_SLASHES = "://"
        const val HTTPS_SCHEME = "https"

        /**
         * Public and mutable; entries here are checked after the built-in converters, so they win
         * only when none of those match.
         */
        val additionalConverters: java.util.ArrayList<DeepLinkConverter> = arrayListOf()

        private val converters: List<DeepLinkConverter> = listOf(
            NotHandledConverter,
            DoshConverter,
            AppsFlyerConverter)

        /**
         * Falls back to NotHandledConverter, so this never returns null.
         */
        fun factory(uri: Uri): DeepLinkConverter = (converters + additionalConverters).find {
            it.ableToConvert(uri)
        }?.apply { this.uri = uri } ?: NotHandledConverter.apply { this.uri = uri }
    }

    /**
     * Set by the factories before convertToDoshURI is called.
     */
    var uri: Uri? = null

    /**
     * Returns a Boolean whether the converter can convert the provided uri
     * @param uri: the uri to check
     * @return Flag indicating whether the converter can convert the uri or not
     */
    abstract fun ableToConvert(uri: Uri): Boolean

    /**
     * Returns an URI converted if required to a dosh uri format
     * @return URI converted (if necessary) to a dosh uri format
     */
    abstract fun convertToDoshURI(): Uri?
}
