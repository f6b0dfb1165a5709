/*
 * Picks a deep-link parser for a uri by asking each parser, in a fixed order, whether it can parse
 * it. The first match wins, so a parser listed earlier shadows any later one that would also
 * match.
 */
package dosh.core.deeplink.parser

import android.net.Uri

open class CoreDeepLinkActionParserFactory : DeepLinkActionParserFactory {

    // NOTE Order matters so we don't match parsers prematurely.
    private val parsers = mutableListOf<DeepLinkActionParser>().apply {
        add(DeepLinkActionParser.BrandParser)
        add(DeepLinkActionParser.OffersParser)
        add(DeepLinkActionParser.OfferFeedParser)
        add(DeepLinkActionParser.OfferSubFeedParser)
        add(DeepLinkActionParser.OffersMapParser)
        add(DeepLinkActionParser.OffersSearchParser)
        add(DeepLinkActionParser.WebLinkParser)
        add(DeepLinkActionParser.OfferCollectionParser)
        add(DeepLinkActionParser.NotHandledParser)
        add(DeepLinkActionParser.AccountSummaryParser)
        add(DeepLinkActionParser.NoOp)
        add(DeepLinkActionParser.EducationalAlert)
        add(DeepLinkActionParser.CardsParser)
        add(DeepLinkActionParser.ContentFeedParser)
        add(DeepLinkActionParser.OfferInterstitialsParser)
        add(DeepLinkActionParser.SearchEditParser)
    }

    override fun createParser(uri: Uri): DeepLinkActionParser {
        // First Match wins.
        return parsers.firstOrNull {
            it.ableToParse(uri)
        }?.apply { this.uri = uri } ?: DeepLinkActionParser.NotHandledParser.apply {
            this.uri = uri
        }
    }
}
