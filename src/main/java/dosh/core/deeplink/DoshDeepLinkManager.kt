package dosh.core.deeplink

import android.net.Uri
import dosh.core.deeplink.converter.DeepLinkConverterFactory
import dosh.core.deeplink.parser.DeepLinkActionParserFactory
import dosh.core.log.DoshLogger

/**
 * Use this class to parse a url, converting it into a DeepLinkAction.
 * This default implementation parses a dosh url. Use the static function to determine whether the url was a dosh url or not
 * @property deepLinkConverterFactory The factory class that will return the appropriate converter to translate the uri into a dosh one (if necessary)
 * @property deepLinkActionParserFactory A DeepLinkActionParserFactory that provides a DeepLinkActionParser that will parse a provided uri into a DeepLinkAction
 */
class DoshDeepLinkManager(
    private val deepLinkConverterFactory: DeepLinkConverterFactory,
    private val deepLinkActionParserFactory: DeepLinkActionParserFactory
) : DeepLinkManager {

    companion object {

        /**
         * Function is used to determine whether a uri is a dosh uri
         * @param uri The destination, activity launching intent data or web action uri to check
         * @return A flag indicating whether the uri is a Dosh uri
         */
        fun isDoshDeepLink(uri: Uri?): Boolean = uri?.scheme == "dosh"
    }

    /**
     * A null from convertToDoshURI means no dosh uri could be produced; the original string is
     * then kept in NotHandled.
     */
    override fun parseUri(originalUri: Uri): DeepLinkAction {

        return deepLinkConverterFactory.createConverter(originalUri)
            .convertToDoshURI()?.let { uri ->
                deepLinkActionParserFactory.createParser(uri).parseToAction(this)
            } ?: DeepLinkAction.NotHandled(originalUri.toString())
    }

    override fun parse(action: String): DeepLinkAction {
        // Any exception from parsing or from parseUri is logged and turned into NotHandled instead
        // of being rethrown.
        return try {
            parseUri(
                Uri.parse(action)
            )
        } catch (ex: Exception) {
            DoshLogger.log(
                1000,
                "DeepLinkManager",
                "Error parsing action -> $action"
            )
            DeepLinkAction.NotHandled(action)
        }
    }
}
