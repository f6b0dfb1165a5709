/*
 * Declares the activity screen name and two feed-item events, each identified by a content card
 * id. The tapped event also records the url, and both attributes arrays keep their keys in
 * constructor order.
 */
package dosh.cae.spec.generated

class ActivitySpec {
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

    class ActivityScreen : Screen {
        override val name = "Activity Screen"
    }

    class ActivityFeedItemViewed(contentCardId: String) : Event {
        override val name = "ActivityFeedItemViewed"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "contentCardId" to contentCardId
        )
    }

    class ActivityFeedItemTapped(contentCardId: String, url: String) : Event {
        override val name = "ActivityFeedItemTapped"
        val attributes: Array<Pair<String, Any?>> = arrayOf(
            "contentCardId" to contentCardId,
            "url" to url
        )
    }

}
