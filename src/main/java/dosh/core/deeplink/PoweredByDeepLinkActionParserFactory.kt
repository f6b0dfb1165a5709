/*
 * Adds SDK-specific parsers on top of the core lookup. The core factory is asked first. Only when
 * it returns NotHandledParser are the extra parsers tried, in list order, and the winner gets the
 * uri before it is returned.
 */
package dosh.core.deeplink

import android.net.Uri
import dosh.core.deeplink.parser.CoreDeepLinkActionParserFactory
import dosh.core.deeplink.parser.DeepLinkActionParser

internal class PoweredByDeepLinkActionParserFactory(isCardVaultingEnabled: Boolean) : CoreDeepLinkActionParserFactory() {

    val parsers: MutableList<DeepLinkActionParser> = mutableListOf<DeepLinkActionParser>().apply {
        add(DeepLinkActionParser.SDKCallbackParser)
        add(DeepLinkActionParser.RewardFeedParser)
        add(DeepLinkActionParser.WelcomeOfferParser)
        add(DeepLinkActionParser.SDKSettingsParser)
        // LinkCardParser is registered only when card vaulting is enabled at construction.
        if (isCardVaultingEnabled)
            add(DeepLinkActionParser.LinkCardParser)
    }

    override fun createParser(uri: Uri): DeepLinkActionParser {
        return super.createParser(uri).takeIf { it !is DeepLinkActionParser.NotHandledParser } ?: let {
            parsers.firstOrNull { parser ->
                parser.ableToParse(uri)
            }?.apply {
                this.uri = uri
            } ?: DeepLinkActionParser.NotHandledParser.apply {
                this.uri = uri
            }
        }
    }
}
