/*
 * Declares the content feed screens and events as fixed-name records: three Screen classes and
 * four Event classes. Only DailyOfferRevealed carries attributes. Instances hold no shared state,
 * so a new one can be made for each report.
 */
package dosh.cae.spec.generated

import kotlin.Pair

class ContentFeedSpec {

    interface Screen {
        val name: String
    }

    interface Event {
        val name: String
    }

    interface Error {
        val name: String
        val severity: String
        val message: String
    }

    //Screens
    class MainContentFeedScreen : Screen {
        override val name: String = "MainContentFeedScreen"
    }

    class DetailContentFeedScreen : Screen {
        override val name: String = "DetailContentFeedScreen"
    }

    class CollectionContentFeedScreen : Screen {
        override val name: String = "CollectionContentFeedScreen"
    }

    //Events
    class ContentFeedItemViewed : Event {
        override val name: String = "ContentFeedItemViewed"
    }

    class ContentFeedItemTapped : Event {
        override val name: String = "ContentFeedItemTapped"
    }

    class ContentFeedSectionHeaderActionTapped : Event {
        override val name: String = "ContentFeedSectionHeaderActionTapped"
    }

    class DailyOfferRevealed(timeLeftToRedeem: Int) : Event {
        override val name: String = "DailyOfferRevealed"
        /**
         * The Int is boxed into the Any slot of the pair and kept as a number, not turned into a
         * string.
         */
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("timeLeftToRedeem", timeLeftToRedeem))
    }
}
