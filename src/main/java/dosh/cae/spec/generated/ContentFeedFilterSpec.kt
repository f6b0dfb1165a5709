/*
 * Declares four feed filter Event records, each naming one user action and carrying the feed's id
 * under the key contentFeedId. The nested Screen, Event and Error interfaces are separate types
 * from the same-named ones in other spec classes, so a record from one file does not satisfy
 * another file's interface.
 */
package dosh.cae.spec.generated

import kotlin.Pair

class ContentFeedFilterSpec {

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

    /**
     * Every event here carries the same single attribute, so in the output only the name tells
     * them apart.
     */
    class ContentFeedShowByTapped(contentFeedId: String) : Event {
        override val name: String = "ContentFeedShowByTapped"
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("contentFeedId", contentFeedId))
    }

    class ContentFeedFilterApplied(contentFeedId: String) : Event {
        override val name: String = "ContentFeedFilterApplied"
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("contentFeedId", contentFeedId))
    }

    class ContentFeedFilterClearAll(contentFeedId: String) : Event {
        override val name: String = "ContentFeedFilterClearAll"
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("contentFeedId", contentFeedId))
    }

    class ContentFeedFilterRemoved(contentFeedId: String) : Event {
        override val name: String = "ContentFeedFilterRemoved"
        val attributes: Array<Pair<String, Any>> = arrayOf(Pair("contentFeedId", contentFeedId))
    }
}
